/*
 * Layout modifier that sizes its child to a fraction of the incoming maximum width, height or
 * both, as chosen by orientation. Each affected bounded axis gets a fixed size clamped to the
 * constraints. Unbounded or excluded axes pass through unchanged, and the child is placed centered
 * at its measured size.
 */
package unnamed;

public final class OrientedFractionModifier extends ModifierNode implements LayoutModifierNode {
    public Orientation orientation;
    public float fraction;

    // Takes the given fraction of the incoming maximum size on the chosen axes, clamped to the constraints.
    @Override
    public final MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        // Vertical orientation leaves width alone. An unbounded width also skips the fraction,
        // since it has no finite maximum to scale.
        int minWidth;
        int maxWidth;
        if (ConstraintsHolder.hasBoundedWidth(constraints) && orientation != Orientation.Vertical) {
            int targetWidth = Math.round(ConstraintsHolder.maxWidth(constraints) * fraction);
            int lowerWidth = ConstraintsHolder.minWidth(constraints);
            // minWidth first holds the upper bound, then the clamped target, and maxWidth is set
            // equal so the width is exact. Example: width 100 to 400 with fraction 0.5 gives 200;
            // fraction 0.1 gives 40, raised to 100; fraction 2.0 gives 800, capped at 400.
            minWidth = ConstraintsHolder.maxWidth(constraints);
            if (targetWidth < lowerWidth) {
                targetWidth = lowerWidth;
            }
            if (targetWidth <= minWidth) {
                minWidth = targetWidth;
            }
            maxWidth = minWidth;
        } else {
            minWidth = ConstraintsHolder.minWidth(constraints);
            maxWidth = ConstraintsHolder.maxWidth(constraints);
        }
        int minHeight;
        int maxHeight;
        // Height mirrors width, and is skipped for Horizontal orientation.
        if (ConstraintsHolder.hasBoundedHeight(constraints) && orientation != Orientation.Horizontal) {
            int targetHeight = Math.round(ConstraintsHolder.maxHeight(constraints) * fraction);
            int lowerHeight = ConstraintsHolder.minHeight(constraints);
            minHeight = ConstraintsHolder.maxHeight(constraints);
            if (targetHeight < lowerHeight) {
                targetHeight = lowerHeight;
            }
            if (targetHeight <= minHeight) {
                minHeight = targetHeight;
            }
            maxHeight = minHeight;
        } else {
            minHeight = ConstraintsHolder.minHeight(constraints);
            maxHeight = ConstraintsHolder.maxHeight(constraints);
        }
        Placeable placeable = measurable.measureChild(ConstraintsFactory.create(minWidth, maxWidth, minHeight, maxHeight));
        int width = placeable.width;
        int height = placeable.height;
        PlacementCallback placement = new PlacementCallback(placeable, (byte) 3);
        // The reported size is the child's measured size, not the computed target.
        return scope.layout(width, height, Alignment.CENTER, placement);
    }
}
