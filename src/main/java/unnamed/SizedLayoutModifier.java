/*
 * A layout node that measures its child with the incoming constraints and takes the child's own
 * width and height. It places the child through a kind-4 MultiActionLambda that holds this node
 * and the placeable, and it never asks for remeasurement.
 */
package unnamed;

public final class SizedLayoutModifier extends NodeBase implements LayoutModifier {
    public float scale;
    public boolean matchParent;

    public SizedLayoutModifier() {
    }

    @Override
    public final MeasureResult measure(BaseProvider scope, Constraints child, long constraints) {
        Placeable placeable = child.measure(constraints);
        int layoutWidth = placeable.width;
        int layoutHeight = placeable.height;
        return scope.layout(layoutWidth, layoutHeight, Alignment.CENTER, new MultiActionLambda(this, placeable, (byte) 4));
    }

    @Override
    public final boolean shouldRemeasure() {
        return false;
    }
}
