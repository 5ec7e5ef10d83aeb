/*
 * Modifier element carrying a key-down and a key-up listener. create builds a new
 * KeyEventHandlerView holding both listeners, and update copies them onto an existing view. equals
 * and hashCode depend only on the two listeners.
 */
package unnamed;

final class NodePairElement extends ModifierNode {
    public NodePairElement(ActionCallback keyDownListener, ActionCallback keyUpListener) {
        this.keyDownListener = keyDownListener;
        this.keyUpListener = keyUpListener;
    }

    public final ActionCallback keyDownListener;
    public final ActionCallback keyUpListener;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NodePairElement)) return false;

        NodePairElement element = (NodePairElement) other;

        // Listeners are compared by reference, so two distinct listener objects make elements
        // unequal even if they behave alike.
        if (this.keyDownListener != element.keyDownListener) return false;

        return this.keyUpListener == element.keyUpListener;
    }

    @Override
    public final NodeBase create() {
        KeyEventHandlerView keyEventHandlerView = new KeyEventHandlerView();
        keyEventHandlerView.keyDownListener = this.keyDownListener;
        keyEventHandlerView.keyUpListener = this.keyUpListener;
        return keyEventHandlerView;
    }

    @Override
    public final void update(final NodeBase node) {
        // The node must be a KeyEventHandlerView, or the cast throws ClassCastException.
        KeyEventHandlerView keyEventHandlerView = (KeyEventHandlerView) node;
        keyEventHandlerView.keyDownListener = this.keyDownListener;
        keyEventHandlerView.keyUpListener = this.keyUpListener;
    }

    @Override
    public final int hashCode() {
        // A null listener hashes as 0, so two null listeners give 0. Equal elements hold the same
        // listener objects, so their hashes always match.
        int result = (this.keyDownListener != null ? this.keyDownListener.hashCode() : 0) * 31;
        return result + (this.keyUpListener != null ? this.keyUpListener.hashCode() : 0);
    }
}
