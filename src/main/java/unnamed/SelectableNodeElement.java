/*
 * Modifier element that creates a ModifierNode2 from a LayoutParams and an optional
 * NodeStateHolder, and later moves an existing node onto new values. update first releases the
 * node's old holder, then takes the requested holder or a fresh one, and registers the node as
 * owner only if it is attached. Equality and hashing use both fields.
 */
package unnamed;

final class SelectableNodeElement extends ModifierNode {
    public final LayoutParams definition;
    public final NodeStateHolder nodeState;

    public SelectableNodeElement(LayoutParams definition, NodeStateHolder nodeState) {
        this.definition = definition;
        this.nodeState = nodeState;
    }

    @Override
    public final NodeBase createNode() {
        return new ModifierNode2(this.definition, this.nodeState);
    }

    @Override
    public final void update(NodeBase nodeBase) {
        ModifierNode2 node = (ModifierNode2) nodeBase;
        NodeStateHolder holder;
        node.definition = this.definition;
        NodeStateHolder current = node.stateHolder;
        // The old holder is reset only while this node still owns it, so a holder that another
        // node has claimed is left alone.
        if (current.owner == node) {
            current.owner = null;
            current.snapshot = null;
            current.callback = RouteUiKt.ZERO_PARAMS;
        }
        NodeStateHolder requested = this.nodeState;
        // A null request gives the node a new holder of its own rather than keeping the old one.
        if (requested == null) {
            NodeStateHolder created = new NodeStateHolder();
            node.stateHolder = created;
            holder = created;
        } else {
            // The comparison is by reference, so passing the same holder keeps it unchanged.
            boolean changed = requested != current;
            NodeStateHolder chosen = changed ? requested : current;
            if (changed) {
                node.stateHolder = chosen;
            }
            holder = chosen;
        }
        // Only an attached node claims the holder; the pending value and the node's cached value
        // are cleared before the new callback and snapshot are set.
        if (node.isAttached) {
            holder.owner = node;
            holder.pending = null;
            node.cachedValue = null;
            holder.callback = new NodeCallback(node, (byte) 2);
            holder.snapshot = node.takeSnapshot();
        }
    }

    @Override
    public final boolean equals(Object mod) {
        if (mod instanceof SelectableNodeElement) {
            SelectableNodeElement other = (SelectableNodeElement) mod;
            return RouteUiKt.equalsNullSafe(other.definition, this.definition) && RouteUiKt.equalsNullSafe(other.nodeState, this.nodeState);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // definition must be non-null or hashCode throws, while a null nodeState adds 0.
        int i = this.definition.hashCode() * 31;
        NodeStateHolder nodeStateHolder = this.nodeState;
        return i + (nodeStateHolder != null ? nodeStateHolder.hashCode() : 0);
    }
}
