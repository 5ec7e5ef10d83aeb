/*
 * Modifier element that carries a layout id into a LayoutIdModifierNode. create builds a new node
 * holding the id, and update copies the id onto an existing node. equals, hashCode and toString
 * all depend only on layoutId, so two elements with equal ids compare as equal.
 */
package unnamed;

final class LayoutIdElement extends ModifierNode {
    public final Object layoutId;

    public LayoutIdElement(Object layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LayoutIdElement) {
                LayoutIdElement that = (LayoutIdElement) other;
                if (this.layoutId.equals(that.layoutId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final NodeBase create() {
        LayoutIdModifierNode node = new LayoutIdModifierNode();
        node.layoutId = this.layoutId;
        return node;
    }

    @Override
    public final void update(NodeBase node) {
        LayoutIdModifierNode modifierNode = (LayoutIdModifierNode) node;
        modifierNode.layoutId = this.layoutId;
    }

    @Override
    public final int hashCode() {
        return this.layoutId.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LayoutIdElement(layoutId=");
        sb.append(this.layoutId);
        sb.append(")");
        return sb.toString();
    }
}
