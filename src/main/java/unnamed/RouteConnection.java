/*
 * A value object for one connection between two stations: times in seconds, station names and ids,
 * kind, exit flag, duration, distance, fare reset and stop ids. It satisfies ClockTimes by
 * returning stored fields directly, with no computation. equals, hashCode and toString cover all
 * fourteen fields, so two instances are equal only when every field matches.
 */
package unnamed;

public final class RouteConnection implements ClockTimes {
    /**
     * index takes part in equality, so otherwise identical connections with different indexes are
     * distinct.
     */
    public final int index;
    public final int departureTimeSeconds;
    public final int arrivalTimeSeconds;
    public final int fromStationId;
    public final int toStationId;
    public final String fromStation;
    public final String toStation;
    public final ConnectionKind kind;
    public final boolean requiresExit;
    /**
     * Stored as given; nothing here derives it from the departure and arrival times.
     */
    public final int durationSeconds;
    public final int distanceMeters;
    public final FareReset fareReset;
    public final int fromStopId;
    public final int toStopId;

    public RouteConnection(int index, int departureTimeSeconds, int arrivalTimeSeconds, int fromStationId, int toStationId, String fromStation, String toStation, ConnectionKind kind, boolean requiresExit, int durationSeconds, int distanceMeters, FareReset fareReset, int fromStopId, int toStopId) {
        this.index = index;
        this.departureTimeSeconds = departureTimeSeconds;
        this.arrivalTimeSeconds = arrivalTimeSeconds;
        this.fromStationId = fromStationId;
        this.toStationId = toStationId;
        this.fromStation = fromStation;
        this.toStation = toStation;
        this.kind = kind;
        this.requiresExit = requiresExit;
        this.durationSeconds = durationSeconds;
        this.distanceMeters = distanceMeters;
        this.fareReset = fareReset;
        this.fromStopId = fromStopId;
        this.toStopId = toStopId;
    }

    /**
     * ClockTimes is mapped field by field, not by the meaning of each method name: getDelay
     * returns fromStationId, getPlatform returns toStationId, getStopIndex returns toStopId, and
     * getTripIndex returns fromStopId.
     */
    @Override
    public String getName() { return fromStation; }
    @Override
    public int getDepartureSeconds() { return departureTimeSeconds; }
    @Override
    public int getStopIndex() { return toStopId; }
    @Override
    public int getDelay() { return fromStationId; }
    @Override
    public int getPlatform() { return toStationId; }
    @Override
    public int getTripIndex() { return fromStopId; }
    @Override
    public int getArrivalSeconds() { return arrivalTimeSeconds; }

    @Override
    public String getHeadsign() {
        return toStation;
    }

    @Override
    public boolean equals(Object obj) {
        // Ints and the boolean compare with !=, and kind and fareReset compare by reference. The
        // two names use equals, so a null fromStation or toStation on this side throws
        // NullPointerException.
        if (this == obj) return true;
        if (!(obj instanceof RouteConnection)) return false;
        RouteConnection other = (RouteConnection) obj;
        if (index != other.index) return false;
        if (departureTimeSeconds != other.departureTimeSeconds) return false;
        if (arrivalTimeSeconds != other.arrivalTimeSeconds) return false;
        if (fromStationId != other.fromStationId) return false;
        if (toStationId != other.toStationId) return false;
        if (!fromStation.equals(other.fromStation)) return false;
        if (!toStation.equals(other.toStation)) return false;
        if (kind != other.kind) return false;
        if (requiresExit != other.requiresExit) return false;
        if (durationSeconds != other.durationSeconds) return false;
        if (distanceMeters != other.distanceMeters) return false;
        if (fareReset != other.fareReset) return false;
        if (fromStopId != other.fromStopId) return false;
        if (toStopId != other.toStopId) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields with the multiplier 31, in the same order as equals. For example, index
        // 1 and departure 2 give 1, then 31 * 1 + 2 = 33. kind, fareReset and both names must be
        // non-null, or this method throws.
        int result = Integer.hashCode(index);
        result = 31 * result + departureTimeSeconds;
        result = 31 * result + arrivalTimeSeconds;
        result = 31 * result + fromStationId;
        result = 31 * result + toStationId;
        result = 31 * result + fromStation.hashCode();
        result = 31 * result + toStation.hashCode();
        result = 31 * result + kind.hashCode();
        // Boolean.hashCode adds 1231 for true and 1237 for false.
        result = 31 * result + Boolean.hashCode(requiresExit);
        result = 31 * result + durationSeconds;
        result = 31 * result + distanceMeters;
        result = 31 * result + fareReset.hashCode();
        result = 31 * result + fromStopId;
        result = 31 * result + toStopId;
        return result;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order.
        return "RouteConnection(index=" + index + ", departureTimeSeconds=" + departureTimeSeconds + ", arrivalTimeSeconds=" + arrivalTimeSeconds + ", fromStationId=" + fromStationId + ", toStationId=" + toStationId + ", fromStation=" + fromStation + ", toStation=" + toStation + ", kind=" + kind + ", requiresExit=" + requiresExit + ", durationSeconds=" + durationSeconds + ", distanceMeters=" + distanceMeters + ", fareReset=" + fareReset + ", fromStopId=" + fromStopId + ", toStopId=" + toStopId + ")";
    }
}
