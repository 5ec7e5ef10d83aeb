/*
 * Immutable record of one departure at a station: the trip, the stop position within it, the time,
 * and the destination's id and name. Equality compares all five fields, and the hash folds them in
 * the same order.
 */
package unnamed;

public final class StationTimetableDeparture {
    public final TripInfo trip;
    public final int stopIndex;
    public final Time time;
    public final int destinationStationId;
    public final String destinationName;

    /**
     * equals and hashCode dereference trip, time and destinationName, so these must not be null.
     */
    public StationTimetableDeparture(TripInfo tripInfo, int index, Time timeValue, int destId, String destName) {
        this.trip = tripInfo;
        this.stopIndex = index;
        this.time = timeValue;
        this.destinationStationId = destId;
        this.destinationName = destName;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance returns true at once; otherwise the first differing field returns
        // false.
        if (this != obj) {
            if (!(obj instanceof StationTimetableDeparture)) {
                return false;
            }
            StationTimetableDeparture that = (StationTimetableDeparture) obj;
            if (!this.trip.equals(that.trip) ||
                    this.stopIndex != that.stopIndex ||
                    !this.time.equals(that.time) ||
                    this.destinationStationId != that.destinationStationId ||
                    !this.destinationName.equals(that.destinationName)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from trip.hashCode() * 31 and folds in stopIndex, the time's raw value and the
        // destination id through StringFormat.hashStep with multiplier 31. The name's hash is
        // added last.
        return this.destinationName.hashCode() +
                StringFormat.hashStep(this.destinationStationId,
                StringFormat.hashStep(this.time.value,
                StringFormat.hashStep(this.stopIndex,
                this.trip.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Produces "StationTimetableDeparture(trip=..., stopIndex=..., time=...,
        // destinationStationId=..., destinationName=...)" using each field's own string form.
        StringBuilder stringBuilder = new StringBuilder("StationTimetableDeparture(trip=");
        stringBuilder.append(this.trip);
        stringBuilder.append(", stopIndex=");
        stringBuilder.append(this.stopIndex);
        stringBuilder.append(", time=");
        stringBuilder.append(this.time);
        stringBuilder.append(", destinationStationId=");
        stringBuilder.append(this.destinationStationId);
        stringBuilder.append(", destinationName=");
        return StringFormat.finish(stringBuilder, this.destinationName, ")");
    }
}
