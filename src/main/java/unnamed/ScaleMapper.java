/*
 * Maps a StationRow to a NearbyStation carrying the row's id and an int score from
 * MathUtils.distance between the stored start and end pair and the row's latitude and longitude.
 */
package unnamed;

public final class ScaleMapper implements bc1 {
    public final double startValue;
    public final double endValue;

    public ScaleMapper(double startValue, double endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
    }

    @Override
    public final Object g(Object t) {
        StationRow station = (StationRow) t;
        station.getClass();
        int stationId = station.id;
        double rssi = station.latitude;
        double snr = station.longitude;

        // The cast drops the fraction toward zero, so 12.9 becomes 12; NaN becomes 0 and
        // out-of-range values clamp to the int limits.
        int fuzzyScore = (int) MathUtils.distance(startValue, endValue, rssi, snr);
        return new NearbyStation(stationId, fuzzyScore);
    }
}
