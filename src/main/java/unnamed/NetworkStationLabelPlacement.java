/*
 * Value record placing one station's name label: station id, label text and bounding rectangle,
 * with equality and hashing over all three fields.
 */
package unnamed;

public final class NetworkStationLabelPlacement {
    public final int stationId;
    public final String name;
    public final RectF2 bounds;

    public NetworkStationLabelPlacement(int stationId, String name, RectF2 rectf) {
        this.stationId = stationId;
        this.name = name;
        this.bounds = rectf;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof NetworkStationLabelPlacement) {
                NetworkStationLabelPlacement networkstationlabelplacement = (NetworkStationLabelPlacement) o;
                // name and bounds use their own equals, so both must be non-null on this object.
                if (this.stationId != networkstationlabelplacement.stationId || !this.name.equals(networkstationlabelplacement.name) || !this.bounds.equals(networkstationlabelplacement.bounds)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Folds the id hash and the name through Formatter2.appendHash with multiplier 31, then
        // adds the bounds hash.
        return this.bounds.hashCode() + Formatter2.appendHash(Integer.hashCode(this.stationId) * 31, 31, this.name);
    }

    public String toString() {
        return "NetworkStationLabelPlacement(stationId=" + this.stationId + ", name=" + this.name + ", bounds=" + this.bounds + ")";
    }
}
