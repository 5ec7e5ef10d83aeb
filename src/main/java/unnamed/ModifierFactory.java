/*
 * Modifier element that hands one ActionCallback to a ModifierNodeImpl, either creating the node
 * with it or swapping it into an existing node on update.
 */
package unnamed;

final class ModifierFactory extends ModifierNode {
    public final ActionCallback value;

    public ModifierFactory(ActionCallback actionCallback) {
        this.value = actionCallback;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ModifierFactory)) {
            return false;
        }
        // Reference identity, not equals, decides equality, so two distinct callback objects
        // always make unequal elements.
        return this.value == ((ModifierFactory) other).value;
    }

    @Override // unnamed.ModifierNode
    public final NodeBase create() {
        ModifierNodeImpl modifierFocusEventNodeImpl = new ModifierNodeImpl();
        modifierFocusEventNodeImpl.callback = this.value;
        return modifierFocusEventNodeImpl;
    }

    @Override // unnamed.ModifierNode
    public final void update(NodeBase node) {
        ((ModifierNodeImpl) node).callback = this.value;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // value must be non-null here, or hashCode throws NullPointerException.
        return this.value.hashCode();
    }
}
