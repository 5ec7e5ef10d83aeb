/*
 * Modifier element that builds and refreshes a vertically oriented ColumnNode from five stored
 * settings. create makes a new node and assigns the settings after construction. update copies
 * them onto an existing node and then calls updateNode with a flag saying whether the horizontal
 * value changed. equals compares all five settings null-safely, while hashCode mixes them with the
 * fixed Vertical axis.
 */
package unnamed;

public final class ColumnElement extends ModifierNode {

    public final TypedHolder horizontal;
    public final boolean enabled;
    public final boolean fitSize;
    public final ArrangementSpec arrangement;
    public final ComposeFunction3 modifierData;

    public ColumnElement(TypedHolder typedHolder, boolean enabled, boolean fitSize, ArrangementSpec arrangementSpec, ComposeFunction3 composeFunction3) {
        this.horizontal = typedHolder;
        this.enabled = enabled;
        this.fitSize = fitSize;
        this.arrangement = arrangementSpec;
        this.modifierData = composeFunction3;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        ColumnElement c = (ColumnElement) other;
        return RouteUiKt.equalsNullSafe(this.horizontal, c.horizontal) && this.enabled == c.enabled && this.fitSize == c.fitSize && RouteUiKt.equalsNullSafe(this.arrangement, c.arrangement) && RouteUiKt.equalsNullSafe(this.modifierData, c.modifierData);
    }

    @Override
    public final NodeBase create() {
        TypedHolder h = this.horizontal;
        boolean f = this.enabled;
        // The node is built with the shared SIZE_FLAGS selector, the enabled flag, a null third
        // argument and Vertical orientation; the other four settings are set on the node
        // afterwards.
        ColumnNode node = new ColumnNode(SIZE_FLAGS, f, null, Orientation.Vertical);
        node.horizontal = h;
        node.fitSize = this.fitSize;
        node.arrangement = this.arrangement;
        node.modifierData = this.modifierData;
        return node;
    }

    @Override
    public final void update(NodeBase node) {
        ColumnNode node2 = (ColumnNode) node;
        NodeTypeSelector selector = SIZE_FLAGS;
        // Only a changed horizontal value is reassigned, and the resulting flag is passed to
        // updateNode; arrangement, modifierData and fitSize are overwritten on every update.
        boolean sizeChanged = !RouteUiKt.equalsNullSafe(node2.horizontal, this.horizontal);
        if (sizeChanged) {
            node2.horizontal = this.horizontal;
        }
        node2.arrangement = this.arrangement;
        node2.modifierData = this.modifierData;
        node2.fitSize = this.fitSize;
        boolean enabled = this.enabled;
        node2.updateNode(selector, enabled, null, Orientation.Vertical, sizeChanged);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.horizontal.hashCode();
        Orientation axis = Orientation.Vertical;
        // Unlike equals, this calls hashCode directly on horizontal, arrangement and modifierData,
        // so all three must be non-null here; each step multiplies by 31, and 961 is 31 squared.
        return ((this.modifierData.hashCode() + ((this.arrangement.hashCode() + Formatter2.combineHash(Formatter2.combineHash((axis.hashCode() + (hashCode * 31)) * 31, 961, this.enabled), 31, this.fitSize)) * 31)) * 31) + 1237;
    }

    /**
     * Shared selector passed to every ColumnNode this element creates or updates.
     */
    public static final NodeTypeSelector SIZE_FLAGS = new NodeTypeSelector((byte) 24);
}
