/*
 * A callback that produces a layout result from a measure scope, two nullable Floats, a child
 * measurable and size constraints.
 */
package unnamed;

public interface LayoutResolver {
    Object resolve(MeasureScope measureScope, Float f, Float f2, ChildMeasurable childMeasurable, SizeConstraints sizeConstraints);
}
