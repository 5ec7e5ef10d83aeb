/*
 * Immutable value that pairs a CacheEntry3 with a byte count, with value-based equality, hashing
 * and a readable toString.
 */
package unnamed;

public final class CacheEntry2 {

	public final CacheEntry3 value;
    public final long bytes;

    public CacheEntry2(CacheEntry3 value, long bytes) {
        this.value = value;
        this.bytes = bytes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
			return true;
		}
		if (!(other instanceof CacheEntry2)) {
			return false;
		}
		CacheEntry2 other2 = (CacheEntry2) other;
		// Both fields must match; a null value would make this call throw, so value is expected to
		// be non-null.
		return this.value.equals(other2.value) && this.bytes == other2.bytes;
	}

    @Override
    public final int hashCode() {
        // Takes the value's hash times 31 and adds the long hash of bytes, so equal entries always
        // hash alike.
        int result = this.value.hashCode() * 31;
		return Long.hashCode(this.bytes) + result;
	}

    @Override
    public final String toString() {
        return "Entry(value=" + this.value + ", bytes=" + this.bytes + ")";
    }
}
