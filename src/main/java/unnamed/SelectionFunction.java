/*
 * A measurement lambda: it measures the child with the given constraints and lays out a box of the
 * child's size, placing the child with centre alignment. During lookahead the box stays 0 by 0
 * unless the predicate accepts the state's current value.
 */
package unnamed;

public final class SelectionFunction extends FunctionBase implements TernaryFunction {
    public final ActionCallback predicate;
    public final StateHolder stateHolder;

    public SelectionFunction(ActionCallback predicate, StateHolder stateHolder) {
        super(3);
        this.predicate = predicate;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object apply(Object scope, Object measurable, Object constraints) {
        BaseProvider baseProvider = (BaseProvider)scope;
        Placeable placeable = ((Constraints)measurable).measure(((ConstraintsHolder)constraints).constraints);
        long pairedSize = 0L;
        if (baseProvider.isLookingAhead()) {
            Object pickedValue = stateHolder.state.getValue();
            if ((Boolean)predicate.invoke(pickedValue)) {
                // The width goes in the upper 32 bits and the height in the lower 32; a width of
                // 120 and a height of 40 unpack back to 120 and 40 for place.
                pairedSize = (long)placeable.width << 32 | placeable.height & 4294967295L;
            }
        } else {
            pairedSize = (long)placeable.width << 32 | placeable.height & 4294967295L;
        }
        return baseProvider.place((int)(pairedSize >> 32), (int)(pairedSize & 4294967295L), Alignment.center, new PlaceAction(placeable, (byte)0));
    }
}
