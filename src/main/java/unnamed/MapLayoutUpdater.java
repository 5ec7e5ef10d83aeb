/*
 * Suspending step that positions the map camera from the packed size in stateHolder. invoke copies
 * this object through q and runs invokeSuspend on the copy. That step picks a target (mapState's
 * target, or else the overview target), works out a scale and x/y offsets, and writes them to
 * cameraState. Route targets are framed around their segment, region targets around their stored
 * bounds, and the overview target around the whole network's bounds. When mapState is set and the
 * target rectangle is found, callback receives mapState's requestId.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MapLayoutUpdater extends SuspendLambda implements SuspendFunction2 {
    public final MutableState stateHolder;
    public final NetworkFrameInsets viewport;
    /**
     * Read only for the overview target in Tab mode. An index of 0 or less there leaves the camera
     * untouched.
     */
    public final int index;
    public final ActionCallback callback;
    public final PointerState cameraState;
    public final PointerConfig data;
    public final FocusSegment routeHolder;
    public final StationFilter filter;
    public final MapMode mode;
    public final TransitType kind;
    /**
     * Filled from the routeId constructor argument. Any non-null value makes an overview target
     * return without changes.
     */
    public final Integer stationId;
    public final FocusRequest mapState;

    public MapLayoutUpdater(FocusRequest mapState, PointerState cameraState, FocusSegment routeHolder, NetworkFrameInsets viewport, MapMode mode, int index, Integer routeId, PointerConfig data, TransitType kind, StationFilter filter, MutableState stateHolder, ActionCallback callback, Continuation continuation) {
        super(2, continuation);
        this.mapState = mapState;
        this.cameraState = cameraState;
        this.routeHolder = routeHolder;
        this.viewport = viewport;
        this.mode = mode;
        this.index = index;
        this.stationId = routeId;
        this.data = data;
        this.kind = kind;
        this.filter = filter;
        this.stateHolder = stateHolder;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object graph, Object continuation) {
        ((MapLayoutUpdater) q((Continuation) continuation, (SourceOwner) graph)).invokeSuspend(Unit.a);
        return Unit.a;
    }

    /**
     * Builds a new instance from this one's captured fields and the given continuation. The value
     * argument is not used.
     */
    @Override
    public final Continuation q(Continuation continuation, Object value) {
        return new MapLayoutUpdater(mapState, cameraState, routeHolder, viewport, mode, index, stationId, data, kind, filter, stateHolder, callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object bounds) {
        int hc = 0;
        float screenMidX;
        float screenMidY;

        Map routeMap = data.routes;
        MutableStates.throwOnFailure(bounds);

        // hc is still 0 at this point, so this compares the packed size with 0 and returns early
        // when sameSize reports a match.
        if (SizeHolder.sameSize(((SizeHolder) stateHolder.getValue()).packed, hc)) {
            return Unit.a;
        }

        long fCenterX;

        OverviewTarget fGlobalScope = OverviewTarget.INSTANCE;
        FocusTarget mTarget;

        // A focus request supplies its own target. Without one, the overview target is used only
        // when routeHolder is non-null, the size is non-zero, and the size/insets-hash pair
        // differs from the one stored in cameraState by the last overview fit.
        if (mapState != null) {
            mTarget = mapState.target;

        } else {

            if (routeHolder != null) {
                hc = 1;
            }

            long hc2 = ((SizeHolder) stateHolder.getValue()).packed;
            int hashCode = viewport.hashCode();

            // Throws NullPointerException here when cameraState is null, before its lastSize is
            // read.
            cameraState.getClass();

            // Nothing to do without a segment, without a size, or when this size and these insets were already applied.
            if (hc == 0 || SizeHolder.sameSize(hc2, 0L) || SizeHolder.sameSize(hc2, cameraState.lastSize) && hashCode == cameraState.lastInsetsHash) {
                return Unit.a;
            }

            mTarget = fGlobalScope;
        }

        // For the overview target, Tab mode with index 0 or less, or any stationId, ends the step
        // with the camera unchanged.
        if (mTarget.equals(fGlobalScope)) {
            if (mode == MapMode.Tab && index <= 0) {
                return Unit.a;
            }

            if (stationId != null) {
                return Unit.a;
            }
        }


        // The width is the high 32 bits of the packed size and the height the low 32, each halved.
        // For example, a width of 1080 and a height of 2000 give a centre of (540, 1000).
        screenMidX = (int) (((SizeHolder) stateHolder.getValue()).packed >> 32) / 2.0f;
        screenMidY = (int) (((SizeHolder) stateHolder.getValue()).packed & 4294967295L) / 2.0f;

        // Packs the centre's float bits with x high and y low, the layout in which center()
        // results are unpacked below.
        fCenterX = ((long) Float.floatToRawIntBits(screenMidY) & 4294967295L) | ((long) Float.floatToRawIntBits(screenMidX) << 32);

        boolean hasRoute = mTarget instanceof RouteTarget;

        RouteTarget routeMarker = hasRoute ? (RouteTarget) mTarget : null;

        RouteSegment routeSegment = null;
        if (routeMarker != null) {
            // A route target whose id has no segment skips everything below and returns without
            // touching the camera.
            routeSegment = (RouteSegment) routeMap.get(new Integer(routeMarker.routeId));
        }

        ActionCallback onRegionChangeListener = callback;

        if (hasRoute) {

            if (routeSegment != null) {
                RectF2 fGlobalScope1 = routeSegment.bounds;
                CameraTarget highlightConfig;
                long fScreenSize;

                // Only station-kind targets get a fitted box. Other kinds leave highlightConfig
                // null, so scale 10 and offsets that centre the segment are used.
                if (kind == TransitType.Station) {
                    long fWorldCenter = fGlobalScope1.center();
                    RectF2 fRect;

                    // With a filter, the frame covers the segment's points plus the positions of
                    // stations whose ids are in the filter's set for this segment. A missing set
                    // counts as empty, and a null from boundsOf falls back to the segment bounds.
                    if (filter != null) {
                        int hc3 = routeSegment.id;
                        RouteSegment routeSegmentForLines = (RouteSegment) routeMap.get(hc3);

                        if (routeSegmentForLines != null) {
                            Set filterStationIds = (Set) filter.stationsByRoute.get(hc3);

                            if (filterStationIds == null) {
                                filterStationIds = EmptySets.INSTANCE;
                            }

                            List routeStations = routeSegmentForLines.points;


                            Iterable stationsThatPassFilter = data.stations;
                            ArrayList filteredStations = new ArrayList<>();

                            for (Object station : stationsThatPassFilter) {
                                if (filterStationIds.contains(((StationInfo) station).id)) {
                                    filteredStations.add(station);
                                }
                            }


                            ArrayList stationPoints = new ArrayList<>(CollectionSizes.sizeOrDefault(filteredStations, 10));
                            int size = filteredStations.size();
                            int i = 0;

                            while (i < size) {
                                Object station = filteredStations.get(i);
                                i++;
                                long point = ((StationInfo) station).position;
                                stationPoints.add(new Offset(point));
                            }
                            fRect = CameraMath.boundsOf(Collections2.concat(routeStations, stationPoints));

                        } else {
                            fRect = null;
                        }
                        if (fRect == null) {
                            fRect = fGlobalScope1;
                        }
                    } else {
                        fRect = fGlobalScope1;
                    }
                    fScreenSize = ((SizeHolder) stateHolder.getValue()).packed;

                    int viewportWidth = (int) (fScreenSize >> 32);
                    // A width or height of zero or less yields no fit, which falls back to scale
                    // 10 below.
                    if (viewportWidth > 0) {
                        int viewportHeight = (int) (fScreenSize & 4294967295L);
                        if (viewportHeight > 0) {

                            float centerX = Float.intBitsToFloat((int) (fWorldCenter >> 32));
                            float centerY = Float.intBitsToFloat((int) (fWorldCenter & 4294967295L));
                            // Each half-extent is the larger distance from the segment centre to
                            // either edge, so the box stays centred. For example, centre x 50 with
                            // left 20 and right 60 gives 30 and a box from 20 to 80.
                            float offsetX = Math.max(Math.abs(fRect.left - centerX), Math.abs(fRect.right - centerX));
                            float minDis = Math.max(Math.abs(fRect.top - centerY), Math.abs(fRect.bottom - centerY));

                            // Fit a box centred on the segment that covers all selected points.
                            highlightConfig = CameraMath.fit(
                                    new RectF2(centerX - offsetX, centerY - minDis, centerX + offsetX, centerY + minDis),
                                    fScreenSize, viewport, 40.0f);
                            // When both half-extents are not positive, the frame is a single
                            // point, and the fit is replaced by scale 10 with offsets that move
                            // that point to mid-viewport plus half the inset difference. For
                            // example, a width of 1000 and centre x 100 give (500 − 100) × 10 =
                            // 4000 before the inset term.
                            if (highlightConfig != null && !(offsetX > 0.0f) && !(minDis > 0.0f)) {
                                float startCameraX = ((float) viewportWidth / 2.0f - centerX) * 10.0f;
                                float endCameraX = ((float) viewportHeight / 2.0f - centerY) * 10.0f;
                                highlightConfig = new CameraTarget(10.0f,
                                        (viewport.left - viewport.right) / 2.0f + startCameraX,
                                        (viewport.top - viewport.bottom) / 2.0f + endCameraX);
                            }
                        } else {
                            highlightConfig = null;
                        }

                    } else {
                        highlightConfig = null;
                    }

                } else {
                    highlightConfig = null;
                }

                PointerState state = cameraState;
                // Without a config, the scale becomes 10 and each offset is the screen centre
                // minus the segment centre, multiplied by fVal.l(), which is read after setScale
                // has run.
                state.setScale(highlightConfig != null ? highlightConfig.scale : 10.0f);

                Animatable fVal = state.scale;
                state.setOffsetX(
                        highlightConfig != null ? highlightConfig.offsetX
                                : (Float.intBitsToFloat((int) (fCenterX >> 32)) - Float.intBitsToFloat((int) (fGlobalScope1.center() >> 32)))
                                        * fVal.l()
                );

                float offsetY;
                if (highlightConfig != null) {
                    offsetY = highlightConfig.offsetY;
                } else {
                    float distanceY = Float.intBitsToFloat((int) (fCenterX & 4294967295L))
                            - Float.intBitsToFloat((int) (fGlobalScope1.center() & 4294967295L));
                    offsetY = fVal.l() * distanceY;
                }
                state.setOffsetY(offsetY);

                if (mapState != null) {
                    onRegionChangeListener.invoke(new Integer(mapState.requestId));
                    return Unit.a;
                }
            }
        } else {

            RectF2 fRect1;

            // A region with no stored bounds leaves fRect1 null, so nothing below runs and
            // callback is not called.
            if (mTarget instanceof RegionTarget) {
                fRect1 = (RectF2) data.regionBounds.get(new Integer(((RegionTarget) mTarget).regionId));

            } else if (mTarget.equals(fGlobalScope)) {
                fRect1 = data.bounds;

            } else {

                // Any target that is neither a route, a region nor the overview target reaches
                // WhenErrors.noBranch.
                if (!hasRoute) {
                    WhenErrors.noBranch();
                    return null;
                }

                fRect1 = null;

            }

            if (fRect1 != null) {

                // Only the overview fit records lastSize and lastInsetsHash, and only when fit
                // returns a result. These are the values the early-return check above compares
                // against.
                if (mTarget.equals(fGlobalScope)) {
                    CameraTarget d = CameraMath.fit(
                            fRect1, ((SizeHolder) stateHolder.getValue()).packed, viewport,
                            16.0f
                    );

                    if (d != null) {
                        PointerState state = cameraState;
                        state.setScale(d.scale);
                        state.setOffsetX(d.offsetX);
                        state.setOffsetY(d.offsetY);

                        long fScreenSize = ((SizeHolder) stateHolder.getValue()).packed;

                        NetworkFrameInsets fEdgeInsets = viewport;

                        int insetsHash = fEdgeInsets.hashCode();
                        cameraState.lastSize = fScreenSize;
                        cameraState.lastInsetsHash = insetsHash;
                    }

                } else if (mode == MapMode.Standalone) {

                    // Standalone mode fits the region with 12 as fit's last argument and does not
                    // record size or insets.
                    CameraTarget highlightConfig = CameraMath.fit(
                            fRect1, ((SizeHolder) stateHolder.getValue()).packed, viewport,
                            12.0f
                    );

                    if (highlightConfig != null) {
                        PointerState state1 = cameraState;
                        state1.setScale(highlightConfig.scale);
                        state1.setOffsetX(highlightConfig.offsetX);
                        state1.setOffsetY(highlightConfig.offsetY);
                    }

                } else {

                    // The scale is the smaller of 78% of the width over the rect width and 78% of
                    // the height over the rect height, each rect side floored at 1, then clamped
                    // between 1.2 and 12. For example, a 1000×2000 screen and a 100×400 rect give
                    // min(7.8, 3.9) = 3.9.
                    float containerWidth = (int) (((SizeHolder) stateHolder.getValue()).packed >> 32) * 0.78f;
                    float safePadding = (fRect1.right - fRect1.left) < 1.0f ? 1.0f : (fRect1.right - fRect1.left);
                    float dis = Math.min(
                            containerWidth / safePadding,
                            (((int) (((SizeHolder) stateHolder.getValue()).packed & 4294967295L)) * 0.78f) / (!((fRect1.bottom - fRect1.top) < 1.0f) ? (fRect1.bottom - fRect1.top) : 1.0f)
                    );


                    PointerState state2 = cameraState;
                    float currentScale = MathUtils.clamp(dis, 1.2f, 12.0f);
                    state2.setScale(currentScale);

                    // The offsets move the rect centre onto the screen centre, scaled by the
                    // clamped value.
                    float currentOffsetX = (Float.intBitsToFloat((int) (fCenterX >> 32)) - Float.intBitsToFloat((int) (fRect1.center() >> 32))) * currentScale;
                    state2.setOffsetX(currentOffsetX);

                    float currentOffsetY = (Float.intBitsToFloat((int) (fCenterX & 4294967295L)) - Float.intBitsToFloat((int) (fRect1.center() & 4294967295L))) * currentScale;
                    state2.setOffsetY(currentOffsetY);

                }

                if (mapState != null) {
                    onRegionChangeListener.invoke(new Integer(mapState.requestId));
                    return Unit.a;
                }
            }

        }

        return Unit.a;
    }
}
