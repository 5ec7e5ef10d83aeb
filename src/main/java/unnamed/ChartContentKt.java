/*
 * Draws a route plan on a map chart. ChartContent reads the plan from a RouteMapState, turns its
 * station ids into endpoints with toRoutes, and projects them and the plan's transfer stations
 * through the viewport projection. It then hands the screen points and markers to
 * ChartCanvas.render. Each derived value is cached in the composer and rebuilt only when its
 * inputs change, and a ChartEffectJob is launched with the mode, focus, selection, highlight,
 * measured size and routes among its keys. buildLayout separately derives layout boxes from a
 * packed container size for TimestampUtil.toRequest.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ChartContentKt {
    public static final long DEFAULT_SIZE = IconCatalog.packColor(1560268288);
    public static final float ICON_SIZE;

    static {
        ICON_SIZE = 32.0f;
    }

    /**
     * A mode of 0 empties both the point list and the marker list, but the effect still runs.
     * changed holds the caller's change bits and is passed on unchanged to each restart block.
     */
    public static final void ChartContent(RouteMapState state, int mode, int focusIndex, ViewModifier modifier, ComposeContext composer, int changed) {
        state.getClass();
        composer.startGroup(1983778316);
        // Each argument adds its own bits to dirty: state adds 4 if the composer reports it
        // changed and 2 otherwise, mode adds 32 or 16, and focusIndex adds 256 or 128. Later tests
        // such as modeBits == 32 read these bits back instead of asking the composer again.
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changedInt(mode) ? 32 : 16) | (composer.changedInt(focusIndex) ? 256 : 128);
        // On a skip, the composer jumps to the group end and no cached value is touched.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            RoutePlanSnapshot plan = state.plan();
            // Without a plan nothing is drawn. The group is closed here and the scope still gets a
            // restart block, because the common ending below is not reached.
            if (plan == null) {
                RestartScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateBlock = new ChartContentRestart(state, mode, focusIndex, modifier, changed, (byte) 0);
                }
                return;
            }
            TextMeasurerHandle measurer = MeasureUtils.rememberMeasurer(composer);
            MapProjection projection = state.viewport().projection;
            boolean planChanged = composer.changedObject(plan);
            Object routesValue = composer.rememberedValue();
            EmptyMarker empty = ComposerMarkers.EMPTY;
            // Rebuilt only when the plan object changed or nothing is stored yet (EMPTY). The
            // cached values below follow the same pattern.
            if (planChanged || routesValue == empty) {
                routesValue = toRoutes(plan);
                composer.updateRememberedValue(routesValue);
            }
            List routes = (List) routesValue;
            boolean planChangedForTransfers = composer.changedObject(plan);
            Object transfersValue = composer.rememberedValue();
            if (planChangedForTransfers || transfersValue == empty) {
                transfersValue = plan.transfers();
                composer.updateRememberedValue(transfersValue);
            }
            Iterable transfers = (List) transfersValue;
            // Created once with PackedSize(0). Later passes reuse the same state, which
            // SizeCapture is built around and whose value feeds keys[2].
            Object sizeValue = composer.rememberedValue();
            if (sizeValue == empty) {
                sizeValue = MutableStates.mutableStateOf(new PackedSize(0L));
                composer.updateRememberedValue(sizeValue);
            }
            Object[] keys = new Object[7];
            MutableValue size = (MutableValue) sizeValue;
            DensityConverter density = (DensityConverter) composer.consume(Locals.DENSITY);
            float labelSize = density.dpToPx(14.0F);
            Integer selected = (Integer) state.selectedIndex.getValue();
            Integer highlighted = state.highlightedIndex();
            keys[0] = mode;
            long packedSize = ((PackedSize) size.getValue()).packed;
            PackedSize sizeKey = new PackedSize(packedSize);
            Integer focusKey = focusIndex;
            keys[1] = selected;
            keys[2] = sizeKey;
            keys[3] = routes;
            keys[4] = focusKey;
            keys[5] = density;
            keys[6] = highlighted;
            int modeBits = dirty & 0x70;
            // (dirty & 0xe) == 4 reuses the state bit from dirty, and changedInstance is called
            // only when that bit is not set.
            boolean effectChanged = modeBits == 32 | (dirty & 0x380) == 256 | composer.changedObject(highlighted) | composer.changedObject(selected) | ((dirty & 0xe) == 4 || composer.changedInstance(state))
                    | composer.changedInstance(routes) | composer.changedObject(density) | composer.changedInstance(projection);
            Object effect = composer.rememberedValue();
            if (effectChanged || effect == empty) {
                effect = new ChartEffectJob(mode, focusIndex, highlighted, selected, state, routes, density, projection, size, null);
                composer.updateRememberedValue(effect);
            }
            RouteUiKt.launchEffect(keys, (SuspendFunction2) effect, composer);
            int version = projection.version();
            long center = projection.center();
            int width = projection.width();
            float zoom = projection.zoom();
            int height = projection.height();
            // Points are reprojected when the plan, the mode bit or any of the five projection
            // readings change, so a change of center or zoom rebuilds them even if the routes did
            // not change.
            boolean pointsChanged = composer.changedObject(plan) | modeBits == 32 | composer.changedInt(version) | composer.changedLong(center) | composer.changedInt(width) | composer.changedFloat(zoom) | composer.changedInt(height);
            Object pointsValue = composer.rememberedValue();
            Object emptyList = EmptyLists.EMPTY;
            if (pointsChanged || pointsValue == empty) {
                if (mode == 0) {
                    pointsValue = emptyList;
                } else {
                    ArrayList points = new ArrayList();
                    Iterator iterator = routes.iterator();
                    while (iterator.hasNext()) {
                        ScreenPoint point = projection.project((Endpoint) iterator.next());
                        // The packed long holds one float in its high 32 bits and one in its low
                        // 32 bits. Math.abs(NaN) <= Float.MAX_VALUE is false, so NaN fails the
                        // test as well as either infinity. For example, a high half of
                        // Float.POSITIVE_INFINITY gives Infinity > MAX_VALUE, and the point is
                        // dropped.
                        long packed;
                        // Drop points whose projected coordinates are not finite.
                        if (point == null
                                || !(Math.abs(Float.intBitsToFloat((int) ((packed = point.packed) >> 32))) <= Float.MAX_VALUE)
                                || !(Math.abs(Float.intBitsToFloat((int) (packed & 0xffffffffL))) <= Float.MAX_VALUE)) {
                            point = null;
                        }
                        if (point != null) {
                            points.add(point);
                        }
                    }
                    pointsValue = points;
                }
                composer.updateRememberedValue(pointsValue);
            }
            List points = (List) pointsValue;
            boolean markersChanged = composer.changedObject(plan) | modeBits == 32 | composer.changedInt(version) | composer.changedLong(center) | composer.changedInt(width) | composer.changedFloat(zoom) | composer.changedInt(height);
            Object markersValue = composer.rememberedValue();
            if (markersChanged || markersValue == empty) {
                Object markersResult = emptyList;
                // Mode 0 keeps the shared empty list for markers, as it does for points.
                if (mode != 0) {
                    ArrayList markers = new ArrayList();
                    markersResult = markers;
                    // A transfer is left out, rather than causing a failure, if its station is not
                    // found in StationRepository.current(), if its endpoint projects to null, or
                    // if its point is not finite.
                    for (TransferItem item : (Iterable<TransferItem>) transfers) {
                        int stationId = item.stationId;
                        StationRepository repository = StationRepository.INSTANCE;
                        StationInfo stationInfo = StationRepository.current().stations.find(stationId);
                        Endpoint endpoint = stationInfo == null ? null : new Endpoint(stationInfo.lineId, stationInfo.stopId, 0);
                        TransferMarker marker;
                        if (endpoint == null) {
                            marker = null;
                        } else {
                            ScreenPoint point = projection.project(endpoint);
                            if (point != null) {
                                long packed = point.packed;
                                if (!(Math.abs(Float.intBitsToFloat((int) (packed >> 32))) <= Float.MAX_VALUE)
                                        || !(Math.abs(Float.intBitsToFloat((int) (packed & 0xffffffffL))) <= Float.MAX_VALUE)) {
                                    point = null;
                                }
                                if (point != null) {
                                    TransferKind kind = item.kind;
                                    marker = new TransferMarker(kind, point);
                                } else {
                                    marker = null;
                                }
                            } else {
                                marker = null;
                            }
                        }
                        if (marker != null) {
                            markers.add(marker);
                        }
                    }
                }
                composer.updateRememberedValue(markersResult);
                markersValue = markersResult;
            }
            List markers = (List) markersValue;
            Object sizeCapture = composer.rememberedValue();
            // Kept from the first pass, so the callback passed to onSizeChanged is the same object
            // on every pass.
            if (sizeCapture == empty) {
                sizeCapture = new SizeCapture(size, (byte) 20);
                composer.updateRememberedValue(sizeCapture);
            }
            ViewModifier sizedModifier = IndexOverflow.onSizeChanged(modifier, (ActionCallback) sizeCapture);
            // The cached lists keep their identity until they are rebuilt, so the draw callback
            // survives passes in which only unrelated inputs changed.
            boolean drawChanged = composer.changedInstance(points) | composer.changedFloat(labelSize) | composer.changedInstance(markers) | composer.changedInstance(measurer);
            Object draw = composer.rememberedValue();
            if (drawChanged || draw == empty) {
                draw = new ChartDraw(points, labelSize, markers, measurer, (byte) 0);
                composer.updateRememberedValue(draw);
            }
            ChartCanvas.render(sizedModifier, (ActionCallback) draw, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.updateBlock = new ChartContentRestart(state, mode, focusIndex, modifier, changed, (byte) 1);
    }

    /**
     * When there is a gap, the high 32 bits of containerSize are carried into the fitted size. The
     * low 32 bits, minus the rounded anchor width, give the gap.
     */
    public static final TileRequest buildLayout(List endpoints, long containerSize, int anchorIndex, DensityConverter density) {
        endpoints.getClass();
        // A negative anchorIndex counts as 0.
        float maxLabelWidth = anchorIndex < 0 ? 0 : anchorIndex;
        float startPadding;
        float endPadding;
        float bottomPadding;
        LayoutBox layoutBox = new LayoutBox(startPadding = density.dpToPx(40.0f), density.dpToPx(72.0f), endPadding = density.dpToPx(40.0f), bottomPadding = density.dpToPx(ICON_SIZE));
        // Example: a low half of 800 and an anchorIndex of 120 give a gap of 680. An anchorIndex
        // of 900 gives -100, which is clamped to 0 below, and the first box is then copied instead
        // of fitted.
        int anchorGap = (int) (containerSize & 4294967295L) - CoroutineLaunch.roundToInt(maxLabelWidth);
        if (anchorGap < 0) {
            anchorGap = 0;
        }
        if (anchorGap == 0) {
            layoutBox = LayoutBox.copy(layoutBox, 0.0f, 0.0f, 5);
        } else {
            LayoutBox anchorBox = new LayoutBox(startPadding, density.dpToPx(56.0f), endPadding, bottomPadding);
            // Example: a high half of 400 and a gap of 680 pack to (400L << 32) | 680.
            long tileSize = ((long) ((int) (containerSize >> 32))) << 32;
            long anchorSize = anchorGap & 0xFFFFFFFFL;
            layoutBox = TimestampUtil.fitInside(tileSize | anchorSize, layoutBox, anchorBox);
        }
        // The final box carries maxLabelWidth plus the fitted box's bottom value, and toRequest
        // also receives the original containerSize.
        return TimestampUtil.toRequest(endpoints, containerSize, LayoutBox.copy(layoutBox,  0.0f, maxLabelWidth + layoutBox.bottom, 7));
    }

    /**
     * Station ids with no entry found are skipped, so the result can be shorter than stationIds
     * while keeping its order. Each id reads StationRepository.current() afresh.
     */
    public static final ArrayList toRoutes(RoutePlanSnapshot routePlanSnapshot) {
        Iterable stationIds = routePlanSnapshot.stationIds();
        ArrayList arrayList = new ArrayList();
        for (Object obj : stationIds) {
            int intValue = ((Number) obj).intValue();
            StationRepository repository = StationRepository.INSTANCE;
            StationInfo stationInfo = StationRepository.current().stations.find(intValue);
            Endpoint endpoint = stationInfo == null ? null : new Endpoint(stationInfo.lineId, stationInfo.stopId, 0);
            if (endpoint != null) {
                arrayList.add(endpoint);
            }
        }
        return arrayList;
    }
}
