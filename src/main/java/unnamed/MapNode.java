/*
 * A mutable key/value entry that belongs to a SortedEntryMap. Nodes are ordered by key alone.
 * Equality and the hash code use both key and value, with the same formula as java.util.Map.Entry.
 * Writes through setValue are checked by the owning map first.
 */
package unnamed;

import java.util.Map;

public final class MapNode implements Map.Entry, Comparable {
    public final SortedEntryMap owner;
    public final Comparable key;
    public Object value;

    public MapNode(SortedEntryMap owner, Comparable comparable, Object obj) {
        this.owner = owner;
        this.key = comparable;
        this.value = obj;
    }

    @Override
    public final int compareTo(Object obj) {
        MapNode mapNode = (MapNode) obj;
        // Only keys are compared, so two nodes with equal keys and different values compare as 0
        // but are not equal. A non-MapNode argument throws ClassCastException.
        return this.key.compareTo(mapNode.key);
    }

    @Override
    public final boolean equals(Object obj) {
        // Any Map.Entry implementation can be equal to this node, not just another MapNode, as
        // long as its key and value match with nulls treated as equal.
        if (obj != this) {
            if (obj instanceof Map.Entry) {
                Map.Entry entry = (Map.Entry) obj;
                Object key = entry.getKey();
                Comparable comparable = this.key;
                if (comparable == null ? key == null : comparable.equals(key)) {
                    Object obj2 = this.value;
                    Object value = entry.getValue();
                    if (obj2 == null ? value == null : obj2.equals(value)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        Comparable comparable = this.key;
        int iHashCode = comparable == null ? 0 : comparable.hashCode();
        Object obj = this.value;
        // For example, a key hash of 5 with a null value gives 5 ^ 0 = 5.
        return iHashCode ^ (obj != null ? obj.hashCode() : 0);
    }

    @Override
    public final Object setValue(Object obj) {
        // The owner's check runs before the write, so the value changes only once checkMutable has
        // returned normally. The previous value is returned.
        this.owner.checkMutable();
        Object obj2 = this.value;
        this.value = obj;
        return obj2;
    }

    @Override
    public final String toString() {
        // String concatenation shows a null key or value as "null".
        return this.key + "=" + this.value;
    }
}
