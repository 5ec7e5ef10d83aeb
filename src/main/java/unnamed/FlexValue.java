/*
 * Modifier element that carries one Counter into a FlexNodeImpl: create builds a fresh node and
 * update rewrites an existing one, both setting fraction to 1.0 and counter to this element's
 * value. Equality and hashing depend only on the counter, so elements with the same counter, or
 * both null, count as equal.
 */
package unnamed;

final class FlexValue extends ModifierNode {
    public final Counter value;

    public FlexValue(Counter position) {
        this.value = position;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof FlexValue)) {
                return false;
            }
            if (!RouteUiKt.equalsNullSafe(this.value, ((FlexValue) other).value)) {
                return false;
            }
        }
        return true;
    }

    @Override // unnamed.ModifierNode
    public final NodeBase create() {
        FlexNodeImpl nodeImpl = new FlexNodeImpl();
        nodeImpl.fraction = 1.0f;
        nodeImpl.counter = this.value;
        return nodeImpl;
    }

    @Override // unnamed.ModifierNode
    public final void update(NodeBase node) {
        FlexNodeImpl modifierNodeElement = (FlexNodeImpl) node;
        modifierNodeElement.fraction = 1.0f;
        Counter position = this.value;
        modifierNodeElement.counter = position;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        Counter counter = this.value;
        // A null counter contributes 0, which matches the null-safe equals.
        return ((counter != null ? counter.hashCode() : 0) * 961) + 1065353216;
    }
}
