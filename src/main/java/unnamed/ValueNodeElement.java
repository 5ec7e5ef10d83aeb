/*
 * Modifier element that creates a ValueNode bound to an ActionDispatcher and rebinds the node on
 * update.
 */
package unnamed;

public final class ValueNodeElement extends ModifierNodeElement {

    public final ActionDispatcher state;

    public ValueNodeElement(ActionDispatcher state) {
        super();
        this.state = state;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ValueNodeElement)) return false;

        ValueNodeElement tmp = (ValueNodeElement) o;
        // Equality is by identity of state. hashCode uses state.hashCode, which identical
        // references share, so the two agree.
        return this.state == tmp.state;

    }

    @Override
    public final ModifierNode create() {
        ValueNode c = new ValueNode();
        c.state = this.state;
        return c;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        ValueNode c = (ValueNode)modifierNode;
        c.state = this.state;
        // The node is invalidated on every update, even when the same state is assigned again.
        Exceptions.invalidateNode(c);
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }
}
