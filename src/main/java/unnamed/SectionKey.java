/*
 * Immutable key for a line section between two stops. It has value equality over the line id and
 * both stop ids, and a hash that agrees with it.
 */
package unnamed;

public final class SectionKey {
    public final int lineId;
    public final int fromStopId;
    public final int toStopId;

    public SectionKey(final int n, final int n2, final int n3) {
        this.lineId = n;
        this.fromStopId = n2;
        this.toStopId = n3;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof SectionKey) {
            final SectionKey other = (SectionKey) o;
            // Direction matters: (1, 2, 3) and (1, 3, 2) are different keys, because from and to
            // are compared separately.
            return this.lineId == other.lineId && this.fromStopId == other.fromStopId && this.toStopId == other.toStopId;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // All three ids are folded into the hash, so keys that are equal always hash the same.
        return Integer.hashCode(this.toStopId) + StringFormat.hashInt(this.fromStopId, Integer.hashCode(this.lineId) * 31, 31);
    }

    @Override
    public final String toString() {
        return Formatter2.endInt(Formatter2.startInts("SectionKey(lineId=", this.lineId, ", fromStopId=", this.fromStopId, ", toStopId="), this.toStopId, ")");
    }
}
