/*
 * An immutable pairing of an int index with any value, with equality, hashing and text form based
 * on both parts.
 */
package unnamed;

public final class IndexedValue {
    public final int index;
    public final Object value;

    public IndexedValue(int i, Object obj) {
        this.index = i;
        this.value = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof IndexedValue) {
            IndexedValue indexedValue = (IndexedValue) obj;
            // Both the index and the value must match; an object of another class is never equal.
            return this.index == indexedValue.index && RouteUiKt.equalsNullSafe(this.value, indexedValue.value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the index plus the value's hash, with 0 used for a null value. For
        // example, index 2 with a null value gives 62.
        int hashCode = Integer.hashCode(this.index) * 31;
        Object obj = this.value;
        return hashCode + (obj == null ? 0 : obj.hashCode());
    }

    @Override
    public final String toString() {
        return "IndexedValue(index=" + this.index + ", value=" + this.value + ")";
    }
}
