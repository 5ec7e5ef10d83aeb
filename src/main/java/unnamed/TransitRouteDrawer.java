/*
 * Draws one frame of a transit route map in a fixed layered order, using state captured at
 * construction. draw first saves the canvas and applies the map translation and scale. It then
 * paints the route geometry: stop shapes in a dimmed base pass and a tinted pass, focus markers
 * and endpoints, segment end caps, and polylines chosen by the route state flags. After restoring
 * the canvas it works in screen space, placing timestamp markers, station dots and rounded labels.
 * It then reapplies the transform for segment points, and last draws departure, transfer and
 * arrival markers and endpoint rings.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Every input is a final field, so one instance renders one fixed snapshot; draw reads the fields
 * but never changes them.
 */
public final class TransitRouteDrawer implements ActionCallback {
    public final RouteState routeState;
    /**
     * Offset values in map space; each is mapped through transformPoint and drawn as a Stop marker
     * after the geometry.
     */
    public final List timestamps;
    public final float offsetX;
    public final float offsetY;
    public final float scaleFactor;
    public final MarkerStyle markerStyle;
    /**
     * NetworkStationLabelPlacement items. When the list is non-empty, each item's bounds and text
     * are drawn on the native canvas.
     */
    public final List labels;
    /**
     * When null, the station dot pass is skipped. When it is Station, the label matching
     * focusedStopIndex also gets an outline.
     */
    public final TransitType stopType;
    public final Paint textPaint;
    public final Paint backgroundPaint;
    public final float textOffsetX;
    public final float textOffsetY;
    public final float cornerRadius;
    public final List segments;
    public final List extraTimes;
    public final PointerConfig segmentLayout;
    /**
     * When non-null, every stop is dimmed and focus markers are drawn. The config's stopPoints
     * then supply the final markers instead of the departure and arrival indices.
     */
    public final FocusSegment focus;
    public final RoutePaints routePaints;
    public final StyleSet styles;
    /**
     * Ids of segments whose end caps are drawn without showAll. These segments get a dot at every
     * point instead of a single position dot, and their stations get no extra dot.
     */
    public final Set highlightedRouteIds;
    public final SyteVanPalette metrics;
    /**
     * Stop id drawn at full alpha with the selected stroke while other stops fade. focus overrides
     * it.
     */
    public final Integer selectedIndex;
    public final float focusAlpha;
    public final Viewport viewport;
    /**
     * highlightedWidth is the outer dot width for primary stations and regularWidth for the
     * others. outlineWidth is subtracted from either to size the inner circle.
     */
    public final float highlightedWidth;
    public final float regularWidth;
    public final float outlineWidth;
    public final Integer focusedStopIndex;
    public final float stationStrokeWidth;
    public final Integer departureStopIndex;
    public final Integer arrivalStopIndex;
    public final float endpointWidth;
    public final float endpointStrokeWidth;

    /**
     * Arguments are stored in order. The parameter named width lands in highlightedWidth and the
     * one named highlightedWidth in regularWidth. indexA, indexB and indexC become the focused,
     * departure and arrival stop indices.
     */
    public TransitRouteDrawer(RouteState routeState, List timestamps, float offsetX, float offsetY,
            float scaleFactor, MarkerStyle markerStyle, List labels, TransitType stopType, Paint textPaint,
            Paint backgroundPaint, float textOffsetX, float textOffsetY, float cornerRadius,
            List segments, List timeRanges, PointerConfig segmentLayout, FocusSegment focus,
            RoutePaints paints, StyleSet styles, Set highlightedRouteIds, SyteVanPalette metrics,
            Integer stopIndex, float alpha, Viewport viewport, float width, float highlightedWidth,
            float defaultWidth, Integer indexA, float width2, Integer indexB, Integer indexC,
            float width3, float width4) {
        this.routeState = routeState;
        this.timestamps = timestamps;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.scaleFactor = scaleFactor;
        this.markerStyle = markerStyle;
        this.labels = labels;
        this.stopType = stopType;
        this.textPaint = textPaint;
        this.backgroundPaint = backgroundPaint;
        this.textOffsetX = textOffsetX;
        this.textOffsetY = textOffsetY;
        this.cornerRadius = cornerRadius;
        this.segments = segments;
        this.extraTimes = timeRanges;
        this.segmentLayout = segmentLayout;
        this.focus = focus;
        this.routePaints = paints;
        this.styles = styles;
        this.highlightedRouteIds = highlightedRouteIds;
        this.metrics = metrics;
        this.selectedIndex = stopIndex;
        this.focusAlpha = alpha;
        this.viewport = viewport;
        this.highlightedWidth = width;
        this.regularWidth = highlightedWidth;
        this.outlineWidth = defaultWidth;
        this.focusedStopIndex = indexA;
        this.stationStrokeWidth = width2;
        this.departureStopIndex = indexB;
        this.arrivalStopIndex = indexC;
        this.endpointWidth = width3;
        this.endpointStrokeWidth = width4;
    }

    /**
     * scope must be an ImageDrawer. The method returns Unit, or null when a focus stop kind has an
     * unmatched ordinal; in that case markers added before it are dropped and no later layer is
     * drawn.
     */
    @Override
    public final Object draw(Object scope) {
        float offsetYF = this.offsetY;
        float scaleFactorFinal = this.scaleFactor;
        PointerConfig config = this.segmentLayout;
        Iterable stops = config.stops;
        // These two colours are reused throughout: labelFill for translucent cap rings and station
        // dots, labelOutline for casings, base stop shapes and inner caps.
        long labelFill = this.metrics.value;
        long labelOutline = this.metrics.page;
        ImageDrawer imageDrawer = (ImageDrawer) scope;
        // t is the drawer's center. It is the pivot for the canvas scale and an input to every
        // transformPoint call, so both coordinate paths agree.
        long t = imageDrawer.center();
        RouteState routeState = this.routeState;
        // showPrimary gates the upper-right lines and showSecondary the upper-left lines. showAll
        // gates the overview endpoints, caps on all segments and the lower-right lines.
        boolean htmlEnabled = routeState.showPrimary;
        boolean fullHtmlEnabled = routeState.showSecondary;
        boolean isHtmlEnabled = routeState.showAll;
        DrawScope drawScope1 = imageDrawer.drawContext();
        // The size is saved along with the canvas so both can be put back once the transformed
        // block ends.
        long saved = drawScope1.size();
        drawScope1.canvas().save();
        Map stopsMap;
        List segments;
        Set highlighted;
        // The route geometry is drawn in map space; the transform is undone before labels and markers.
        try {
            Object drawScopeInstance = drawScope1.transform;
            CanvasScope transform = (CanvasScope) drawScopeInstance;
            transform.translate(offsetYF, scaleFactorFinal);
            transform.scale(offsetX, offsetX, t);
            float[] upperRight = config.upperRight;
            float[] upperLeft = config.upperLeft;
            float[] lowerRight = config.lowerRight;
            Iterable markers = config.markers;
            // This is assigned inside the try but read after it, for station dots and for
            // departure and arrival lookups.
            stopsMap = config.stationsById;
            
            for (Object element : stops) {
                StopEntry stopEntry = (StopEntry) element;
                int index = stopEntry.id;
                Integer sel = this.selectedIndex;
                FocusSegment focus = this.focus;
                StyleSet styles = this.styles;
                
                // Base pass alpha is 0.16 for every stop when focused and 0.22 for unselected
                // stops when a selection exists; otherwise it is 1. For example, with
                // selectedIndex 3, stop 5 gets 0.22 and stop 3 gets 1.
                float alpha = 1.0f;
                if (focus != null) {
                    alpha = 0.16f;
                } else if (sel != null && index != sel.intValue()) {
                    alpha = 0.22f;
                }
                
                imageDrawer.drawShape(stopEntry.shape, DefaultShape.withAlpha(alpha, labelOutline), styles.stopBase);
            }
            
            for (Object element : stops) {
                StopEntry stopEntry = (StopEntry) element;
                int index = stopEntry.id;
                Integer sel = this.selectedIndex;
                boolean isSelected = (sel != null && index == sel.intValue());
                Image drawable = stopEntry.shape;
                long tint = stopEntry.color;
                FocusSegment focus = this.focus;
                
                float alpha;
                // In the tinted pass with focus, all stops use focusAlpha. With a selection, only
                // the selected id stays opaque and gets styles.selectedStop; the rest drop to
                // 0.16. For example, with selection 3, stop 3 gets alpha 1 and stop 5 gets 0.16.
                if (focus != null) alpha = this.focusAlpha;
                else if (sel != null) {
                    if (isSelected) alpha = 1.0f;
                    else alpha = 0.16f;
                } else alpha = 1.0f;
                
                StyleSet styles = this.styles;
                long finalTint = DefaultShape.withAlpha(alpha, tint);
                StrokeStyle stroke = isSelected ? styles.selectedStop : styles.stop;
                imageDrawer.drawShape(drawable, finalTint, stroke);
            }
            
            // All marker outlines are drawn before any inner fill, so no outer ring is painted
            // over a fill that was already drawn.
            if (this.focus != null) {
                for (Object element : markers) {
                    StopMarker marker = (StopMarker) element;
                    imageDrawer.drawShape(marker.shape, labelOutline, this.styles.markerOuter);
                }
                for (Object element : markers) {
                    StopMarker marker = (StopMarker) element;
                    imageDrawer.drawShape(marker.shape, marker.color, this.styles.markerInner);
                }
                // The start cap is a translucent (0.72) labelFill outer ring under an opaque
                // labelOutline inner. The end cap below swaps this: an opaque outer ring and a
                // translucent inner.
                Image entryA = config.focusStart;
                if (entryA != null) {
                    long t72 = DefaultShape.withAlpha(0.72f, labelFill);
                    StyleSet styles2 = this.styles;
                    imageDrawer.drawShape(entryA, t72, styles2.startOuter);
                    long val2 = labelOutline;
                    StyleSet styles3 = this.styles;
                    imageDrawer.drawShape(entryA, val2, styles3.startInner);
                }
                Image entryB = config.focusEnd;
                if (entryB != null) {
                    long val3 = labelOutline;
                    StyleSet styles4 = this.styles;
                    imageDrawer.drawShape(entryB, val3, styles4.endOuter);
                    long t72 = DefaultShape.withAlpha(0.72f, labelFill);
                    StyleSet styles5 = this.styles;
                    imageDrawer.drawShape(entryB, t72, styles5.endInner);
                }
            }
            
            segments = this.segments;
            RoutePaints paints = this.routePaints;
            
            // With showAll, the overview endpoints and caps on every segment are drawn, each cap
            // in its segment's own colour. The lower-right polyline is then stroked outer first,
            // inner second.
            if (isHtmlEnabled) {
                Image entryC = config.overviewStart;
                if (entryC != null) {
                    long t72 = DefaultShape.withAlpha(0.72f, labelFill);
                    StyleSet styles6 = this.styles;
                    imageDrawer.drawShape(entryC, t72, styles6.startOuter);
                    long val2 = labelOutline;
                    StyleSet styles7 = this.styles;
                    imageDrawer.drawShape(entryC, val2, styles7.startInner);
                }
                Image entryD = config.overviewEnd;
                if (entryD != null) {
                    long val3 = labelOutline;
                    StyleSet styles8 = this.styles;
                    imageDrawer.drawShape(entryD, val3, styles8.endOuter);
                    long t72 = DefaultShape.withAlpha(0.72f, labelFill);
                    StyleSet styles9 = this.styles;
                    imageDrawer.drawShape(entryD, t72, styles9.endInner);
                }
                for (Object element : segments) {
                    SegmentEntry segmentEntry = (SegmentEntry) element;
                    SegmentEnds ends = segmentEntry.ends;
                    long convPt = segmentEntry.color;
                    Image imgA = ends.start;
                    if (imgA != null) {
                        StyleSet s7 = this.styles;
                        imageDrawer.drawShape(imgA, convPt, s7.startOuter);
                        StyleSet s8 = this.styles;
                        imageDrawer.drawShape(imgA, labelOutline, s8.startInner);
                    }
                    Image imgB = ends.end;
                    if (imgB != null) {
                        long val3 = labelOutline;
                        StyleSet s9 = this.styles;
                        imageDrawer.drawShape(imgB, val3, s9.endOuter);
                        StyleSet s10 = this.styles;
                        imageDrawer.drawShape(imgB, convPt, s10.endInner);
                    }
                }
                // An empty line array skips both strokes; the same length check guards every
                // polyline below.
                if (lowerRight.length != 0) {
                    StringResources.drawLines(imageDrawer, lowerRight, paints.lowerOuter, this.styles.lowerOuter);
                    StringResources.drawLines(imageDrawer, lowerRight, paints.lowerInner, this.styles.lowerInner);
                }
            }
            
            highlighted = this.highlightedRouteIds;
            // Without showAll, caps are drawn only for segments whose id is highlighted. An empty
            // set skips the loop entirely.
            if (!isHtmlEnabled && !((Collection)highlighted).isEmpty()) {
                for (Object element : segments) {
                    SegmentEntry segmentEntry = (SegmentEntry) element;
                    RouteSegment seg = segmentEntry.segment;
                    long convPt = segmentEntry.color;
                    SegmentEnds ends = segmentEntry.ends;
                    if (highlighted.contains(seg.id)) {
                        Image imgA = ends.start;
                        if (imgA != null) {
                            StyleSet s7 = this.styles;
                            imageDrawer.drawShape(imgA, convPt, s7.startOuter);
                            StyleSet s8 = this.styles;
                            imageDrawer.drawShape(imgA, labelOutline, s8.startInner);
                        }
                        Image imgB = ends.end;
                        if (imgB != null) {
                            long val3 = labelOutline;
                            StyleSet s9 = this.styles;
                            imageDrawer.drawShape(imgB, val3, s9.endOuter);
                            StyleSet s10 = this.styles;
                            imageDrawer.drawShape(imgB, convPt, s10.endInner);
                        }
                    }
                }
            }
            
            // Both outer strokes are drawn before either inner stroke, so where the two polylines
            // overlap, inner lines sit on top of both casings.
            if (fullHtmlEnabled || htmlEnabled) {
                if (fullHtmlEnabled && upperLeft.length != 0) {
                    StringResources.drawLines(imageDrawer, upperLeft, paints.upperLeftOuter, this.styles.upperLeftOuter);
                }
                if (htmlEnabled && upperRight.length != 0) {
                    StringResources.drawLines(imageDrawer, upperRight, paints.upperRightOuter, this.styles.upperRightOuter);
                }
                if (fullHtmlEnabled && upperLeft.length != 0) {
                    StringResources.drawLines(imageDrawer, upperLeft, paints.upperLeftInner, this.styles.upperLeftInner);
                }
                if (htmlEnabled && upperRight.length != 0) {
                    StringResources.drawLines(imageDrawer, upperRight, paints.upperRightInner, this.styles.upperRightInner);
                }
            }
        } catch (Throwable t2) {
            // The saved canvas and size are put back before the exception is rethrown.
            StringFormat.restore(drawScope1, saved);
            throw t2;
        }
        // On success the save is balanced here and the size restored, before any screen-space
        // drawing starts.
        drawScope1.canvas().restore();
        drawScope1.setSize(saved);
        
        // The canvas is back in screen space now, so every position from here on is mapped
        // explicitly with transformPoint.
        for (Object element : this.timestamps) {
            long pt = ((Offset) element).value;
            long conv = ClosableUtils.transformPoint(pt, t, offsetX, offsetYF, scaleFactorFinal);
            ViewTreeViewModelStoreOwner.drawMarker(imageDrawer, PointType.Stop, conv, this.markerStyle);
        }
        
        List labels2 = this.labels;
        if (!labels2.isEmpty()) {
            // Station dots are drawn only when stopType is set. They go under the labels, and only
            // for stations that resolve in stationsById, are not highlighted and fail the route
            // state test.
            if (this.stopType != null) {
                for (Object element : labels2) {
                    int id = ((NetworkStationLabelPlacement) element).stationId;
                    RouteSegment seg = (RouteSegment) stopsMap.get(id);
                    if (seg != null) {
                        boolean val4 = seg.primary;
                        if (!highlighted.contains(seg.id)) {
                            RouteState rs2 = MutableStates.resolveRouteState(this.viewport, false);
                            // valid mirrors the line flags: showAll covers every station,
                            // otherwise primary stations need showPrimary and the rest need
                            // showSecondary. A dot is drawn only when valid is false.
                            boolean valid = rs2.showAll || (val4 ? rs2.showPrimary : rs2.showSecondary);
                            if (!valid) {
                                long conv = ClosableUtils.transformPoint(seg.position, t, offsetX, offsetYF, scaleFactorFinal);
                                float width = val4 ? this.highlightedWidth : this.regularWidth;
                                ImageDrawer.drawCircle(imageDrawer, labelFill, width, conv, null, 0, 120);
                                long val5 = labelOutline;
                                // The inner circle width is the outer width minus outlineWidth,
                                // floored at 0. For example, width 10 with outlineWidth 4 gives 6,
                                // and with outlineWidth 12 it gives 0.
                                float outlineW = width - this.outlineWidth;
                                if (outlineW < 0.0f) outlineW = 0.0f;
                                ImageDrawer.drawCircle(imageDrawer, val5, outlineW, conv, null, 0, 120);
                            }
                        }
                    }
                }
            }
            
            Paint textPaint = this.textPaint;
            // Both paints are required only when there are labels. A null paint throws
            // NullPointerException here.
            Objects.requireNonNull(textPaint);
            Paint bgPaint = this.backgroundPaint;
            Objects.requireNonNull(bgPaint);
            DrawScope scope2 = imageDrawer.drawContext();
            // Labels are drawn straight on the native android Canvas: a rounded background rect,
            // then text offset from its top-left corner by textOffsetX and textOffsetY.
            Canvas canvas = CanvasFactory.nativeCanvas(scope2.canvas());
            for (Object element : labels2) {
                NetworkStationLabelPlacement label = (NetworkStationLabelPlacement) element;
                RectF2 rect = label.bounds;
                float cr = this.cornerRadius;
                canvas.drawRoundRect(rect.left, rect.top, rect.right, rect.bottom, cr, cr, bgPaint);
                String text = label.text;
                canvas.drawText(text, rect.left + this.textOffsetX, rect.top + this.textOffsetY, textPaint);
            }
            // For Station, the first label whose stationId equals focusedStopIndex gets a stroked
            // rounded outline. A null index or no match draws nothing.
            if (this.stopType == TransitType.Station) {
                Iterator labelsIterator = labels2.iterator();
                Object match = null;
                while (labelsIterator.hasNext()) {
                    Object el = labelsIterator.next();
                    NetworkStationLabelPlacement label = (NetworkStationLabelPlacement) el;
                    int id = label.stationId;
                    Integer idVal = this.focusedStopIndex;
                    if (idVal != null && id == idVal.intValue()) {
                        match = el;
                        break;
                    }
                }
                NetworkStationLabelPlacement matchLabel = (NetworkStationLabelPlacement) match;
                if (matchLabel != null) {
                    RectF2 rect = matchLabel.bounds;
                    float cr = this.cornerRadius;
                    // Corner radius packed as two float bits (x in the high half, y in the low half).
                    long packed = (long)Float.floatToRawIntBits(cr) << 32 | (long)Float.floatToRawIntBits(cr) & 0xFFFFFFFFL;
                    // The outline reuses the label's bounds and corner radius, stroked at
                    // stationStrokeWidth in metrics.label colour.
                    imageDrawer.drawRoundRect(this.metrics.label, rect.topLeft(), rect.size(), packed, new StrokeStyle(this.stationStrokeWidth, 0.0f, 0, 0, null, 30));
                }
            }
        }
        
        // Segment dots are in map space again, so the transform is reapplied and then restored in
        // finally, even if drawing throws.
        if (!segments.isEmpty()) {
            DrawScope scope3 = imageDrawer.drawContext();
            long savedState = scope3.size();
            scope3.canvas().save();
            try {
                CanvasScope canvasScope = (CanvasScope) scope3.transform;
                CanvasScope canvasScopeInner = canvasScope;
                canvasScopeInner.translate(offsetYF, scaleFactorFinal);
                canvasScopeInner.scale(offsetX, offsetX, t);
                for (Object element : segments) {
                    SegmentEntry segmentEntry = (SegmentEntry) element;
                    RouteSegment seg = segmentEntry.segment;
                    // Highlighted segments get a dot at each of their points with pointRadius. The
                    // others get one dot at their position with positionRadius.
                    if (highlighted.contains(seg.id)) {
                        for (Object timeRangeObj : seg.points) {
                            Offset range = (Offset) timeRangeObj;
                            long pt = range.value;
                            long convPt = segmentEntry.color;
                            StyleSet s6 = this.styles;
                            ImageDrawer.drawCircle(imageDrawer, convPt, s6.pointRadius, pt, s6.dotStroke, 0, 104);
                        }
                    } else {
                        long pt = seg.position;
                        long convPt = segmentEntry.color;
                        StyleSet s7 = this.styles;
                        ImageDrawer.drawCircle(imageDrawer, convPt, s7.positionRadius, pt, s7.dotStroke, 0, 104);
                    }
                }
            } finally {
                StringFormat.restore(scope3, savedState);
            }
        }
        
        // Markers are first collected in order, then drawn together after the segment dots.
        MutableList points = IndexOverflow.createList();
        PointType pDeparture = PointType.Departure;
        PointType pArrival = PointType.Arrival;
        
        // Without focus, only the departure and arrival stops are added. Each is skipped if its
        // index is null or missing from stationsById.
        if (this.focus == null) {
            Integer idx = this.departureStopIndex;
            if (idx != null) {
                RouteSegment seg = (RouteSegment) stopsMap.get(idx.intValue());
                if (seg != null) {
                    long pt = seg.position;
                    long conv = ClosableUtils.transformPoint(pt, t, offsetX, offsetYF, scaleFactorFinal);
                    points.add(new ValueHolder(pDeparture, new Offset(conv)));
                }
            }
            
            idx = this.arrivalStopIndex;
            if (idx != null) {
                RouteSegment seg = (RouteSegment) stopsMap.get(idx.intValue());
                if (seg != null) {
                    long pt = seg.position;
                    long conv = ClosableUtils.transformPoint(pt, t, offsetX, offsetYF, scaleFactorFinal);
                    points.add(new ValueHolder(pArrival, new Offset(conv)));
                }
            }
        } else {
            List stops2 = config.stopPoints;
            for (Object element : stops2) {
                StopPoint stop = (StopPoint) element;
                PointType type;
                // Stop kind ordinal 0 becomes Departure, 1 Transfer and 2 Arrival. Any other
                // ordinal reports an unmatched branch and draw returns null, skipping all
                // remaining drawing.
                int key = stop.kind.ordinal();
                if (key == 0) {
                    type = pDeparture;
                } else if (key == 1) {
                    type = PointType.Transfer;
                } else {
                    if (key != 2) {
                        AppLogger.noWhenBranchMatched();
                        return null;
                    }
                    type = pArrival;
                }
                long pt = stop.position;
                long conv = ClosableUtils.transformPoint(pt, t, offsetX, offsetYF, scaleFactorFinal);
                points.add(new ValueHolder(type, new Offset(conv)));
            }
        }
        
        List readOnly = IndexOverflow.build(points);
        MarkerStyle markerStyle = this.markerStyle;
        Iterator itPoints = readOnly.listIterator(0);
        
        // The read-only list's iterator is cast to OperationMatcher. Markers are drawn in
        // insertion order, so arrival is painted over departure if they overlap.
        OperationMatcher matcher = (OperationMatcher) itPoints;
        while (matcher.hasNext()) {
            Object element = matcher.next();
            ValueHolder point = (ValueHolder) element;
            ViewTreeViewModelStoreOwner.drawMarker(imageDrawer, (PointType) point.first, ((Offset) point.second).value, markerStyle);
        }
        
        // Endpoint rings come last, on top of all markers. Each is an unfilled circle in
        // metrics.label colour, stroked at endpointStrokeWidth.
        for (Object element : this.extraTimes) {
            long pt = ((Offset) element).value;
            StrokeStyle stroke = new StrokeStyle(this.endpointStrokeWidth, 0.0f, 0, 0, null, 30);
            ImageDrawer.drawCircle(imageDrawer, this.metrics.label, this.endpointWidth, ClosableUtils.transformPoint(pt, t, offsetX, offsetYF, scaleFactorFinal), stroke, 0, 104);
        }
        
        return Unit.INSTANCE;
    }
}
