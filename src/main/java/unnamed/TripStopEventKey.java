/*
 * Value key made of a trip, a stop index, a service time in seconds and an event kind. equals and
 * hashCode use all four fields, and toString prints each of them by name.
 */
package unnamed;

public final class TripStopEventKey {
    public final TripInfo trip;
    public final int stopIndex;
    public final int serviceSeconds;
    public final TripEventKind kind;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TripStopEventKey) {
                TripStopEventKey that = (TripStopEventKey) other;
                // trip is dereferenced directly and must be non-null. kind is compared with ==, so
                // equal kinds must be the same instance.
                if (this.trip.equals(that.trip)
                        && this.stopIndex == that.stopIndex
                        && this.serviceSeconds == that.serviceSeconds
                        && this.kind == that.kind) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the fields in the order equals checks them: trip, stopIndex and serviceSeconds are
        // each multiplied by 31, then kind is added last without a multiply.
        int result = this.trip.hashCode() * 31;
        result = StringFormat.mixInt(this.stopIndex, result, 31);
        result = StringFormat.mixInt(this.serviceSeconds, result, 31);
        result = result + this.kind.hashCode();
        return result;
    }

    public TripStopEventKey(TripInfo trip, int stopIndex, int serviceSeconds, TripEventKind kind) {

        this.trip = trip;
        this.stopIndex = stopIndex;
        this.serviceSeconds = serviceSeconds;
        this.kind = kind;
    }

    @Override
    public final String toString() {
        return "TripStopEventKey(trip=" + this.trip + ", stopIndex=" + this.stopIndex
                + ", serviceSeconds=" + this.serviceSeconds + ", kind=" + this.kind + ")";
    }
}
