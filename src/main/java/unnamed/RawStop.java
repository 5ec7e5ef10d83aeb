/*
 * Immutable stop record holding ids for the stop, its station and its line, plus latitude and
 * longitude. equals, hashCode and toString are value-based.
 */
package unnamed;

public final class RawStop {
    public final double latitude;
    public final double longitude;
    public final int id;
    public final int stationId;
    public final int lineId;

    public RawStop(int id, int stationId, int lineId, double latitude, double longitude) {
        this.id = id;
        this.stationId = stationId;
        this.lineId = lineId;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RawStop)) {
            return false;
        }
        RawStop rawStop = (RawStop) o;
        // Double.compare treats NaN coordinates as equal to each other and keeps 0.0 and -0.0
        // distinct, which stays consistent with Double.hashCode.
        return this.id == rawStop.id && this.stationId == rawStop.stationId && this.lineId == rawStop.lineId && Double.compare(this.latitude, rawStop.latitude) == 0 && Double.compare(this.longitude, rawStop.longitude) == 0;
    }

    @Override
    public final int hashCode() {
        // Fields fold into the hash in the order id, stationId, lineId, latitude, longitude, with
        // multiplier 31 passed to each shared mix helper.
        int hash = Integer.hashCode(this.id) * 31;
        int withStation = SharedHelpers.mixInt(this.stationId, hash, 31);
        int withLine = SharedHelpers.mixInt(this.lineId, withStation, 31);
        int withLatitude = Formatter2.mixDouble(this.latitude, withLine, 31);
        return Double.hashCode(this.longitude) + withLatitude;
    }

    @Override
    public final String toString() {
        return Formatter2.labelBuilder("RawStop(id=", this.id, ", stationId=", this.stationId, ", lineId=").append(this.lineId).append(", latitude=").append(this.latitude)
                .append(", longitude=").append(this.longitude).append(")").toString();
    }
}
