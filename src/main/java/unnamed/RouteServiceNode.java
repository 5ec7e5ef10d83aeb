/*
 * Mutable record of a route id, a service id and the count and offset of trips, with value
 * equality over all four fields and a matching hash and text form.
 */
package unnamed;

public final class RouteServiceNode {
    public int routeId;
    public int serviceId;
    public int tripsCount;
    public int tripsOffset;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RouteServiceNode)) {
            return false;
        }
        RouteServiceNode node = (RouteServiceNode) other;
        if (this.routeId != node.routeId) {
            return false;
        }
        if (this.serviceId != node.serviceId) {
            return false;
        }
        if (this.tripsOffset != node.tripsOffset) {
            return false;
        }
        return this.tripsCount == node.tripsCount;
    }

    @Override
    public final int hashCode() {
        // The hash starts from routeId*31, folds in serviceId and then tripsOffset with hashStep,
        // and finally adds tripsCount. These are the same four fields equals compares, so changing
        // any of them while the node is a hash key makes it unfindable.
        int i3 = Integer.hashCode(this.routeId) * 31;
        int i2 = StringFormat.hashStep(this.serviceId, i3, 31);
        int i4 = StringFormat.hashStep(this.tripsOffset, i2, 31);
        int i = Integer.hashCode(this.tripsCount);
        return i + i4;
    }

    @Override
    public final String toString() {
        int routeId = this.routeId;
        int serviceId = this.serviceId;
        int tripsOffset = this.tripsOffset;
        int tripsCount = this.tripsCount;
        return Formatter2.startBuilder("RouteServiceNode(routeId=", routeId, ", serviceId=", serviceId, ", tripsOffset=").append(tripsOffset).append(", tripsCount=").append(tripsCount).append(")").toString();
    }
}
