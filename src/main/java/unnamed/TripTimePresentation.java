/*
 * Value record of a trip time as clock text plus a day offset, with equality and hashing over both
 * fields.
 */
package unnamed;

public final class TripTimePresentation {
    public final String clockText;
    public final int dayOffset;

    /**
     * Takes the day offset first and the text second, the reverse of the field order.
     */
    public TripTimePresentation(int i, String tripstopid) {
        this.clockText = tripstopid;
        this.dayOffset = i;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TripTimePresentation) {
                TripTimePresentation tripdisplaytimepolicy = (TripTimePresentation) o;
                if (!this.clockText.equals(tripdisplaytimepolicy.clockText) || this.dayOffset != tripdisplaytimepolicy.dayOffset) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Computes clockText hash * 31 + offset hash, so clockText must be non-null.
        return Integer.hashCode(this.dayOffset) + (this.clockText.hashCode() * 31);
    }

    public String toString() {
        return "TripTimePresentation(clockText=" + this.clockText + ", dayOffset=" + this.dayOffset + ")";
    }
}
