/*
 * Draws route stations and stop markers over a map tile cache. renderTransitTimes looks up each
 * snapshot station id in the global station index and projects the coordinates through the cache
 * into screen offsets. It also turns timeline markers into role-tagged Bounds, then hands both
 * lists, a text measurer and 14 converted to pixels to a RouteSegmentDrawer passed to a canvas.
 * Each derived list is remembered and recomputed only when its inputs, the enabled flag's change
 * bit or the cache geometry (width, center, height, zoom, level) change. When disabled, both
 * projected lists become EmptyItems.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class TransitLineSection {
    public static final int noFlags = 0;
    public static final long dividerColor = IconCatalog.colorOf(1560268288);

    public static final void renderTransitTimes(RoutePlanSnapshot snapshot, TileSource tileSource, boolean enabled, ColorSpec colorSpec, Composer composer, int i) {
        // The cache's geometry is read on every composition and keys both projections.
        RenderSource e = tileSource.cache;
        composer.startRestartGroup(1941809067);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composer.changedInstance(snapshot) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            // Bit 64 of i chooses instance comparison instead of equality for tileSource.
            i2 |= ((i & 64) == 0 ? composer.changed(tileSource) : composer.changedInstance(tileSource)) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changedBoolean(enabled) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.changed(colorSpec) ? 2048 : 1024;
        }
        // 1171 keeps bit 0 and the low bit of the four slots; the test is false only when the
        // result is 1170, meaning every slot reports unchanged.
        if (composer.shouldExecute(i2 & 1, (i2 & 1171) != 1170)) {
            boolean f = composer.changed(snapshot);
            Object remembered = composer.rememberedValue();
            EmptyMarker emptyMarker = ComposeLocals.EMPTY;
            // Rebuilt when snapshot changes. Ids the station index cannot find are dropped, so ids
            // [3, 9] with 9 unknown yield a single endpoint.
            if (f || remembered == emptyMarker) {
                ArrayList stationIds = snapshot.stationIds();
                ArrayList endpoints = new ArrayList<>();
                remembered = endpoints;
                int size = stationIds.size();
                int index = 0;
                while (index < size) {
                    Object stationId = stationIds.get(index);
                    index++;
                    int intValue = ((Number) stationId).intValue();
                    AppGraph graph = AppGraph.INSTANCE;
                    StationRecord record = AppGraph.get().stationIndex.findById(intValue);
                    Endpoint endpoint;
                    if (record == null) {
                        endpoint = null;
                    } else {
                        endpoint = new Endpoint(record.latitude, record.longitude, 0);
                    }
                    if (endpoint != null) {
                        endpoints.add(endpoint);
                    }
                }
                composer.updateRememberedValue(remembered);
            }
            List list = (List) remembered;
            boolean f2 = composer.changed(snapshot);
            Object remembered2 = composer.rememberedValue();
            if (f2 || remembered2 == emptyMarker) {
                remembered2 = snapshot.timeline();
                composer.updateRememberedValue(remembered2);
            }
            List list2 = (List) remembered2;
            TextMeasurer textMeasurer = MiscUtils.rememberTextMeasurer(composer);
            // y is 14 converted to pixels with the current density and is passed to the drawer.
            float y = ((Density) composer.consume(Dimens.localDensity)).toPx(14.0f);
            int width = e.width();
            long center = e.center();
            int height = e.height();
            float zoom = e.zoom();
            int level = e.level();
            // enabledBits equals 256 only when enabled was marked changed, which forces both
            // projections to be recomputed.
            int enabledBits = i2 & 896;
            boolean f3 = composer.changed(list) | (enabledBits == 256) | composer.changedInt(width) | composer.changedLong(center) | composer.changedInt(height) | composer.changedFloat(zoom) | composer.changedInt(level);
            Object remembered3 = composer.rememberedValue();
            if (f3 || remembered3 == emptyMarker) {
                // A disabled state yields EmptyItems instead of projected offsets.
                if (!enabled) {
                    remembered3 = EmptyItems.INSTANCE;
                } else {
                    Iterable<Endpoint> iterable = list;
                    ArrayList arrayList = new ArrayList();
                    for (Endpoint endpoint : iterable) {
                        PackedOffset b = e.project(endpoint);
                        // Offsets pack two floats as raw bits, one in the high and one in the low
                        // 32 bits; null projections and any non-finite coordinate are dropped.
                        if (b != null && Float.isFinite(Float.intBitsToFloat((int) (b.packed >> 32))) && Float.isFinite(Float.intBitsToFloat((int) (b.packed & 4294967295L)))) {
                            arrayList.add(b);
                        }
                    }
                    remembered3 = arrayList;
                }
                composer.updateRememberedValue(remembered3);
            }
            List list3 = (List) remembered3;
            boolean f4 = composer.changed(list2) | (enabledBits == 256) | composer.changedInt(width) | composer.changedLong(center) | composer.changedInt(height) | composer.changedFloat(zoom) | composer.changedInt(level);
            Object remembered4 = composer.rememberedValue();
            if (f4 || remembered4 == emptyMarker) {
                if (!enabled) {
                    remembered4 = EmptyItems.INSTANCE;
                } else {
                    Iterable<RouteStationMarker> iterable2 = list2;
                    ArrayList arrayList2 = new ArrayList();
                    for (RouteStationMarker routeStationMarker : iterable2) {
                        int stationId = routeStationMarker.stationId;
                        AppGraph graph = AppGraph.INSTANCE;
                        StationRecord record = AppGraph.get().stationIndex.findById(stationId);
                        Endpoint stopPoint;
                        if (record == null) {
                            stopPoint = null;
                        } else {
                            stopPoint = new Endpoint(record.latitude, record.longitude, 0);
                        }
                        Bounds bounds = null;
                        // The projection goes through the same null and finiteness filter as the
                        // endpoint list.
                        if (stopPoint != null) {
                            PackedOffset b2 = e.project(stopPoint);
                            if (b2 != null && (!Float.isFinite(Float.intBitsToFloat((int) (b2.packed >> 32))) || !Float.isFinite(Float.intBitsToFloat((int) (b2.packed & 4294967295L))))) {
                                b2 = null;
                            }
                            if (b2 != null) {
                                int ordinal = routeStationMarker.kind.ordinal();
                                // Kind ordinal 0 maps to Departure, 1 to Transfer and 2 to
                                // Arrival; any other ordinal calls AppLogger.unreachable and
                                // returns from renderTransitTimes at once.
                                StopRole role = ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? null : StopRole.Arrival : StopRole.Transfer : StopRole.Departure;
                                if (role != null) {
                                    bounds = new Bounds(role, b2);
                                } else {
                                    AppLogger.unreachable();
                                    return;
                                }
                            }
                        }
                        // Markers whose station is unknown or whose projection was dropped add
                        // nothing.
                        if (bounds != null) {
                            arrayList2.add(bounds);
                        }
                    }
                    remembered4 = arrayList2;
                }
                composer.updateRememberedValue(remembered4);
            }
            List list4 = (List) remembered4;
            // changedInstance compares identity, so a recomputed list with equal contents still
            // rebuilds the drawer.
            boolean z = composer.changedInstance(list3) | composer.changedFloat(y) | composer.changedInstance(list4) | composer.changedInstance(textMeasurer);
            Object remembered5 = composer.rememberedValue();
            if (z || remembered5 == emptyMarker) {
                remembered5 = new RouteSegmentDrawer(list3, y, list4, textMeasurer, (byte) 1);
                composer.updateRememberedValue(remembered5);
            }
            // (i2 >> 9) & 14 moves colorSpec's slot from bits 10-12 down to the first slot of the
            // canvas call.
            CanvasComposables.canvas(colorSpec, (ActionCallback) remembered5, composer, (i2 >> 9) & 14);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate s = composer.endRestartGroup();
        if (s != null) {
            // The restart object receives the original arguments and the mask i.
            s.block = new TransitTimesRestart(snapshot, tileSource, enabled, colorSpec, i);
        }
    }
}
