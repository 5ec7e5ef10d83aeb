/*
 * Placement block run in a layout's place phase, with two kinds chosen by $t. Kind 0 places a row
 * of children at precomputed positions. Each child's cross-axis position comes from its own
 * parent-data aligner or else from the row's alignment. Kind 1 places one child at the offset that
 * the node's offsetBlock returns for the free space around the child and the layout direction.
 */
package unnamed;

public final class PlaceChildrenBlock implements ActionCallback {
    public final Object $row;
    public final Object $children;
    public final int $totalWidth;
    public final Object $spacingPx;
    public final int $horizontal;
    public final byte $t;

    /**
     * $spacingPx holds the int array of main-axis positions here.
     */
    public PlaceChildrenBlock(Placeable[] row, RowMeasure children, int totalWidth, int horizontal, int[] spacingPx) {
        this.$t = 0;
        this.$row = row;
        this.$children = children;
        this.$totalWidth = totalWidth;
        this.$spacingPx = spacingPx;
        this.$horizontal = horizontal;
    }

    /**
     * Kind 1 keeps the direction source in $spacingPx; $totalWidth and $horizontal hold the
     * container's width and height.
     */
    public PlaceChildrenBlock(OffsetNode index, int totalWidth, Placeable spacingPx, int horizontal, BaseProvider start) {
        this.$t = 1;
        this.$row = index;
        this.$totalWidth = totalWidth;
        this.$children = spacingPx;
        this.$horizontal = horizontal;
        this.$spacingPx = start;
    }

    @Override
    public final Object invoke(Object receiver) {
        byte t = this.$t;
        Unit result = Unit.INSTANCE;
        Object row = this.$row;
        Object children = this.$children;
        Object positions = this.$spacingPx;
        switch (t) {
            case 0:
                Placeable[] rows = (Placeable[]) row;
                RowMeasure layout = (RowMeasure) children;
                int[] offsets = (int[]) positions;
                PlaceScope scope = (PlaceScope) receiver;
                int totalWidth = this.$totalWidth;
                int horizontal = this.$horizontal;
                int i = 0;
                // The index i pairs each child with its entry in offsets, so offsets needs at
                // least one entry per child.
                for (Placeable p : rows) {
                    int next = i + 1;
                    p.getClass();
                    Object data = p.parentData();
                    AlignmentData info;
                    if (data instanceof AlignmentData) info = (AlignmentData) data;
                    else info = null;

                    CrossAxisAligner dir = info != null ? info.aligner : null;
                    int v;
                    if (dir != null) {
                        // A child's aligner receives the available cross size, the child's height,
                        // a fixed left-to-right direction, the child and $horizontal.
                        v = dir.align(totalWidth, p.height, LayoutDirection.Ltr, p, horizontal);
                    } else {
                        v = layout.alignment.align(p.height, totalWidth);
                    }
                    PlaceScope.placeAt(scope, p, offsets[i], v);
                    i = next;
                }
                break;
            case 1:
                OffsetNode node = (OffsetNode) row;
                Placeable measurableNode = (Placeable) children;
                DirectionSource scale = (BaseProvider) positions;
                PlaceScope placeScope = (PlaceScope) receiver;
                SuspendFunction2 block = node.offsetBlock;
                int measureCondition = this.$totalWidth - measurableNode.width;
                int total = this.$horizontal - measurableNode.height;
                // Free space packed as width high and height low; a 100 by 50 container with a 40
                // by 20 child gives 60 and 30.
                long offset = (long) measureCondition << 32L | ((long) total & 0xFFFFFFFFL);
                SizeHolder position = new SizeHolder(offset);
                LayoutDirection direction = scale.getLayoutDirection();
                PackedOffset result1 = (PackedOffset) block.invoke(position, direction);
                long placement = result1.packed;
                PlaceScope.placeAtOffset(placeScope, measurableNode, placement);
                break;
        }
        return result;
    }
}
