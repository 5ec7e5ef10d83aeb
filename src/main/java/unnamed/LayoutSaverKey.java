/*
 * Modifier element that carries a list layout state, a key holder and an orientation into a
 * LayoutSaverNode. createState builds a node holding those three values, and updateState copies
 * them onto an existing node, so a node can be kept and refreshed in place. equals and hashCode
 * compare the same three values.
 */
package unnamed;

final class LayoutSaverKey extends ModifierNode {
    public final ListLayoutInfo state;
    public final KeyHolder keyHolder;
    public final Orientation orientation;

    public LayoutSaverKey(ListLayoutInfo lazyListState, KeyHolder keyHolder, Orientation orientation) {
        super();
        this.state = lazyListState;
        this.keyHolder = keyHolder;
        this.orientation = orientation;
    }

    @Override
    public final NodeBase createState() {
        LayoutSaverNode node = new LayoutSaverNode();
        node.state = state;
        node.keyHolder = keyHolder;
        node.orientation = orientation;
        return node;
    }

    @Override
    public final boolean equals(Object object2) {
        if (this != object2) {
            if (!(object2 instanceof LayoutSaverKey)) {
                return false;
            }
            LayoutSaverKey other = (LayoutSaverKey) object2;
            if (!RouteUiKt.equalsNullSafe(this.state, other.state)) {
                return false;
            }
            if (!RouteUiKt.equalsNullSafe(this.keyHolder, other.keyHolder)) {
                return false;
            }
            if (orientation != other.orientation) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i3 = keyHolder.hashCode();
        // 1237 is Boolean.hashCode(false), mixed in as a constant term between keyHolder and
        // orientation.
        return 31 * (31 * (31 * state.hashCode() + i3) + 1237) + orientation.hashCode();
    }

    @Override
    public final void updateState(NodeBase nodeBase) {
        // The cast requires a node that was produced by createState.
        LayoutSaverNode node = (LayoutSaverNode) nodeBase;
        node.state = state;
        node.keyHolder = keyHolder;
        node.orientation = orientation;
    }
}
