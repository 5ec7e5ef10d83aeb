/*
 * A serializable route that names a station by id and carries a presentation mode, which defaults
 * to DETAIL. The mask constructor rebuilds a route from decoded fields. The 1 bit marks stationId
 * as present and is required. The 2 bit marks presentation as present; without it, the
 * presentation is DETAIL whatever value is passed, so mask 1 always gives DETAIL. equals, hashCode
 * and toString all cover both fields.
 */
package unnamed;

@Serializable2
public final class StationDetailRoute implements RouteBase {
    public static final StationDetailRouteCompanion Companion = new StationDetailRouteCompanion();
    public static final LazyValue[] fieldSerializers;
    public final ViewMode presentation;
    public final int stationId;

    static {
        SerializerFactory factory = new SerializerFactory((byte) 8);
        // Slot 0 has no serializer entry. Slot 1 is created lazily from a factory of kind 8.
        fieldSerializers = new LazyValue[]{null, Lazies.of(LazyMode.PUBLICATION, factory)};
    }

    public StationDetailRoute(int stationId) {
        this(stationId, ViewMode.DETAIL);
    }

    public StationDetailRoute(int mask, int stationId, ViewMode presentation) {
        if ((mask & 1) == 0) {
            ComposeUtils.throwMissingFields(mask, 1, StationDetailRouteSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.stationId = stationId;
        if ((mask & 2) == 0) {
            this.presentation = ViewMode.DETAIL;
        } else {
            this.presentation = presentation;
        }
    }

    public StationDetailRoute(int stationId, ViewMode presentation) {
        this.stationId = stationId;
        this.presentation = presentation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StationDetailRoute)) {
            return false;
        }
        StationDetailRoute stationDetailRoute = (StationDetailRoute) obj;
        return this.stationId == stationDetailRoute.stationId && this.presentation == stationDetailRoute.presentation;
    }

    @Override
    public final int hashCode() {
        return this.presentation.hashCode() + (Integer.hashCode(this.stationId) * 31);
    }

    @Override
    public final String toString() {
        return "StationDetailRoute(stationId=" + this.stationId + ", presentation=" + this.presentation + ")";
    }
}
