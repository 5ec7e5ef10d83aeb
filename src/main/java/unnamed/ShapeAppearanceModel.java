/*
 * Shape appearance with a corner treatment, corner size and edge for each corner, plus static
 * helpers that build a ShapeAppearanceBuilder from XML attributes. fromAttributes resolves a shape
 * appearance style and an optional overlay into a themed context. readBuilder then reads
 * per-corner families and sizes from that context, each falling back to a shared value. toBuilder
 * and build round-trip an instance, which withAlpha uses to replace all four corner sizes.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

public final class ShapeAppearanceModel implements ShapeAppearanceProvider {
    public CornerSize bottomLeftSize;
    public CornerTreatment bottomLeftCorner;
    public Colors bottomLeftEdge;
    public CornerSize bottomRightSize;
    public CornerTreatment bottomRightCorner;
    public Colors bottomRightEdge;
    public CornerSize topLeftSize;
    public CornerTreatment topLeftCorner;
    public Colors topLeftEdge;
    public CornerSize topRightSize;
    public CornerTreatment topRightCorner;
    public Colors topRightEdge;

    public static ShapeAppearanceBuilder fromAttributes(Context context, AttributeSet attrs, int defStyleAttr,
                                                        int defStyleRes) {
        // Corners that set no size at any level get 0.
        FixedCornerSize defaultCornerSize = new FixedCornerSize(0.0F);
        TypedArray a = context.obtainStyledAttributes(
                attrs, ShapeStyleables.shapeAppearanceAttrs, defStyleAttr, defStyleRes);
        // Style resource ids come from attribute indexes 0 and 1; a missing id reads as 0.
        int shapeAppearanceResId = a.getResourceId(0, 0);
        int shapeAppearanceOverlayResId = a.getResourceId(1, 0);
        a.recycle();

        Context shapeAppearanceContext = new ContextThemeWrapper(context, shapeAppearanceResId);

        // An overlay, when nonzero, is applied with force true, so its values override those of
        // the base style.
        if (shapeAppearanceOverlayResId != 0) {
            shapeAppearanceContext.getTheme().applyStyle(shapeAppearanceOverlayResId, true);
        }

        // The TypedArray opened here is recycled inside readBuilder, which owns it from then on.
        return readBuilder(shapeAppearanceContext.obtainStyledAttributes(ShapeStyleables.shapeAppearanceOverlayAttrs),
                defaultCornerSize);
    }

    public static ShapeAppearanceBuilder readBuilder(TypedArray a, FixedCornerSize defaultCornerSize) {
        ShapeAppearanceBuilder builder;
        try {
            // Index 0 is the family for all corners. Indexes 3, 4, 2 and 1 override it for
            // top-left, top-right, bottom-right and bottom-left.
            int cornerFamily = a.getInt(0, 0);
            int cornerFamilyTopLeft = a.getInt(3, cornerFamily);
            int cornerFamilyTopRight = a.getInt(4, cornerFamily);
            int cornerFamilyBottomRight = a.getInt(2, cornerFamily);
            int cornerFamilyBottomLeft = a.getInt(1, cornerFamily);

            // Sizes use the same fallback: index 5 for all corners, then 8, 9, 7 and 6 per corner,
            // with defaultCornerSize when index 5 is unset.
            CornerSize all = readSize(a, 5, defaultCornerSize);

            CornerSize topLeftSize = readSize(a, 8, all);
            CornerSize topRightSize = readSize(a, 9, all);
            CornerSize bottomRightSize = readSize(a, 7, all);
            CornerSize bottomLeftSize = readSize(a, 6, all);

            builder = new ShapeAppearanceBuilder();
            builder.topLeftCorner = Exceptions.createCornerTreatment(cornerFamilyTopLeft);
            builder.topLeftSize = topLeftSize;
            builder.topRightCorner = Exceptions.createCornerTreatment(cornerFamilyTopRight);
            builder.topRightSize = topRightSize;
            builder.bottomRightCorner = Exceptions.createCornerTreatment(cornerFamilyBottomRight);
            builder.bottomRightSize = bottomRightSize;
            builder.bottomLeftCorner = Exceptions.createCornerTreatment(cornerFamilyBottomLeft);
            builder.bottomLeftSize = bottomLeftSize;
        } finally {
            // Recycled in finally, so the array is released even if a read throws; the caller must
            // not use it afterwards.
            a.recycle();
        }
        return builder;
    }

    public static CornerSize readSize(TypedArray a, int index, CornerSize defaultValue) {
        // peekValue returns null for an unset attribute, which falls back to defaultValue. So does
        // any type other than dimension or fraction.
        TypedValue value = a.peekValue(index);

        if (value != null) {
            int type = value.type;
            if (type == TypedValue.TYPE_DIMENSION) {
                // A dimension becomes whole pixels for the current display; for example, 8dp at
                // density 2.0 gives 16.
                return new FixedCornerSize(
                        TypedValue.complexToDimensionPixelSize(
                                value.data, a.getResources().getDisplayMetrics()));
            }
            if (type == TypedValue.TYPE_FRACTION) {
                // A fraction is read with base 1, so 50% becomes RelativeCornerSize(0.5).
                return new RelativeCornerSize(value.getFraction(1.0F, 1.0F));
            }
        }
        return defaultValue;
    }

    @Override
    public final ShapeAppearanceModel withAlpha(float size) {
        // toBuilder carries over the corner treatments and edges; only the sizes change.
        ShapeAppearanceBuilder builder = toBuilder();
        builder.topLeftSize = new FixedCornerSize(size);
        builder.topRightSize = new FixedCornerSize(size);
        builder.bottomRightSize = new FixedCornerSize(size);
        builder.bottomLeftSize = new FixedCornerSize(size);
        return builder.build();
    }

    @Override
    public final ShapeAppearanceModel withResizeType(int[] param) {
        return this;
    }

    @Override
    public final ShapeAppearanceModel copy() {
        return this;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    public final boolean isRoundRect(RectF bounds) {
        // getClass().equals accepts only exact Colors instances, so an edge of any subclass makes
        // this false.
        boolean hasDefaultEdges = bottomLeftEdge.getClass().equals(Colors.class)
                && topRightEdge.getClass().equals(Colors.class)
                && topLeftEdge.getClass().equals(Colors.class)
                && bottomRightEdge.getClass().equals(Colors.class);
        float topLeftRadius = topLeftSize.measure(bounds);
        // Each size is measured against bounds and compared with exact float equality.
        boolean cornerSizesAreEqual = topRightSize.measure(bounds) == topLeftRadius
                && bottomLeftSize.measure(bounds) == topLeftRadius
                && bottomRightSize.measure(bounds) == topLeftRadius;
        return hasDefaultEdges && cornerSizesAreEqual
                && topRightCorner instanceof RoundedCornerTreatment
                && topLeftCorner instanceof RoundedCornerTreatment
                && bottomRightCorner instanceof RoundedCornerTreatment
                && bottomLeftCorner instanceof RoundedCornerTreatment;
    }

    public final ShapeAppearanceBuilder toBuilder() {
        // Copies references, so the builder shares its corner, size and edge objects with this
        // model.
        ShapeAppearanceBuilder builder = new ShapeAppearanceBuilder(0);
        builder.topLeftCorner = topLeftCorner;
        builder.topRightCorner = topRightCorner;
        builder.bottomRightCorner = bottomRightCorner;
        builder.bottomLeftCorner = bottomLeftCorner;
        builder.topLeftSize = topLeftSize;
        builder.topRightSize = topRightSize;
        builder.bottomRightSize = bottomRightSize;
        builder.bottomLeftSize = bottomLeftSize;
        builder.topLeftEdge = topLeftEdge;
        builder.topRightEdge = topRightEdge;
        builder.bottomRightEdge = bottomRightEdge;
        builder.bottomLeftEdge = bottomLeftEdge;
        return builder;
    }

    @Override
    public final String toString() {
        return "[" + topLeftSize + ", " + topRightSize + ", " + bottomRightSize + ", " + bottomLeftSize + "]";
    }
}
