/*
 * Composable drawing of transit routes on a map. DrawStop looks up the routes of the selected
 * stop, remembers them and a polling effect keyed on highlight, size, density and source, then
 * delegates to DrawRoute. DrawRoute projects each route through the tile source's RenderSource,
 * keeps the drawable polylines and draws them with a remembered PathDrawer. Both thread a
 * `changed` bitmask in which each argument owns a 3-bit slot, and both register a restart block so
 * the composer can rerun them with the same arguments.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class RouteDrawing {
   public static final int DEFAULT_MODE;
   public static final long DEFAULT_SIZE;

   public static final void DrawRoute(TileSource tileSource, List routes, int indexOverride, ColorSpec mod, Composer composer, int changed) {
      tileSource.getClass();
      routes.getClass();
      composer.startGroup(-520333037);
      int dirty;
      // Slot one (bits 1 to 3) belongs to tileSource. If the caller left it unknown (bits 1 and 2
      // clear), it is compared here. Bit 3 selects identity comparison, and the result is 4 for
      // changed or 2 for same. Slots for routes (16/32), indexOverride (128/256) and mod
      // (1024/2048) follow the same way.
      if ((changed & 6) == 0) {
         if ((changed & 8) == 0) {
            dirty = composer.changed(tileSource) ? 4 : 2;
         } else {
            dirty = composer.changedInstance(tileSource) ? 4 : 2;
         }

         dirty |= changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         if ((changed & 64) == 0) {
            dirty |= composer.changed(routes) ? 32 : 16;
         } else {
            dirty |= composer.changedInstance(routes) ? 32 : 16;
         }
      }

      if ((changed & 384) == 0) {
         dirty |= composer.changedInt(indexOverride) ? 256 : 128;
      }

      if ((changed & 3072) == 0) {
         dirty |= composer.changed(mod) ? 2048 : 1024;
      }

      // 1171 covers bit 0 plus the four same bits. The second argument is false only when all four
      // arguments report same (1170) and bit 0 is clear.
      if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
         RenderSource source = tileSource.renderSource;
         // A 14dp stroke width, converted to pixels with the current density.
         float strokeWidth = ((DensityConverter) composer.consume(Dimens.density)).dpToPx(14.0F);
         int zoom = source.zoom();
         long center = source.center();
         int width = source.width();
         float scale = source.scale();
         int height = source.height();
         // The projected list is rebuilt when the source, routes, indexOverride or any projection
         // input (zoom, center, width, scale, height) changes.
         boolean invalid = composer.changed(source);
         invalid |= (dirty & 112) == 32 || (dirty & 64) != 0 && composer.changed(routes);
         invalid |= (dirty & 896) == 256;
         invalid |= composer.changedInt(zoom);
         invalid |= composer.changedLong(center);
         invalid |= composer.changedInt(width);
         invalid |= composer.changedFloat(scale);
         invalid |= composer.changedInt(height);
         Object remembered = composer.rememberedValue();
         EmptyMarker empty = Empty.marker;
         if (invalid || remembered == empty) {
            // An indexOverride of 0 remembers the empty NoItems list, so nothing is drawn.
            if (indexOverride == 0) {
               remembered = NoItems.INSTANCE;
            } else {
               ArrayList visible = new ArrayList();
               remembered = visible;
               Iterator routeIterator = routes.iterator();

               while (routeIterator.hasNext()) {
                  List route = (List) routeIterator.next();
                  ArrayList points = new ArrayList();

                  for (Endpoint endpoint : (Iterable<Endpoint>) route) {
                     // project may give null. Otherwise the Offset packs two floats, one in the
                     // high and one in the low 32 bits.
                     Offset offset = source.project(endpoint);
                     long packed;
                     // points whose projected coordinates are not finite are dropped
                     if (offset == null
                           || !(Math.abs(Float.intBitsToFloat((int) ((packed = offset.packedValue) >> 32))) <= Float.MAX_VALUE)
                           || !(Math.abs(Float.intBitsToFloat((int) (packed & 4294967295L))) <= Float.MAX_VALUE)) {
                        offset = null;
                     }

                     if (offset != null) {
                        points.add(offset);
                     }
                  }

                  // A line needs two points. A route of three endpoints with two dropped as
                  // non-finite is skipped entirely.
                  if (points.size() < 2) {
                     points = null;
                  }

                  if (points != null) {
                     visible.add(points);
                  }
               }
            }

            composer.updateRememberedValue(remembered);
         }

         List visibleRoutes = (List) remembered;
         // The drawer is rebuilt when the list instance or the stroke width changes.
         boolean drawInvalid = composer.changedInstance(visibleRoutes) | composer.changedFloat(strokeWidth);
         Object drawBlock = composer.rememberedValue();
         if (drawInvalid || drawBlock == empty) {
            drawBlock = new PathDrawer(visibleRoutes, strokeWidth, (byte) 2);
            composer.updateRememberedValue(drawBlock);
         }

         // Shifting right by 9 and masking 14 moves mod's slot (bits 10 to 12) into bits 1 to 3,
         // the first slot of drawCanvas. So 2048 becomes 4 and 1024 becomes 2.
         ComposeFactory.drawCanvas(mod, (ActionCallback) drawBlock, composer, dirty >> 9 & 14);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdate scope = composer.endRestartGroup();
      if (scope != null) {
         // The restart block keeps the original changed value, not dirty.
         scope.updateBlock = new DrawRouteRestart(tileSource, routes, indexOverride, mod, changed);
      }

   }

   public static final void DrawStop(StopSelection stop, int index, ColorSpec mod, Composer composer, int changed) {
      stop.getClass();
      composer.startGroup(-1210653251);
      // The stop is compared by identity (4 changed, 2 same) and index as an int (32 or 16). mod
      // is never compared here.
      int dirty = changed | (composer.changedInstance(stop) ? 4 : 2) | (composer.changedInt(index) ? 32 : 16);
      if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
         Integer stopId = stop.selectedStopId();
         // With no selected stop, the group is closed early and a restart block is still
         // registered, so the function reruns when the selection appears.
         if (stopId == null) {
            ScopeUpdate scope = composer.endRestartGroup();
            if (scope != null) {
               scope.updateBlock = new DrawStopRestart(stop, index, mod, changed, (byte) 3);
            }

            return;
         }
         int stopIdValue = stopId;
         RenderSource source = stop.tileSource().renderSource;
         boolean stopIdChanged = composer.changedInt(stopIdValue);
         Object remembered = composer.rememberedValue();
         EmptyMarker empty = Empty.marker;
         if (stopIdChanged || remembered == empty) {
            // Route loading reruns only when the selected stop id changes.
            remembered = loadRoutes(stopIdValue);
            composer.updateRememberedValue(remembered);
         }

         List routes = (List) remembered;
         boolean routesChanged = composer.changed(routes);
         Object rememberedPoints = composer.rememberedValue();
         if (routesChanged || rememberedPoints == empty) {
            // All segments are flattened into one point list used as a key for the bounds effect.
            rememberedPoints = CollectionSizes.flatten(routes);
            composer.updateRememberedValue(rememberedPoints);
         }

         List routePoints = (List) rememberedPoints;
         Object rememberedSize = composer.rememberedValue();
         if (rememberedSize == empty) {
            // The size state starts at SizeHolder(0L) and is created once, so later size callbacks
            // update the same state.
            rememberedSize = MutableStates.create(new SizeHolder(0L));
            composer.updateRememberedValue(rememberedSize);
         }

         // The four keys (index, highlight, current size, points) restart the effect when any of
         // them changes.
         Object[] keys = new Object[4];
         MutableState sizeState = (MutableState) rememberedSize;
         DensityConverter density = (DensityConverter) composer.consume(Dimens.density);
         Integer highlighted = (Integer) stop.highlight.getValue();
         keys[0] = index;
         keys[1] = highlighted;
         SizeHolder size = (SizeHolder) sizeState.getValue();
         keys[2] = size;
         keys[3] = routePoints;
         boolean effectChanged = composer.changed(highlighted) | (dirty & 112) == 32 | composer.changedInstance(routePoints)
               | ((dirty & 14) == 4 || composer.changedInstance(stop)) | composer.changed(density) | composer.changedInstance(source);
         Object effect = composer.rememberedValue();
         if (effectChanged || effect == empty) {
            // A new PollingJob is remembered when highlight, index, points, stop, density or
            // source changes.
            PollingJob bboxProducer = new PollingJob(highlighted, index, routePoints, stop, density, source, sizeState, null);
            composer.updateRememberedValue(bboxProducer);
            effect = bboxProducer;
         }

         RouteUiKt.rememberEffectArray(keys, (SuspendFunction2) effect, composer);
         TileSource tileSource = stop.tileSource();
         Object sizeCallback = composer.rememberedValue();
         if (sizeCallback == empty) {
            sizeCallback = new OffsetProvider(sizeState, (byte) 15);
            composer.updateRememberedValue(sizeCallback);
         }

         ColorSpec sizedMod = IndexOverflow.withCallback(mod, (ActionCallback) sizeCallback);
         // Shifting left by 3 and masking 896 moves index's slot (bits 4 to 6) into bits 7 to 9,
         // DrawRoute's indexOverride slot; 32 becomes 256, meaning changed. Adding 8 sets bit 3,
         // so DrawRoute compares tileSource by identity. Its routes and mod slots stay 0 and are
         // compared there.
         DrawRoute(tileSource, routes, index, sizedMod, composer, dirty << 3 & 896 | 8);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdate scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new DrawStopRestart(stop, index, mod, changed, (byte) 4);
      }

   }

   /**
    * Fits the routes into areaSize with padding of 40dp and 56dp alternating across the four
    * sides, converted to pixels with the given density.
    */
   public static final TileRequest createBounds(List routes, long areaSize, DensityConverter density) {
      routes.getClass();
      density.getClass();
      return TimestampUtil.fitBounds(routes, areaSize, new BoundsPadding(density.dpToPx(40.0F), density.dpToPx(56.0F), density.dpToPx(40.0F), density.dpToPx(56.0F)));
   }

   static {
      DEFAULT_MODE = 0;
      DEFAULT_SIZE = ColorValues.pack(1560268288);
   }

   /**
    * Scans the schedule lines for the first whose id equals stopId. A missing line or null
    * segments gives an empty result. Each segment of RoutePoints becomes a list of Endpoints from
    * lat and lon with a third value of 0, presized from the source size or 10.
    */
   public static final ArrayList loadRoutes(int stopId) {
      RouteRepository repository = RouteRepository.INSTANCE;
      ArrayList lines = (ArrayList) RouteRepository.getData().schedule.lines;
      RouteLine stopRoutes = null;
      int size = lines.size();
      int i = 0;
      while (i < size) {
         Object item = lines.get(i);
         RouteLine line = (RouteLine) item;
         if (line.id == stopId) {
            stopRoutes = line;
            break;
         }
         i++;
      }
      Iterable srcSegments;
      if (stopRoutes == null) {
         srcSegments = null;
      } else {
         srcSegments = stopRoutes.segments;
      }

      if (srcSegments == null) {
         srcSegments = NoItems.INSTANCE;
      }
      ArrayList segments = new ArrayList(CollectionSizes.sizeOrDefault(srcSegments, 10));
      Iterator segmentIterator = srcSegments.iterator();

      while (segmentIterator.hasNext()) {
         Iterable segment = (List) segmentIterator.next();
         ArrayList points = new ArrayList(CollectionSizes.sizeOrDefault(segment, 10));

         for (RoutePoint point : (Iterable<RoutePoint>) segment) {
            points.add(new Endpoint(point.lat, point.lon, 0));
         }

         segments.add(points);
      }

      return segments;
   }
}
