/*
 * Immutable key of three ints, route, from and to, with equality over all three fields, a hash
 * that mixes them with factor 31, and a labelled toString.
 */
package unnamed;

public final class RideKey {


	public final int routeId;
    public final int fromId;
    public final int toId;

    public RideKey(int routeId, int fromId, int toId) {
        this.routeId = routeId;
        this.fromId = fromId;
        this.toId = toId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
			return true;
		}
		if (!(other instanceof RideKey)) {
			return false;
		}
		RideKey otherKey = (RideKey) other;
		if (this.routeId != otherKey.routeId) {
			return false;
		}
		if (this.fromId != otherKey.fromId) {
			return false;
		}
		return this.toId == otherKey.toId;
	}

    @Override
    public final int hashCode() {
        // Multiplies routeId's hash by 31, combines it with fromId through StringFormat.y, then
        // adds toId's hash; all three fields feed the hash, so equal keys always hash alike.
        return Integer.hashCode(this.toId) + StringFormat.y(this.fromId, Integer.hashCode(this.routeId) * 31, 31);
    }

    @Override
    public final String toString() {
        return Formatter2.s(Formatter2.u("RideKey(route=", this.routeId, ", from=", this.fromId, ", to="), this.toId, ")");
    }
}
