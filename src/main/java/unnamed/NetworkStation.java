/*
 * Value record for one station: an id, a name, latitude and longitude, x and y, the line and stop
 * ids it is linked to, a primary line, an anchor stop and four flags. equals checks all 14 fields,
 * comparing doubles and floats with Double.compare and Float.compare and lists with equals.
 * hashCode folds the same 14 fields in the same order with multiplier 31. toString lists every
 * field by name in declaration order.
 */
package unnamed;

import java.util.List;

public final class NetworkStation {
    public final int id;
    public final String name;
    public final double latitude;
    public final double longitude;
    public final float x;
    public final float y;
    public final List lineIds;
    public final int primaryLineId;
    public final boolean transfer;
    public final List stopIds;
    public final int anchorStopId;
    public final boolean terminal;
    public final boolean junction;
    public final boolean important;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NetworkStation) {
                NetworkStation that = (NetworkStation) other;
                // name is dereferenced directly, so it must be non-null for equals to work.
                if (this.id == that.id
                        && this.name.equals(that.name)
                        && Double.compare(this.latitude, that.latitude) == 0
                        && Double.compare(this.longitude, that.longitude) == 0
                        && Float.compare(this.x, that.x) == 0
                        && Float.compare(this.y, that.y) == 0
                        && this.lineIds.equals(that.lineIds)
                        && this.primaryLineId == that.primaryLineId
                        && this.transfer == that.transfer
                        && this.stopIds.equals(that.stopIds)
                        && this.anchorStopId == that.anchorStopId
                        && this.terminal == that.terminal
                        && this.junction == that.junction
                        && this.important == that.important) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The mixing order follows equals. The final field, important, is added without a trailing
        // multiply by 31.
        int result = Integer.hashCode(this.id) * 31;
        result = Formatter2.mixString(result, 31, this.name);
        result = Formatter2.mixDouble(this.latitude, result, 31);
        result = Formatter2.mixDouble(this.longitude, result, 31);
        result = StringFormat.mixFloat(this.x, result, 31);
        result = StringFormat.mixFloat(this.y, result, 31);
        result = HashUtils.mixList(result, 31, this.lineIds);
        result = StringFormat.mixInt(this.primaryLineId, result, 31);
        result = Formatter2.mixBoolean(result, 31, this.transfer);
        result = HashUtils.mixList(result, 31, this.stopIds);
        result = StringFormat.mixInt(this.anchorStopId, result, 31);
        result = Formatter2.mixBoolean(result, 31, this.terminal);
        result = Formatter2.mixBoolean(result, 31, this.junction);
        result = result + Boolean.hashCode(this.important);
        return result;
    }

    /**
     * The lists are kept by reference, so later changes to them show up in equals, hashCode and
     * toString.
     */
    public NetworkStation(int id, String name, double latitude, double longitude, float x, float y, List lineIds, int primaryLineId, boolean transfer, List stopIds, int anchorStopId, boolean terminal, boolean junction, boolean important) {

        this.id = id;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.x = x;
        this.y = y;
        this.lineIds = lineIds;
        this.primaryLineId = primaryLineId;
        this.transfer = transfer;
        this.stopIds = stopIds;
        this.anchorStopId = anchorStopId;
        this.terminal = terminal;
        this.junction = junction;
        this.important = important;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringFormat.newBuilder(this.id, "NetworkStation(id=", ", name=", this.name, ", latitude=");
        sb.append(this.latitude);
        sb.append(", longitude=");
        sb.append(this.longitude);
        sb.append(", x=");
        StringFormat.appendFloats(sb, this.x, ", y=", this.y, ", lineIds=");
        sb.append(this.lineIds);
        sb.append(", primaryLineId=");
        sb.append(this.primaryLineId);
        sb.append(", transfer=");
        sb.append(this.transfer);
        sb.append(", stopIds=");
        sb.append(this.stopIds);
        sb.append(", anchorStopId=");
        sb.append(this.anchorStopId);
        sb.append(", terminal=");
        sb.append(this.terminal);
        sb.append(", junction=");
        sb.append(this.junction);
        sb.append(", important=");
        sb.append(this.important);
        sb.append(")");
        return sb.toString();
    }
}
