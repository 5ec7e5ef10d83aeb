/*
 * Value type for a connection of a given kind between two stations and two stops, with packed from
 * and to positions. equals compares every field and uses Offset.equalsPacked for the two packed
 * longs. hashCode mixes the same seven fields in the same order with multiplier 31. toString
 * prints each field by name, formatting the packed positions through Offset.formatPacked.
 */
package unnamed;

public final class NetworkGeometryRouteConnection {
    public final int fromStationId;
    public final int toStationId;
    public final int fromStopId;
    public final int toStopId;
    public final ConnectionKind kind;
    /**
     * from and to are packed values that are compared and formatted only through Offset helpers.
     */
    public final long from;
    public final long to;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NetworkGeometryRouteConnection) {
                NetworkGeometryRouteConnection that = (NetworkGeometryRouteConnection) other;
                // The ids must match in the same direction, so a connection with from and to
                // swapped is not equal to this one.
                if (this.fromStationId == that.fromStationId
                        && this.toStationId == that.toStationId
                        && this.fromStopId == that.fromStopId
                        && this.toStopId == that.toStopId
                        && this.kind == that.kind
                        && Offset.equalsPacked(this.from, that.from)
                        && Offset.equalsPacked(this.to, that.to)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is added to the running result, which is multiplied by 31 before the next
        // field. The last field, to, is added without a final multiply, so changing the field
        // order changes the hash.
        int result = Integer.hashCode(this.fromStationId) * 31;
        result = StringFormat.mixInt(this.toStationId, result, 31);
        result = StringFormat.mixInt(this.fromStopId, result, 31);
        result = StringFormat.mixInt(this.toStopId, result, 31);
        result = (result + this.kind.hashCode()) * 31;
        result = Formatter2.mixLong(result, 31, this.from);
        result = result + Long.hashCode(this.to);
        return result;
    }

    public NetworkGeometryRouteConnection(int fromStationId, int toStationId, int fromStopId, int toStopId, ConnectionKind kind, long from, long to) {

        this.fromStationId = fromStationId;
        this.toStationId = toStationId;
        this.fromStopId = fromStopId;
        this.toStopId = toStopId;
        this.kind = kind;
        this.from = from;
        this.to = to;
    }

    @Override
    public final String toString() {
        String fromStr = Offset.formatPacked(this.from);
        String toStr = Offset.formatPacked(this.to);

        StringBuilder sb = Formatter2.newBuilder("NetworkGeometryRouteConnection(fromStationId=", this.fromStationId, ", toStationId=", this.toStationId, ", fromStopId=");
        Formatter2.appendFields(sb, this.fromStopId, ", toStopId=", this.toStopId, ", kind=");
        sb.append(this.kind).append(", from=").append(fromStr).append(", to=");
        return StringFormat.appendAndClose(sb, toStr, ")");
    }
}
