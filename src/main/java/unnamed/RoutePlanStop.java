/*
 * Value type for one stop of a route plan: station id and name, departure time in seconds, and
 * stop id. Equality compares all four fields, and the hash and text form are built from the same
 * four. formatDepartureTime turns the seconds into an hours:minutes text within a single day.
 */
package unnamed;

public final class RoutePlanStop {
    public final int stationId;
    public final String station;
    public final int departureTimeSeconds;
    public final int stopId;

    public RoutePlanStop(int i, int i2, int i3, String str) {
        this.stationId = i;
        this.station = str;
        this.departureTimeSeconds = i2;
        this.stopId = i3;
    }

    /**
     * A stored value of -1 means there is no departure time and yields an empty string.
     */
    public final String formatDepartureTime() {
        int timeBitsForComparison = this.departureTimeSeconds;
        if (timeBitsForComparison == -1) {
            return "";
        }
        // Folds the value into one day. Java's % keeps the sign, so a negative remainder is
        // shifted up by a day. Example: -60 gives -60, then 86340, which is 23 h 59 min.
        int i = timeBitsForComparison % 86400;
        if (i < 0) {
            i += 86400;
        }
        // Whole hours, then the minutes left over. Example: 3725 s gives 1 hour and (3725 % 3600)
        // / 60 = 2 minutes.
        int i2 = i / 3600;
        int i3 = (i % 3600) / 60;
        // Each part is passed to padStart with width 2, and the two are joined with ":".
        return Formatter2.join(StringSplitter.padStart(2, String.valueOf(i2)), ":", StringSplitter.padStart(2, String.valueOf(i3)));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoutePlanStop)) {
            return false;
        }
        RoutePlanStop routePlanStop = (RoutePlanStop) obj;
        // The station name is compared by equals, so a stop whose station is null throws here
        // instead of comparing.
        return this.stationId == routePlanStop.stationId && this.station.equals(routePlanStop.station) && this.departureTimeSeconds == routePlanStop.departureTimeSeconds && this.stopId == routePlanStop.stopId;
    }

    public final int hashCode() {
        int iCombine = Formatter2.combine(Integer.hashCode(this.stationId) * 31, 31, this.station);
        int iCombine2 = TextHelpers.combineInt(this.departureTimeSeconds, iCombine, 31);
        return Integer.hashCode(this.stopId) + iCombine2;
    }

    public final String toString() {
        StringBuilder sb = TextHelpers.startBuilder(this.stationId, "RoutePlanStop(stationId=", ", station=", this.station, ", departureTimeSeconds=");
        sb.append(this.departureTimeSeconds);
        sb.append(", stopId=");
        sb.append(this.stopId);
        sb.append(")");
        return sb.toString();
    }
}
