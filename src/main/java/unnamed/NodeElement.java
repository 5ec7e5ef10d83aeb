/*
 * Immutable description of a node's key, three optional colors, params, style, tone, callable and
 * state, used either to create a NodeInstance or to refresh an existing one with the same values.
 * equals and hashCode both cover all nine fields.
 */
package unnamed;

final class NodeElement extends ModifierNode {
    public final ElementKey key;
    /**
     * The three colors may be null, and equals and hashCode each handle null for them explicitly.
     */
    public final NodeColor firstColor;
    public final NodeColor secondColor;
    public final NodeColor thirdColor;
    public final NodeParams params;
    public final NodeStyle style;
    public final NodeTone tone;
    public final Callable copy;
    public final NodeState state;

    public NodeElement(ElementKey key, NodeColor firstColor, NodeColor secondColor, NodeColor thirdColor, NodeParams params, NodeStyle style, NodeTone tone, Callable callable, NodeState state) {
        this.key = key;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.thirdColor = thirdColor;
        this.params = params;
        this.style = style;
        this.tone = tone;
        this.copy = callable;
        this.state = state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof NodeElement) {
            NodeElement nodeElement = (NodeElement) obj;
            // key, tone and the callable are compared by reference, params with equals, and the
            // colors, style and state null-safely.
            if (nodeElement.key == this.key && ObjectUtils.equalsNullSafe(nodeElement.firstColor, this.firstColor) && ObjectUtils.equalsNullSafe(nodeElement.secondColor, this.secondColor) && ObjectUtils.equalsNullSafe(nodeElement.thirdColor, this.thirdColor) && nodeElement.params.equals(this.params) && ObjectUtils.equalsNullSafe(nodeElement.style, this.style) && nodeElement.tone == this.tone && nodeElement.copy == this.copy && ObjectUtils.equalsNullSafe(nodeElement.state, this.state)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final NodeBase createNode() {
        return new NodeInstance(this.key, this.firstColor, this.secondColor, this.thirdColor, this.params, this.style, this.tone, this.copy, this.state);
    }

    @Override
    public final void updateNode(NodeBase nodeBase) {
        NodeInstance nodeInstance = (NodeInstance) nodeBase;
        nodeInstance.key = this.key;
        nodeInstance.firstColor = this.firstColor;
        nodeInstance.secondColor = this.secondColor;
        nodeInstance.thirdColor = this.thirdColor;
        nodeInstance.params = this.params;
        nodeInstance.style = this.style;
        nodeInstance.tone = this.tone;
        nodeInstance.copy = this.copy;
        nodeInstance.state = this.state;
    }

    @Override
    public final int hashCode() {
        // Folds each field in with a multiplier of 31 at every step; null colors add 0, while
        // params and style add the hash of their value field.
        int hash = ((((((this.key.hashCode() * 31) + (this.firstColor != null ? this.firstColor.hashCode() : 0)) * 31) + (this.secondColor != null ? this.secondColor.hashCode() : 0)) * 31) + (this.thirdColor != null ? this.thirdColor.hashCode() : 0)) * 31;
        hash = (this.params.value.hashCode() + hash) * 31;
        hash = (this.style.value.hashCode() + hash) * 31;
        hash = (this.copy.hashCode() + hash) * 31;
        hash = this.state.hashCode() * 31 + hash;
        return this.tone.hashCode() + hash;
    }
}
