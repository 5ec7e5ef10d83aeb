/*
 * Value object for a triple of from-station, route and to-station, with equality, hashing and a
 * readable toString over all three fields.
 */
package unnamed;

public final class PenaltySegment {
    public final int fromStationId;
    public final int routeId;
    public final int toStationId;

    public PenaltySegment(final int fromStationId, final int routeId, final int toStationId) {
        this.fromStationId = fromStationId;
        this.routeId = routeId;
        this.toStationId = toStationId;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PenaltySegment)) {
            return false;
        }
        final PenaltySegment penaltySegment = (PenaltySegment) o;
        // Direction matters: (1, 5, 2) and (2, 5, 1) are different segments.
        return this.fromStationId == penaltySegment.fromStationId && this.routeId == penaltySegment.routeId && this.toStationId == penaltySegment.toStationId;
    }

    @Override
    public final int hashCode() {
        final int hashCode = Integer.hashCode(this.fromStationId);
        final int routeId = this.routeId;
        // Built from the same three fields as equals, so equal segments always hash alike;
        // Integer.hashCode returns the int itself.
        return Integer.hashCode(this.toStationId) + StringFormat.mixInt(routeId, hashCode * 31, 31);
    }

    @Override
    public final String toString() {
        final int fromStationId = this.fromStationId;
        final int routeId = this.routeId;
        final int toStationId = this.toStationId;
        final StringBuilder beginConcat = StringBuilders.beginConcat("PenaltySegment(fromStationId=", fromStationId, ", routeId=", routeId, ", toStationId=");
        beginConcat.append(toStationId);
        beginConcat.append(')');
        return beginConcat.toString();
    }
}
