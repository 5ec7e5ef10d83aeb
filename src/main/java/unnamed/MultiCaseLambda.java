/*
 * One callback class serves many unrelated call sites. caseId, fixed at construction, selects a
 * branch of invoke, and each branch casts the four captured slots and the single argument to its
 * own types. Branches cover wiring a network link, tracking a set member, stepping animations from
 * a frame time, summing segment extents, installing scheduler observers, consuming per-frame
 * deltas, filtering by display mode, hit testing a map tap, rendering a document page, picking
 * nearby stations, selecting a tab and filling a lazy row of routes. Most branches return Unit;
 * some return a new object, a Boolean, a Bitmap or null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.location.Location;
import android.util.Size;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MultiCaseLambda implements ActionCallback {
    /**
     * Branch selector read by invoke; values 0 to 10 have their own case, and any other value
     * falls to the default branch.
     */
    public final byte caseId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The slot types must match what the chosen caseId's branch casts them to, or invoke throws
     * ClassCastException.
     */
    public MultiCaseLambda(Object first, Object second, Object third, Object fourth, byte id) {
        caseId = id;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Fixes caseId to 3 and stores the running-total list, the counter box, the list whose size
     * bounds the counter and the orientation source in the four slots.
     */
    public MultiCaseLambda(ArrayList cum, IntBox prev, List $this$forEachIndexed, int index, OrientationSource size) {
        caseId = 3;
        this.first = cum;
        this.second = prev;
        this.third = $this$forEachIndexed;
        this.fourth = size;
    }

    /**
     * The argument's type also depends on caseId: for example a Long frame time in case 2, an
     * Integer in case 6, a location in case 9 and a lazy list scope in the default branch.
     */
    @Override
    public final Object invoke(Object displayModes) {
        byte caseId = this.caseId;
        // Reference value compared against display modes in cases 6 and 7.
        ViewportMode displayMode = ViewportMode.Detail;
        final Unit unit = Unit.INSTANCE;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (caseId) {
            case 0: {
                SegmentSource source = (SegmentSource) first;
                PlanSnapshot plan = (PlanSnapshot) second;
                ImpressionTarget target = (ImpressionTarget) third;
                RouteMap routeMap = (RouteMap) fourth;
                TextHolder h = (TextHolder) displayModes;
                // Nothing is wired when the source is disabled, but a Listener is still returned.
                if (source.isEnabled()) {
                    StateSource _state = source.state;
                    PointerSource pointer = source.primarySource;
                    PointerSource set = source.secondarySource;
                    // The ref is handed to the dispatcher while still empty and only gets the new
                    // link at the end. At construction time the dispatcher therefore sees an empty
                    // ref; the link becomes visible through it only after the assignment below.
                    ObjectRef link = new ObjectRef();
                    ActionDispatcher bootstrapServerAddresses = new ActionDispatcher(_state, pointer, link, (byte) 29);
                    LinkedSource network = plan.network;
                    network.attach(target, routeMap, bootstrapServerAddresses, set);
                    SegmentLink newLink = new SegmentLink(plan, network);
                    // The same new link is published in three places: the plan's current link, the
                    // shared ref and the source.
                    plan.currentLink.set(newLink);
                    link.element = newLink;
                    source.link = newLink;
                }

                return new Listener((byte) 1);
            }
            case 1: {
                Set items = (Set) first;
                Set screens = (Set) third;
                MutableState _isSliderAtEnd = (MutableState) fourth;
                TextHolder it = (TextHolder) displayModes;
                // Set.add leaves the set unchanged if second is already present; the returned
                // ItemState receives the set itself together with that element.
                items.add(second);
                return new ItemState(items, second, screens, _isSliderAtEnd);
            }
            case 2: {
                MutableState cascadingIntParameterName = (MutableState) first;
                FrameSource imageId = (FrameSource) second;
                ValueHolder4 $this$fixedRateTimeSource = (ValueHolder4) third;
                SourceOwner it = (SourceOwner) fourth;
                // The argument is the frame time. It becomes animationTime unless the state holds
                // a non-null LazyValue, whose number then takes its place.
                long customScheme = ((Long) displayModes).longValue();
                LazyValue mobileAnalyticsPostUrl = (LazyValue) cascadingIntParameterName.getValue();
                long animationTime;
                if (mobileAnalyticsPostUrl != null) {
                    animationTime = ((Number) mobileAnalyticsPostUrl.getValue()).longValue();
                } else {
                    animationTime = customScheme;
                }

                long baseUrl = imageId.startTime;
                SeriesHolder $this$forEach = imageId.animations;
                // restart every animation when not started yet or when the duration scale changed
                if (baseUrl == Long.MIN_VALUE || $this$fixedRateTimeSource.value != StringUtil.durationScale(it.getSource())) {
                    // A restart stores the frame time, not animationTime, as the group start, and
                    // flags every tracker so it re-anchors on its next step.
                    imageId.startTime = customScheme;
                    Object[] fps = $this$forEach.content;
                    int simpleFunctions = $this$forEach.size;

                    for(int index = 0; index < simpleFunctions; ++index) {
                        Tracker file = (Tracker)fps[index];
                        file.startPending = true;
                    }

                    $this$fixedRateTimeSource.value = StringUtil.durationScale(it.getSource());
                }

                float scale = $this$fixedRateTimeSource.value;
                // A zero scale jumps each tracker straight to its animation's target value and
                // leaves it pending, without touching runningState.
                if (scale == 0.0F) {
                    Object[] entries = $this$forEach.content;
                    int path = $this$forEach.size;

                    for(int inputStream = 0; inputStream < path; ++inputStream) {
                        Tracker precedingCodePoints = (Tracker)entries[inputStream];
                        Object it$iv$iv = precedingCodePoints.animation.targetValue;
                        precedingCodePoints.valueState.setValue(it$iv$iv);
                        precedingCodePoints.startPending = true;
                    }
                } else {
                    // Example: animationTime 1000, startTime 400 and scale 2.0 give playTime (1000
                    // - 400) / 2 = 300; the cast truncates any fraction.
                    long playTime = (long)((float)(animationTime - imageId.startTime) / scale);
                    Object[] entries = $this$forEach.content;
                    int fileType = $this$forEach.size;

                    boolean allFinished = true;
                    for(int index = 0; index < fileType; ++index) {
                        Tracker _isPlaying = (Tracker)entries[index];
                        boolean finished = _isPlaying.finished;
                        if (!finished) {
                            _isPlaying.owner.activeState.setValue(Boolean.FALSE);
                            // A pending tracker takes the current playTime as its own start, so
                            // its first elapsed value is 0.
                            if (_isPlaying.startPending) {
                                _isPlaying.startPending = false;
                                _isPlaying.startTime = playTime;
                            }

                            long elapsed = playTime - _isPlaying.startTime;
                            Object tabEntry = _isPlaying.animation.valueAt(elapsed);
                            _isPlaying.valueState.setValue(tabEntry);
                            // Once a tracker is finished it is skipped on later frames and keeps
                            // its last value.
                            finished = _isPlaying.animation.isFinishedAt(elapsed);
                            _isPlaying.finished = finished;
                        }

                        if (!finished) {
                            allFinished = false;
                        }
                    }

                    // runningState becomes false only when every tracker is finished; with no
                    // trackers it is also false.
                    imageId.runningState.setValue(!allFinished);
                }
                return unit;
            }
            case 3: {
                ArrayList cum = (ArrayList) first;
                IntBox prev = (IntBox) second;
                List $this$forEachIndexed = (List) third;
                OrientationSource size = (OrientationSource) fourth;
                SegmentLayout drawIndex = (SegmentLayout) displayModes;
                int total = 0;
                Segments segments = drawIndex.segments;
                // A layout with no segments gives a total of 0, which is still added to cum and
                // still advances the counter.
                int count = segments != null ? segments.count() : 0;

                // sum the extents along the main axis; sizes are packed as width << 32 | height
                for(int index = 0; index < count; ++index) {
                    Segments current = drawIndex.segments;
                    // Vertical takes the low 32 bits and any other orientation takes the high
                    // bits; for a packed size of (120 << 32) | 45 that is 45 or 120.
                    long extent = size.orientation == Orientation.Vertical ? (current != null ? current.sizeAt(index) : 0L) & 4294967295L : (current != null ? current.sizeAt(index) : 0L) >> 32;
                    total += (int) extent;
                }

                if (cum != null) {
                    // cum may be null, in which case the total is computed but not recorded.
                    cum.add(Integer.valueOf(total));
                }

                // The counter advances by one per call but does not advance once it equals the
                // list size.
                if (prev.value != $this$forEachIndexed.size()) {
                    prev.value++;
                }
                return unit;
            }
            case 4: {
                LazyPrefetchScheduler scheduler = (LazyPrefetchScheduler) first;
                ItemProvider2 state = (ItemProvider2) second;
                PlanProvider uiState = (PlanProvider) third;
                SourceHolder analytics = (SourceHolder) fourth;
                TextHolder it = (TextHolder) displayModes;
                // Replaces any previous observer list on the scheduler; the returned Releasable is
                // built around the same scheduler.
                scheduler.observers = new ObserverList(state, uiState, analytics);
                return new Releasable(scheduler, (byte) 8);
            }
            case 5: {
                ValueHolder4 $this$fixedRateTimeSource = (ValueHolder4) first;
                Evaluator target = (Evaluator) second;
                Renderer spring = (Renderer) third;
                EventHandler onFinished = (EventHandler) fourth;
                FrameCallbackFlag frameTimeFlow = (FrameCallbackFlag) displayModes;
                float currentTime = ((Number) frameTimeFlow.valueState.getValue()).floatValue();
                // delta is how far the frame value has moved past the amount already applied,
                // which is kept in the value holder.
                float delta = currentTime - $this$fixedRateTimeSource.value;
                if (!ByteUtils.isNearZero(delta)) {
                    // stop when the target did not take the whole delta
                    if (!ByteUtils.isNearZero(delta - target.consume(spring, delta))) {
                        frameTimeFlow.cancel();
                        return unit;
                    }

                    // Example: applied 10 and frame value 14 give delta 4. If the target consumes
                    // all 4 the applied value becomes 14; if it consumes 3, the remaining 1
                    // cancels the flow and the value stays 10.
                    $this$fixedRateTimeSource.value += delta;
                }

                // Runs after any successful consume and also when delta was near zero, so the
                // finish check sees the updated applied value.
                if ((Boolean) onFinished.handle($this$fixedRateTimeSource.value)) {
                    frameTimeFlow.cancel();
                }

                return unit;
            }
            case 6: {
                ViewportMode displayMode$inlined = (ViewportMode) first;
                LineLabel lineName$inlined = (LineLabel) second;
                Integer circleIcon$inlined = (Integer) third;
                StopType stopType$inlined = (StopType) fourth;
                int units = (Integer) displayModes;
                // path records whether lineName$inlined is non-null.
                boolean path = lineName$inlined != null;
                boolean stationOnly = !path && stopType$inlined == StopType.Station;
                // True for a station with no line label. Otherwise it is true only in the Detail
                // mode, and then either with no line label or when units equals the circle icon.
                // Example: label present, Detail, icon 3 and units 3 give true; units 4 or a null
                // icon give false.
                return stationOnly || displayMode$inlined == displayMode && (!path || circleIcon$inlined != null && units == circleIcon$inlined);
            }
            case 7: {
                PointerConfig $this$map = (PointerConfig) first;
                LazyValue viewportStateFlow = (MutableState) second;
                LazyValue onLabelClick = (MutableState) third;
                LazyValue tileProviderFlow = (MutableState) fourth;
                PackedOffset viewport = (PackedOffset) displayModes;
                ViewportState viewportState = (ViewportState) viewportStateFlow.getValue();
                // screenSize holds the width in the high 32 bits and the height in the low; for
                // 1080 by 1920 the center computed next is 540.0 and 960.0.
                long screenSize = viewportState.screenSize;
                // screen center, packed as the raw bits of two floats
                long center = (long) Float.floatToRawIntBits((float) ((int) (screenSize >> 32)) / 2.0F) << 32
                        | (long) Float.floatToRawIntBits((float) ((int) (screenSize & 4294967295L)) / 2.0F) & 4294967295L;
                Iterable vx = viewportState.labels;
                long position = viewport.packed;
                float zoom = viewportState.scale;
                long offset = viewportState.offset;
                ViewportMode displayMode$iv = viewportState.displayMode;
                Set selected = viewportState.selectedIds;
                // When locked is true, line candidates come from a SearchBlock over the map data,
                // and every fallback search after the label lookup is skipped.
                boolean animationTime = viewportState.locked;
                float hitRadius = viewportState.hitRadius;
                float d = viewportState.stopRadius;
                List hitTestRadius = $this$map.lineGeometries;
                // The threshold handed on is the square of hitRadius; a radius of 12 gives 144.
                float radiusScaled = hitRadius * hitRadius;
                IterableSource source;
                if (animationTime) {
                    SearchBlock fillColor = new SearchBlock($this$map, null, (byte) 0);
                    source = new IterableWrapper(fillColor, (byte) 1);
                } else {
                    IterableWrapper sequence1 = new IterableWrapper(hitTestRadius, (byte) 0);
                    ThresholdPredicate geometry = new ThresholdPredicate((byte) 3);
                    source = new FlowOperator(sequence1, geometry);
                }

                // The first pass filters candidates with a KeyComparator over the selected ids and
                // maps each to a MatchPair relative to the tap position through DistanceMapper. It
                // then drops those failing the ScaleThreshold and takes the minimum under the
                // comparator.
                KeyComparator filter = new KeyComparator(selected, (byte) 0);
                SequenceExtensionsHolder filtered = new SequenceExtensionsHolder(source, true, filter);
                DistanceMapper map = new DistanceMapper(center, zoom, offset, position, (byte) 1);
                FlowOperator mapped = new FlowOperator(filtered, map);
                ScaleThreshold scale = new ScaleThreshold(radiusScaled, (byte) 1);
                SequenceExtensionsHolder filter1 = new SequenceExtensionsHolder(mapped, true, scale);
                ComparatorByte hitPoint = new ComparatorByte((byte) 17);
                KeyComparator2 minByOrNull = new KeyComparator2(hitPoint, (byte) 21);
                MatchPair greaterThan = (MatchPair) SequenceExtensions.minWithOrNull(filter1, minByOrNull);
                // The chosen MatchPair's first element is the hit id; with no candidate, p stays
                // null and the fallbacks run.
                Integer p = greaterThan != null ? (Integer) greaterThan.first : null;
                if (p == null) {
                    // Fallback one: the first label whose id is selected and whose bounds contain
                    // the tap position.
                    Iterator iterator = vx.iterator();

                    Object match;
                    NetworkStationLabelPlacement defaultStabilityDurationMs;
                    while(true) {
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }

                        match = iterator.next();
                        defaultStabilityDurationMs = (NetworkStationLabelPlacement) match;
                        if (selected.contains(defaultStabilityDurationMs.id) && defaultStabilityDurationMs.bounds.contains(position)) {
                            break;
                        }
                    }

                    defaultStabilityDurationMs = (NetworkStationLabelPlacement) match;
                    p = defaultStabilityDurationMs != null ? defaultStabilityDurationMs.id : null;
                    // The remaining fallbacks run only when nothing has matched yet and the view
                    // is not locked; the Detail mode and the other modes search differently.
                    if (p == null && !animationTime) {
                        if (displayMode$iv == displayMode) {
                            // In Detail mode the search tries any label containing the position,
                            // then station geometries, then area geometries, each taken only if
                            // the previous search found nothing.
                            iterator = vx.iterator();

                            while(true) {
                                if (!iterator.hasNext()) {
                                    match = null;
                                    break;
                                }

                                match = iterator.next();
                                if (((NetworkStationLabelPlacement) match).bounds.contains(position)) {
                                    break;
                                }
                            }

                            NetworkStationLabelPlacement hit = (NetworkStationLabelPlacement) match;
                            if (hit != null) {
                                p = hit.id;
                            } else {
                                List fillOpacity = $this$map.stationGeometries;
                                IterableWrapper sequence3 = new IterableWrapper(fillOpacity, (byte) 0);
                                DistanceMapper stationMapper = new DistanceMapper(center, zoom, offset, position, (byte) 2);
                                FlowOperator stationDistances = new FlowOperator(sequence3, stationMapper);
                                ScaleThreshold stationThreshold = new ScaleThreshold(radiusScaled, (byte) 2);
                                SequenceExtensionsHolder sequence4 = new SequenceExtensionsHolder(stationDistances, true, stationThreshold);
                                ComparatorByte stationOrder = new ComparatorByte((byte) 18);
                                KeyComparator2 stationComparator = new KeyComparator2(stationOrder, (byte) 22);
                                MatchPair stationHit = (MatchPair) SequenceExtensions.minWithOrNull(sequence4, stationComparator);
                                p = stationHit != null ? (Integer) stationHit.first : null;
                                if (p == null) {
                                    List technicalDesignArea = $this$map.areaGeometries;
                                    IterableWrapper sequence5 = new IterableWrapper(technicalDesignArea, (byte) 0);
                                    DistanceMapper array = new DistanceMapper(center, zoom, offset, position, (byte) 3);
                                    FlowOperator areaDistances = new FlowOperator(sequence5, array);
                                    // Areas use the squared stopRadius as their threshold instead
                                    // of the hit radius.
                                    ScaleThreshold areaThreshold = new ScaleThreshold(d * d, (byte) 3);
                                    SequenceExtensionsHolder sequence6 = new SequenceExtensionsHolder(areaDistances, true, areaThreshold);
                                    ComparatorByte areaOrder = new ComparatorByte((byte) 19);
                                    KeyComparator2 areaComparator = new KeyComparator2(areaOrder, (byte) 23);
                                    MatchPair areaHit = (MatchPair) SequenceExtensions.minWithOrNull(sequence6, areaComparator);
                                    p = areaHit != null ? (Integer) areaHit.first : null;
                                }
                            }
                        } else {
                            // Other modes search line geometries. Ordinal 1 filters them first and
                            // ordinal 2 uses all of them. Ordinals 0 and 3 leave an empty source,
                            // so nothing matches. Any other ordinal reports and returns null
                            // without calling either callback.
                            int ordinal = displayMode$iv.ordinal();
                            IterableSource candidates = EmptySource.INSTANCE;
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    if (ordinal != 2) {
                                        if (ordinal != 3) {
                                            AppLogger.reportUnhandled();
                                            return null;
                                        }
                                    } else {
                                        candidates = new IterableWrapper(hitTestRadius, (byte) 0);
                                    }
                                } else {
                                    IterableWrapper sequence2 = new IterableWrapper(hitTestRadius, (byte) 0);
                                    ThresholdPredicate visibleFilter = new ThresholdPredicate((byte) 4);
                                    candidates = new SequenceExtensionsHolder(sequence2, true, visibleFilter);
                                }
                            }

                            DistanceMapper label = new DistanceMapper(center, zoom, offset, position, (byte) 0);
                            FlowOperator textPaint = new FlowOperator(candidates, label);
                            ScaleThreshold fontSizeSp = new ScaleThreshold(radiusScaled, (byte) 0);
                            SequenceExtensionsHolder chunkedMiddle = new SequenceExtensionsHolder(textPaint, true, fontSizeSp);
                            ComparatorByte stationMarkers = new ComparatorByte((byte) 20);
                            KeyComparator2 hitTest = new KeyComparator2(stationMarkers, (byte) 24);
                            MatchPair closest = (MatchPair) SequenceExtensions.minWithOrNull(chunkedMiddle, hitTest);
                            p = closest != null ? (Integer) closest.first : null;
                        }
                    }
                }

                // A miss calls the no-argument callback held in onLabelClick; a hit passes the id
                // to the callback held in tileProviderFlow; an unset callback does nothing.
                if (p == null) {
                    Callback perLabelConfig = (Callback) onLabelClick.getValue();
                    if (perLabelConfig != null) {
                        perLabelConfig.invoke();
                    }
                } else {
                    ActionCallback styleState = (ActionCallback) tileProviderFlow.getValue();
                    if (styleState != null) {
                        styleState.invoke(p);
                    }
                }
                return unit;
            }
            case 8: {
                Rect rect = (Rect) first;
                PageRequest imageId = (PageRequest) second;
                Size size = (Size) third;
                CancelSignal cancellationSignal = ((PdfDocumentLoader) fourth).signal;
                PlacementPresenter renderer = (PlacementPresenter) displayModes;
                Bitmap viewBitmap;
                // Without a rect the whole page is rendered at the target size. With one,
                // renderRegion gets the region's size, the full target size and the region's left
                // and top offsets.
                if (rect == null) {
                    viewBitmap = renderer.renderPage(imageId.page, size.getWidth(), size.getHeight(), cancellationSignal);
                    if (viewBitmap == null) {
                        // A null result is replaced by a blank ARGB_8888 bitmap of the requested
                        // size filled with -1, which is opaque white.
                        viewBitmap = Bitmap.createBitmap(size.getWidth(), size.getHeight(), Bitmap.Config.ARGB_8888);
                        viewBitmap.getClass();
                        viewBitmap.eraseColor(-1);
                    }
                } else {
                    int left = rect.left;
                    int top = rect.top;
                    viewBitmap = renderer.renderRegion(imageId.page, rect.width(), rect.height(), size.getWidth(), size.getHeight(), left, top, cancellationSignal);
                    if (viewBitmap == null) {
                        // The region fallback uses the rect's size, not the full target size.
                        viewBitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
                        viewBitmap.getClass();
                        viewBitmap.eraseColor(-1);
                    }
                }

                return viewBitmap;
            }
            case 9: {
                StationHolder networkState = (StationHolder) first;
                Callback clusteringZoomThreshold = (Callback) second;
                Map stationRouteLabels = (Map) third;
                MutableState _mapStationMarkers = (MutableState) fourth;
                Location location = (Location) displayModes;
                // getClass fails fast with a NullPointerException when no location is passed.
                location.getClass();
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                List stationById = (List) networkState.stations;
                IterableWrapper sequence1 = Collections2.asSequence(stationById);
                Formatter2Helper formatter = new Formatter2Helper((byte) 0);
                // Stations pass a first filter and are mapped to NearbyStation values against the
                // latitude and longitude. They then pass a second filter and a comparator-based
                // step, and at most four are kept.
                SequenceExtensionsHolder sequence2 = new SequenceExtensionsHolder(sequence1, true, formatter);
                ScaleMapper build = new ScaleMapper(latitude, longitude);
                FlowOperator scale = new FlowOperator(sequence2, build);
                Formatter2Helper rotation = new Formatter2Helper((byte) 1);
                SequenceExtensionsHolder isPlaying = new SequenceExtensionsHolder(scale, true, rotation);
                ComparatorByte cumulativeTraffic = new ComparatorByte((byte) 8);
                KeyComparator2 trip = new KeyComparator2(cumulativeTraffic, (byte) 16);
                FlowOperator domain = new FlowOperator(isPlaying, trip, (byte) 4);
                Iterable favoriteStations = SequenceExtensions.toList(SequenceExtensions.take(domain, 4));
                ArrayList markers = new ArrayList();
                Iterator fillColor = favoriteStations.iterator();

                while(fillColor.hasNext()) {
                    NearbyStation point = (NearbyStation) fillColor.next();
                    // Stations with no entry in the route-label map by id are dropped, so fewer
                    // than four markers may result.
                    StationRecord station = (StationRecord) stationRouteLabels.get(point.id);
                    RouteStationMarker marker = null;
                    if (station != null) {
                        marker = new RouteStationMarker(station, point.distance);
                    }

                    if (marker != null) {
                        markers.add(marker);
                    }
                }

                _mapStationMarkers.setValue(markers);
                // The callback runs only when no marker was produced, after the empty list has
                // been stored.
                if (markers.isEmpty()) {
                    clusteringZoomThreshold.invoke();
                }

                return unit;
            }
            case 10: {
                IntBox $this$in = (IntBox) first;
                TouchScope $this$pointerInput = (TouchScope) second;
                ArrayList state = (ArrayList) third;
                ActionCallback onTabClick = (ActionCallback) fourth;
                PackedOffset position = (PackedOffset) displayModes;
                // The index box is reset to -1 before every hit test. The tab list, the box, the
                // click callback and the tap's y coordinate are then passed to
                // TabHitTester.selectAt.
                $this$in.value = -1;
                // the y coordinate is stored in the low 32 bits
                TabHitTester.selectAt($this$pointerInput, state, $this$in, onTabClick, Float.intBitsToFloat((int) (position.packed & 4294967295L)));
                return unit;
            }
            default: {
                TimetableRoute routeInfo = (TimetableRoute) first;
                Callback onToggleReverse = (Callback) second;
                ActionCallback onSelectLine = (ActionCallback) third;
                RoutePalette palette = (RoutePalette) fourth;
                ComposerScope lazyRow = (ComposerScope) displayModes;
                lazyRow.getClass();
                ArrayList routes = routeInfo.routes;
                KeyExtractor id = new KeyExtractor((byte) 5);
                // count, the key provider and the type provider all come from the same routes
                // list, so they stay aligned with the row items.
                int count = routes.size();
                ItemKeyProvider value = new ItemKeyProvider(id, routes, (byte) 18);
                ItemTypeProvider text = new ItemTypeProvider(routes, (byte) 2);
                RouteRowItem function = new RouteRowItem(routes, routeInfo, onToggleReverse, onSelectLine, palette);
                // Each row's content is a RouteRowItem wrapped in a ComposableLambda with a fixed
                // key and the tracking flag set to true.
                lazyRow.items(count, value, text, new ComposableLambda(2039820996, true, function));
                return unit;
            }
        }
    }
}
