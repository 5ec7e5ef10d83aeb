/*
 * Placement step for rows of already measured children. For each row it computes a slot size per
 * child, lets Alignment2 turn those slots into x positions, and places every child at its x, using
 * the row's y from crossSizes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class RowLayoutMeasure implements ActionCallback {
    public final ArrayList rows;
    public final BaseProvider density;
    public final float spacing;
    public final int alignment;
    public final ArrayList crossSizes;

    public RowLayoutMeasure(ArrayList rows, BaseProvider density, float spacing, int alignment, ArrayList crossSizes) {
        this.rows = rows;
        this.density = density;
        this.spacing = spacing;
        this.alignment = alignment;
        this.crossSizes = crossSizes;
    }

    @Override // unnamed.ActionCallback
    public final Object invoke(Object obj) {
        PlaceScope scope = (PlaceScope) obj;
        ArrayList rows = this.rows;
        int rowCount = rows.size();
        for (int i = 0; i < rowCount; i++) {
            List list = (List) rows.get(i);
            int count = list.size();
            // every child but the last takes the spacing after it
            int[] sizes = new int[count];
            for (int j = 0; j < count; j++) {
                // Widths 10, 20 and 30 with spacing that rounds to 4 px give sizes 14, 24 and 30.
                sizes[j] = ((Placeable) list.get(j)).width + (j < list.size() - 1 ? this.density.roundToPx(this.spacing) : 0);
            }
            int[] positions = new int[count];
            // Left-to-right rows use the alignment; right-to-left rows go through arrangeReversed,
            // which does not receive it.
            if (this.density.getLayoutDirection() == LayoutDirection.Ltr) {
                Alignment2.arrange(this.alignment, sizes, positions, false);
            } else {
                Alignment2.arrangeReversed(sizes, positions, true);
            }
            int placeCount = list.size();
            for (int k = 0; k < placeCount; k++) {
                // crossSizes needs an entry for every row index, or get throws.
                PlaceScope.placeAt(scope, (Placeable) list.get(k), positions[k], ((Number) this.crossSizes.get(i)).intValue());
            }
        }
        return Unit.INSTANCE;
    }
}
