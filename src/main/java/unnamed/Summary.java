/*
 * Value pairing a byte count with a failure flag; equality and hashing use both fields.
 */
package unnamed;

public final class Summary {
    public final long bytes;
    public final boolean failed;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Summary) {
                Summary summary = (Summary) obj;
                if (this.bytes == summary.bytes && this.failed == summary.failed) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For bytes 2 and failed true this gives 31 * 2 + 1231 = 1293.
        return Boolean.hashCode(this.failed) + (Long.hashCode(this.bytes) * 31);
    }

    @Override
    public final String toString() {
        return "Summary(bytes=" + this.bytes + ", failed=" + this.failed + ")";
    }

    /**
     * Takes the flag first and the count second, the reverse of field order.
     */
    public Summary(boolean z, long j) {
        this.bytes = j;
        this.failed = z;
    }
}
