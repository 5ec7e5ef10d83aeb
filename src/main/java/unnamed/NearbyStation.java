/*
 * Immutable value pairing a station id with a distance in meters; equality, hashing and toString
 * all use both fields.
 */
package unnamed;

public final class NearbyStation {
    public final int stationId;
    public final int distanceMeters;

    public NearbyStation(int i, int i2) {
        this.stationId = i;
        this.distanceMeters = i2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NearbyStation)) {
            return false;
        }
        NearbyStation nearbyStation = (NearbyStation) other;
        if (this.stationId != nearbyStation.stationId) {
            return false;
        }
        return this.distanceMeters == nearbyStation.distanceMeters;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the id hash plus the distance hash; Integer.hashCode returns the
        // value itself, so id 2 and distance 5 give 67.
        int i = Integer.hashCode(this.stationId) * 31;
        return Integer.hashCode(this.distanceMeters) + i;
    }

    @Override
    public final String toString() {
        return Formatter2.join("NearbyStation(stationId=", this.stationId, ", distanceMeters=", this.distanceMeters, ")");
    }
}
