/*
 * Draws a route line and its markers into a draw scope. Both variants stroke a path through the
 * points in renderTimeStamp, then draw one marker per events entry with the palette held in
 * drawConnectingSegment. Variant 0 converts station kinds to marker kinds and strokes with the
 * route line color. Any other variant takes the marker kinds as given and strokes with the divider
 * color.
 */
package unnamed;

import java.util.List;

public final class RouteSegmentDrawer implements ComposeFunction1 {
    public final byte variant;
    public final List renderTimeStamp;
    public final float strokeWidth;
    public final List events;
    public final MarkerPalette drawConnectingSegment;

    public RouteSegmentDrawer(List points, float strokeWidth, List events, MarkerPalette palette, byte variant) {
        this.variant = variant;
        this.renderTimeStamp = points;
        this.strokeWidth = strokeWidth;
        this.events = events;
        this.drawConnectingSegment = palette;
    }

    @Override
    public final Object invoke(Object obj) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        MarkerPalette palette = this.drawConnectingSegment;
        List events = this.events;
        List points = this.renderTimeStamp;
        // Packed offsets hold x in the high 32 bits and y in the low 32 bits.
        switch (variant) {
            case 0:
                {
                    DrawScopeUtils drawScope = (DrawScopeUtils) obj;
                    drawScope.getClass();
                    // With fewer than two points no line is drawn, but the markers below are still
                    // drawn.
                    if (points.size() >= 2) {
                        Image path = PathFactory.create();
                        // Splits the packed long into two float bit patterns. Example:
                        // 0x3F80000040000000 gives x = 1.0 and y = 2.0, since 0x3F800000 and
                        // 0x40000000 are the bits of those floats.
                        path.moveTo(Float.intBitsToFloat((int) (((PackedOffset) ListUtil.first(points)).packed >> 32)),
                                Float.intBitsToFloat((int) (((PackedOffset) ListUtil.first(points)).packed & 0xffffffffL)));
                        // The first point already started the path with moveTo, so drop skips it
                        // and each later point adds a straight segment.
                        for (PackedOffset packedOffset : (List<PackedOffset>) ListUtil.drop(points, 1)) {
                            long packed = packedOffset.packed;
                            path.lineTo(Float.intBitsToFloat((int) (packed >> 32)),
                                    Float.intBitsToFloat((int) (packed & 0xffffffffL)));
                        }
                        drawScope.drawPath(path, RouteSection.lineColor, new StrokeStyle(strokeWidth, 0.0F, 1, 1, null, 18));
                    }
                    // Each entry pairs a station kind with a packed position; an empty list draws
                    // no markers.
                    for (Bounds bounds : (List<Bounds>) events) {
                        StationKind stationKind = (StationKind) bounds.first;
                        long position = ((PackedOffset) bounds.second).packed;
                        int ordinal = stationKind.ordinal();
                        MarkerKind markerKind;
                        // Ordinal 0 maps to Departure, 1 to Transfer and 2 to Arrival.
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    // Any other ordinal is logged as unreachable and returns null.
                                    // Markers drawn before it stay, and the remaining entries are
                                    // skipped.
                                    AppLogger.unreachable();
                                    return null;
                                }
                                markerKind = MarkerKind.Arrival;
                            } else {
                                markerKind = MarkerKind.Transfer;
                            }
                        } else {
                            markerKind = MarkerKind.Departure;
                        }
                        Drawing.drawMarker(drawScope, markerKind, position, palette);
                    }
                    return unit;
                }
            default:
                {
                    DrawScopeUtils drawScope = (DrawScopeUtils) obj;
                    drawScope.getClass();
                    if (points.size() >= 2) {
                        Image path = PathFactory.create();
                        path.moveTo(Float.intBitsToFloat((int) (((PackedOffset) ListUtil.first(points)).packed >> 32)),
                                Float.intBitsToFloat((int) (((PackedOffset) ListUtil.first(points)).packed & 0xffffffffL)));
                        for (PackedOffset packedOffset : (List<PackedOffset>) ListUtil.drop(points, 1)) {
                            long packed = packedOffset.packed;
                            path.lineTo(Float.intBitsToFloat((int) (packed >> 32)),
                                    Float.intBitsToFloat((int) (packed & 0xffffffffL)));
                        }
                        drawScope.drawPath(path, TransitLineSection.dividerColor, new StrokeStyle(strokeWidth, 0.0F, 1, 1, null, 18));
                    }
                    for (Bounds bounds : (List<Bounds>) events) {
                        // Here each pair already holds a marker kind, so no mapping is needed.
                        Drawing.drawMarker(drawScope, (MarkerKind) bounds.first, ((PackedOffset) bounds.second).packed, palette);
                    }
                    return unit;
                }
        }
    }
}
