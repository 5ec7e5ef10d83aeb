/*
 * Mutable record of a service id plus ten per-day int values: one for each weekday and one each
 * for wrk, pre and hol. Equality, hashing and toString cover all eleven fields.
 */
package unnamed;

public final class ServiceNode {
    public int serviceId;
    public int mon;
    public int tue;
    public int wed;
    public int thu;
    public int fri;
    public int sat;
    public int sun;
    public int wrk;
    public int pre;
    public int hol;

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ServiceNode)) {
                return false;
            }
            ServiceNode node = (ServiceNode) other;
            // Every field must match, and the first difference ends the comparison.
            if (this.serviceId != node.serviceId || this.mon != node.mon || this.tue != node.tue || this.wed != node.wed || this.thu != node.thu || this.fri != node.fri || this.sat != node.sat || this.sun != node.sun || this.wrk != node.wrk || this.pre != node.pre || this.hol != node.hol) {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // All eleven fields are folded through StringFormat.mixHash with multiplier 31, starting
        // from serviceId. Because the fields are mutable, changing one on a node already stored in
        // a hash set or map breaks later lookups.
        int hash = Integer.hashCode(this.serviceId);
        return Integer.hashCode(this.hol) + StringFormat.mixHash(this.pre, StringFormat.mixHash(this.wrk, StringFormat.mixHash(this.sun, StringFormat.mixHash(this.sat, StringFormat.mixHash(this.fri, StringFormat.mixHash(this.thu, StringFormat.mixHash(this.wed, StringFormat.mixHash(this.tue, StringFormat.mixHash(this.mon, hash * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        int serviceId = this.serviceId;
        int mon = this.mon;
        int tue = this.tue;
        int wed = this.wed;
        int thu = this.thu;
        int fri = this.fri;
        int sat = this.sat;
        int sun = this.sun;
        int wrk = this.wrk;
        int pre = this.pre;
        int hol = this.hol;
        // Labels and values are handed to Formatter2 in field order, serviceId through hol, and a
        // closing parenthesis ends the text.
        StringBuilder builder = Formatter2.startBuilder("ServiceNode(serviceId=", serviceId, ", mon=", mon, ", tue=");
        Formatter2.appendPair(builder, tue, ", wed=", wed, ", thu=");
        Formatter2.appendPair(builder, thu, ", fri=", fri, ", sat=");
        Formatter2.appendPair(builder, sat, ", sun=", sun, ", wrk=");
        Formatter2.appendPair(builder, wrk, ", pre=", pre, ", hol=");
        return Formatter2.finish(builder, hol, ")");
    }
}
