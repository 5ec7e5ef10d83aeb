/*
 * Shared dimensions and text styles for route text. The sizes are fixed once when the class loads.
 * Each style copies an entry from the current typography, overriding font size, weight and line
 * height.
 */
package unnamed;

public abstract class RouteTextStyles {
    public static final ShapeHolder padding;
    public static final float rowHeight;
    public static final float strokeWidth;
    public static final float iconSize;
    public static final float gap;
    public static final float markerSize;
    public static final float spacing;

    static {
        padding = new ShapeHolder(16.0f, 12.0f, 16.0f, 12.0f);
        rowHeight = 34.0f;
        strokeWidth = 2.0f;
        iconSize = 20.0f;
        gap = 8.0f;
        markerSize = 26.0f;
        spacing = 8.0f;
    }

    /**
     * Based on the body typography, with 14 sp size, regular weight and 18 sp line height.
     */
    public static TextAppearance smallStyle(final Composer composer) {
        final TextAppearance k = ((TypographyValues) composer.read(TypographyLocal.current)).body;
        return TextAppearance.copy(k, 0L, TextUnits.sp(14), FontWeights.regular, null, 0L, TextUnits.sp(18), null, 0, 16646137);
    }

    /**
     * Based on the body typography, with 16 sp size, medium weight and 24 sp line height.
     */
    public static TextAppearance bodyStyle(final Composer composer) {
        final TextAppearance k = ((TypographyValues) composer.read(TypographyLocal.current)).body;
        return TextAppearance.copy(k, 0L, TextUnits.sp(16), FontWeights.medium, null, 0L, TextUnits.sp(24), null, 0, 16646137);
    }

    /**
     * Based on the title typography, with 24 sp size, regular weight and 32 sp line height.
     */
    public static TextAppearance titleStyle(final Composer composer) {
        final TextAppearance g = ((TypographyValues) composer.read(TypographyLocal.current)).title;
        return TextAppearance.copy(g, 0L, TextUnits.sp(24), FontWeights.regular, null, 0L, TextUnits.sp(32), null, 0, 16646137);
    }
}
