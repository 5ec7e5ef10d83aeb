/*
 * Layout modifier node whose measure step hands the scope, the constraints and the raw constraints
 * long to a replaceable three-argument function.
 */
package unnamed;

public final class LayoutModifierImpl extends NodeBase implements LayoutModifier {
    public TernaryFunction measureBlock;

    @Override
    public final Placeable measure(BaseProvider layoutScope, Constraints constraints, long constraintsValue) {
        // The raw long is wrapped in a ConstraintsHolder, and the block's result must be a
        // Placeable or the cast throws ClassCastException.
        return (Placeable) this.measureBlock.apply(layoutScope, constraints, new ConstraintsHolder(constraintsValue));
    }

    @Override
    public final String toString() {
        return "LayoutModifierImpl(measureBlock=" + this.measureBlock + ")";
    }
}
