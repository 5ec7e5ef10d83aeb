/*
 * Serializable route value holding a city data id, route, trip, focus stop index, station, service
 * seconds and a kind. It has two constructors: a direct one and one for the deserializer that
 * checks a presence bitmask. equals, hashCode and toString cover all seven fields, so instances
 * with equal values compare and hash alike.
 */
package unnamed;

@Serializable2
public final class TripDetailRoute implements RouteBase {
    public static final TripDetailRouteCompanion Companion = new TripDetailRouteCompanion();

    public final String cityDataId;
    public final int routeId;
    public final int tripId;
    public final int focusStopIndex;
    public final int stationId;
    public final int serviceSeconds;
    public final RouteKind kind;

    public TripDetailRoute(String cityDataId, int routeId, int tripId, int focusStopIndex, int stationId, int serviceSeconds, RouteKind kind) {
        this.cityDataId = cityDataId;
        this.routeId = routeId;
        this.tripId = tripId;
        this.focusStopIndex = focusStopIndex;
        this.stationId = stationId;
        this.serviceSeconds = serviceSeconds;
        this.kind = kind;
    }

    // Deserialization constructor: the first six fields are required, kind defaults to DEPARTURE.
    public TripDetailRoute(int seen1, String cityDataId, int routeId, int tripId, int focusStopIndex, int stationId, int serviceSeconds, RouteKind kind) {
        // Bits 0 to 5 of seen1 flag the six required fields, and bit 6 flags kind. For example, 63
        // keeps DEPARTURE, 127 takes the given kind, and 62 (cityDataId absent) throws.
        if (63 != (seen1 & 63)) {
            Exceptions.throwMissingFields(seen1, 63, TripDetailRoute$$serializer.INSTANCE.getDescriptor());
            // This line is reached only if throwMissingFields returns. Throwing null then raises
            // NullPointerException, so construction never completes with fields missing.
            throw null;
        }
        this.cityDataId = cityDataId;
        this.routeId = routeId;
        this.tripId = tripId;
        this.focusStopIndex = focusStopIndex;
        this.stationId = stationId;
        this.serviceSeconds = serviceSeconds;
        if ((seen1 & 64) == 0) {
            this.kind = RouteKind.DEPARTURE;
        } else {
            this.kind = kind;
        }
    }

    /**
     * Serializers in field declaration order. Only the seventh slot, for kind, is non-null: it
     * wraps a Serializer in a value created with LazyMode.PUBLICATION.
     */
    public static final InputMethodProvider[] childSerializers;

    static {
        Serializer serializer = new Serializer((byte) 23);
        childSerializers = new InputMethodProvider[]{null, null, null, null, null, null, RankingUtils.createSorter(LazyMode.PUBLICATION, serializer)};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TripDetailRoute)) return false;
        TripDetailRoute that = (TripDetailRoute) other;
        // cityDataId goes through equalsNullSafe, the int fields are compared by value, and kind
        // by reference.
        if (!RouteUiKt.equalsNullSafe(this.cityDataId, that.cityDataId)) return false;
        if (this.routeId != that.routeId) return false;
        if (this.tripId != that.tripId) return false;
        if (this.focusStopIndex != that.focusStopIndex) return false;
        if (this.stationId != that.stationId) return false;
        if (this.serviceSeconds != that.serviceSeconds) return false;
        return this.kind == that.kind;
    }

    @Override
    public final int hashCode() {
        // Starting from cityDataId's hash, each int field is folded in through mixHash with
        // multiplier 31 in declaration order, and kind's hash is added last.
        int result = this.cityDataId.hashCode();
        result = StringFormat.mixHash(this.routeId, result * 31, 31);
        result = StringFormat.mixHash(this.tripId, result, 31);
        result = StringFormat.mixHash(this.focusStopIndex, result, 31);
        result = StringFormat.mixHash(this.stationId, result, 31);
        result = StringFormat.mixHash(this.serviceSeconds, result, 31);
        return this.kind.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TripDetailRoute(cityDataId=");
        sb.append(this.cityDataId);
        sb.append(", routeId=");
        sb.append(this.routeId);
        sb.append(", tripId=");
        // Each appendPair call adds a value, a label, a second value and the next label,
        // continuing the name=value chain.
        StringBuilders.appendPair(sb, this.tripId, ", focusStopIndex=", this.focusStopIndex, ", stationId=");
        StringBuilders.appendPair(sb, this.stationId, ", serviceSeconds=", this.serviceSeconds, ", kind=");
        sb.append(this.kind);
        sb.append(")");
        return sb.toString();
    }
}
