/*
 * Serializable route value holding a line id and a presentation that defaults to DETAIL; equals,
 * hashCode and toString all use both fields.
 */
package unnamed;

@Serializable2
public final class LineDetailRoute implements RouteBase {
    public static final LineDetailRouteCompanion Companion = new LineDetailRouteCompanion();
    /**
     * Per-field serializers in declaration order: none for the int lineId, and a lazily built one
     * for presentation.
     */
    public static final InputMethodProvider[] serializers;
    public final int lineId;
    public final RoutePresentation presentation;

    static {
        SerializerFactory serializerFactory = new SerializerFactory((byte) 24);
        serializers = new InputMethodProvider[]{null, RankingUtils.lazy(LazyMode.PUBLICATION, serializerFactory)};
    }

    /**
     * Deserialization constructor where bit 0 of seen marks lineId, which is required, and bit 1
     * marks presentation, which falls back to DETAIL; seen 1 keeps lineId with DETAIL, seen 3
     * takes both arguments, and seen 2 throws.
     */
    public LineDetailRoute(int seen, int i, RoutePresentation routePresentation) {
        if (1 != (seen & 1)) {
            Exceptions.throwMissingField(seen, 1, LineDetailRouteSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.lineId = i;
        if ((seen & 2) == 0) {
            this.presentation = RoutePresentation.DETAIL;
        } else {
            this.presentation = routePresentation;
        }
    }

    public LineDetailRoute(int lineId, RoutePresentation presentation) {
        this.lineId = lineId;
        this.presentation = presentation;
    }

    public LineDetailRoute(int lineId) {
        this(lineId, RoutePresentation.DETAIL);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof LineDetailRoute)) {
                return false;
            }
            LineDetailRoute lineDetailRoute = (LineDetailRoute) other;
            if (this.lineId != lineDetailRoute.lineId || this.presentation != lineDetailRoute.presentation) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * Integer.hashCode(lineId) plus the presentation hash, the same two fields
        // that equals compares.
        return this.presentation.hashCode() + (Integer.hashCode(this.lineId) * 31);
    }

    @Override
    public final String toString() {
        return "LineDetailRoute(lineId=" + this.lineId + ", presentation=" + this.presentation + ")";
    }
}
