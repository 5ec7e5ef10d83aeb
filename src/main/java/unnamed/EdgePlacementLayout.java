/*
 * Places three measured children in one row. The leading child sits at the left edge and the
 * trailing child sits flush right. The centre child is positioned by the policy's title alignment
 * and then clamped to stay between them. Each child is centred vertically using the width field as
 * the row's height. The last two constructor arguments are not stored.
 */
package unnamed;

public final class EdgePlacementLayout implements ActionCallback {
    public EdgePlacementLayout(Placeable leading, int width, Placeable center, Placeable trailing, long constraints, BaseProvider density, AppBarMeasurePolicy measurePolicy, int i, int i2) {
        this.leading = leading;
        this.width = width;
        this.center = center;
        this.trailing = trailing;
        this.constraints = constraints;
        this.density = density;
        this.measurePolicy = measurePolicy;
    }

    public final Placeable center;
    public final long constraints;
    public final Placeable trailing;
    public final BaseProvider density;
    public final Placeable leading;
    public final int width;
    public final AppBarMeasurePolicy measurePolicy;

    @Override
    public final Object apply(Object obj) {
        LayoutPlacer placer = (LayoutPlacer) obj;
        long constraints = this.constraints;
        // max is the left bound for the centre child: the larger of the title inset in pixels and
        // the leading child's width.
        int max = Math.max(this.density.roundToPx(LayoutDimens.titleInset), this.leading.width);
        // Vertical offset is (width minus child height) / 2. For example, width 64 and height 48
        // give y = 8.
        LayoutPlacer.place(placer, this.leading, 0, (this.width - this.leading.height) / 2);
        int maxWidth = ConstraintsHolder.maxWidth(constraints);
        int trailingWidth = this.trailing.width;
        // Alignment is always computed left-to-right over the full max width.
        int x = this.measurePolicy.titleAlignment.align(this.center.width, ConstraintsHolder.maxWidth(constraints), LayoutDirection.Ltr);
        // Keep the centre element between the leading and trailing elements
        if (x < max) {
            x = max;
        } else if (this.center.width + x + trailingWidth > ConstraintsHolder.maxWidth(constraints)) {
            x = (maxWidth - trailingWidth) - this.center.width;
        }
        LayoutPlacer.place(placer, this.center, x, (this.width - this.center.height) / 2);
        // The trailing child's right edge lines up with the max width of the constraints.
        LayoutPlacer.place(placer, this.trailing, ConstraintsHolder.maxWidth(constraints) - this.trailing.width, (this.width - this.trailing.height) / 2);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
