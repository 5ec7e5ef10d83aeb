/*
 * Immutable pairing of a station id with a StationKind that is equal to another when both parts
 * match, with kind compared by reference. hashCode is the kind's hash plus 31 times the id, so a
 * null kind makes hashCode throw NullPointerException.
 */
package unnamed;

public final class RouteStationMarker {
    public final StationKind kind;
    public final int stationId;

    public RouteStationMarker(int stationId, StationKind stationKind) {
        this.stationId = stationId;
        this.kind = stationKind;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof RouteStationMarker) && this.stationId == ((RouteStationMarker) other).stationId && this.kind == ((RouteStationMarker) other).kind;
    }

    @Override
    public final int hashCode() {
        return this.kind.hashCode() + (Integer.hashCode(this.stationId) * 31);
    }

    @Override
    public final String toString() {
        return "RouteStationMarker(stationId=" + this.stationId + ", kind=" + this.kind + ")";
    }
}
