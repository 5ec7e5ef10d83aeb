/*
 * Runs one of fifteen small suspendable tasks behind a single two-argument suspend function, with
 * the task chosen by the caseId byte each instance carries. A caller gets a fresh instance through
 * create, which either copies target and captured from this instance or binds the receiver as
 * target. invoke chains create and invokeSuspend, and the switch on caseId inside invokeSuspend
 * does the work. The largest branch, case 9, turns a PlanInput into a projected network plan of
 * lines, stops, station clusters and transfers. Case 0 rebuilds one trip from packed timetable
 * tables and keeps it only if one chosen stop's time matches a query. The other branches are
 * short: navigation changes, a job hand-off through an AtomicReference, a blocking call under a
 * guard, a cache file copy and a key-name check.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import sun.misc.Unsafe;

/**
 * Each instance is one step of a coroutine whose body is picked by caseId. One class serves every
 * case, so the real types of target and captured depend on caseId and are known only from the
 * casts in create and invokeSuspend; a wrong pairing fails with a ClassCastException.
 */
public final class TransitPlanCoroutine extends SuspendLambda implements SuspendFunction2 {

    /**
     * Selects the branch in invoke, create and invokeSuspend. Values 0 to 13 each have their own
     * branch; any other value, including the 14 that create assigns, falls to the default branch.
     */
    public final byte caseId;
    /**
     * Not final because create, for cases 2, 3, 4, 5, 10 and the default, first builds the
     * instance with the three-argument constructor and only then stores the receiver here. In the
     * other cases it keeps the value passed to the four-argument constructor.
     */
    public Object target;
    /**
     * Set once per instance and carried by create into every new instance. Its type depends on
     * caseId, for example a SiteLanguage in case 9 or a Set of required names in the default case.
     */
    public final Object captured;

    /**
     * Used for cases whose body needs both values from the start. create rebuilds these cases from
     * target and captured only, so the receiver passed to invoke has no effect on them.
     */
    public TransitPlanCoroutine(Object obj, Object captured, Continuation completion, byte b) {
        // The first argument is the arity, two, which matches the receiver and completion
        // parameters of invoke.
        super(2, completion);
        this.caseId = b;
        this.target = obj;
        this.captured = captured;
    }

    // Builds the projected network map (lines, stops, stations, transfers) from the raw plan input.
    private final Object buildPlan(Object result) {
        // A failed resumption result is rethrown before any input is read, the same way every
        // branch of invokeSuspend starts.
        HttpUtils.throwOnFailure(result);
        // Both casts assume a case 9 instance made by create, the only caller path into this
        // method.
        PlanInput planInput = (PlanInput) this.target;
        SiteLanguage language = (SiteLanguage) this.captured;
        Iterable routes = (List) planInput.routes;
        // Only routes with direction 0 take part. Lines, edges, stops and clusters are all derived
        // from this list, so routes with any other direction add nothing to the plan.
        ArrayList mainRoutes = new ArrayList<>();
        for (Object route : routes) {
            if (((RawRoute) route).direction == 0) {
                mainRoutes.add(route);
            }
        }
        // Ids of the main routes, used later to drop links whose line is not one of them.
        LinkedHashSet mainRouteIds = new LinkedHashSet<>();
        int mainRouteCount = mainRoutes.size();
        int routePosition = 0;
        while (routePosition < mainRouteCount) {
            Object route = mainRoutes.get(routePosition);
            routePosition++;
            mainRouteIds.add(((RawRoute) route).id);
        }
        Iterable links = (List) planInput.links;
        // The map is presized from the list size with a floor of 16. A later link with the same id
        // replaces an earlier one, so duplicate ids keep the last link.
        int linkCapacity = MapSizes.mapCapacity(CollectionSizes.collectionSizeOrDefault(links, 10));
        LinkedHashMap linksById = new LinkedHashMap<>(linkCapacity < 16 ? 16 : linkCapacity);
        for (Object link : links) {
            linksById.put(((RawLink) link).id, link);
        }
        Iterable stations = (List) planInput.stations;
        int stationCapacity = MapSizes.mapCapacity(CollectionSizes.collectionSizeOrDefault(stations, 10));
        // Stations by id, used only as the coordinate fallback for stops whose own link position
        // is not finite. Duplicate ids keep the last row.
        LinkedHashMap stationsById = new LinkedHashMap<>(stationCapacity < 16 ? 16 : stationCapacity);
        for (Object station : stations) {
            stationsById.put(((StationRow) station).id, station);
        }
        // The same ids as mainRouteIds, but as a list in input order with duplicates kept; this
        // order drives the per-route loop below.
        ArrayList mainRouteIdList = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(mainRoutes, 10));
        int mainRouteCount1 = mainRoutes.size();
        int routePosition1 = 0;
        while (routePosition1 < mainRouteCount1) {
            Object route = mainRoutes.get(routePosition1);
            routePosition1++;
            mainRouteIdList.add(Integer.valueOf(((RawRoute) route).id));
        }
        Iterable stopTimes = (List) planInput.stopTimes;
        // Groups every stop time by route id in input order. When a route id is seen for the first
        // time, Grouping.getOrPut supplies the list that the stop time is added to.
        LinkedHashMap stopTimesByRoute = new LinkedHashMap<>();
        for (Object stopTime : stopTimes) {
            Integer routeId = ((RawStopTime) stopTime).routeId;
            Object group = stopTimesByRoute.get(routeId);
            if (group == null) {
                group = Grouping.getOrPut(stopTimesByRoute, routeId);
            }
            ((List) group).add(stopTime);
        }
        // Four accumulators filled across all routes and trips: the ordered edge list, the
        // route-and-stop triples already turned into edges, the stop set of each route, and each
        // stop's neighbour set keyed by route and stop.
        ArrayList edges = new ArrayList<>();
        Set edgeKeys = new LinkedHashSet<>();
        LinkedHashMap stopsByRoute = new LinkedHashMap<>();
        LinkedHashMap neighbours = new LinkedHashMap<>();
        // A shared empty list that stands in for missing groups here, and that fills every list of
        // the empty result at the end.
        List emptyList = EmptyList.INSTANCE;
        int routeIdCount = mainRouteIdList.size();
        int routeIndex = 0;
        while (routeIndex < routeIdCount) {
            Object routeIdValue = mainRouteIdList.get(routeIndex);
            routeIndex++;
            int routeId = ((Number) routeIdValue).intValue();
            // A main route with no stop times still runs through the loop with the empty list and
            // simply yields no stops or edges.
            List routeStopTimes = (List) stopTimesByRoute.get(routeId);
            if (routeStopTimes == null) {
                routeStopTimes = emptyList;
            }
            // Within one route the stop times are regrouped by trip, so each trip is walked as its
            // own stop sequence.
            LinkedHashMap stopTimesByTrip = new LinkedHashMap<>();
            for (Object stopTime : routeStopTimes) {
                Integer tripId = ((RawStopTime) stopTime).tripId;
                Object group = stopTimesByTrip.get(tripId);
                if (group == null) {
                    group = Grouping.getOrPut(stopTimesByTrip, tripId);
                }
                ((List) group).add(stopTime);
            }
            // Trips, and then the stop times inside each trip, are sorted with comparators chosen
            // by byte codes. The stop sequence depends on this order, so a different order changes
            // the edges and neighbour sets.
            for (Map.Entry entry : (List<Map.Entry>) CollectionOps.sortedWith((Iterable) stopTimesByTrip.entrySet(), new ComparatorByte((byte) 22))) {
                Iterable tripStopTimes = CollectionOps.sortedWith((List) entry.getValue(), new ComparatorByte((byte) 23));
                // The sequence begins with the first non-null previousStopId in sorted order, if
                // there is one, so the stop before the first recorded stop is included.
                IndexList stopIds = IndexOverflow.createMutableList();
                Iterator iterator = tripStopTimes.iterator();
                Number previousStopId;
                // Scans forward until it finds a stop time whose previousStopId is not null. When
                // none has one, the loop ends with previousStopId null and nothing is prepended.
                do {
                    if (!iterator.hasNext()) {
                        previousStopId = null;
                        break;
                    }
                    previousStopId = ((RawStopTime) iterator.next()).previousStopId;
                } while (previousStopId == null);
                if (previousStopId != null) {
                    stopIds.add(Integer.valueOf(previousStopId.intValue()));
                }
                // Every stop id of the trip follows in sorted order, including repeats.
                for (RawStopTime stopTime : (Iterable<RawStopTime>) tripStopTimes) {
                    stopIds.add(Integer.valueOf(stopTime.stopId));
                }
                IndexList builtStopIds = IndexOverflow.toList(stopIds);
                // Collapses runs of the same stop id by comparing each id with the last one kept.
                // For example 3,5,5,7,9 becomes 3,5,7,9, while 5,7,5 stays as it is because only
                // adjacent ids are compared.
                ArrayList distinctStopIds = new ArrayList<>();
                ListIterator stopIterator = builtStopIds.listIterator(0);
                while (true) {
                    IndexListIterator indexIterator = (IndexListIterator) stopIterator;
                    if (!indexIterator.hasNext()) {
                        break;
                    }
                    int stopId = ((Number) indexIterator.next()).intValue();
                    Integer last = (Integer) CollectionOps.lastOrNull(distinctStopIds);
                    if (last == null || last.intValue() != stopId) {
                        distinctStopIds.add(Integer.valueOf(stopId));
                    }
                }
                // Keeps only ids whose link exists and belongs to this route, and this filter runs
                // after the collapse. In the example above, if link 3 is on another line, the
                // route keeps 5,7,9.
                ArrayList routeStops = new ArrayList<>();
                int distinctCount = distinctStopIds.size();
                int distinctIndex = 0;
                while (distinctIndex < distinctCount) {
                    Object stopIdValue = distinctStopIds.get(distinctIndex);
                    distinctIndex++;
                    RawLink link = (RawLink) linksById.get(((Number) stopIdValue).intValue());
                    if (link != null && link.lineId == routeId) {
                        routeStops.add(stopIdValue);
                    }
                }
                // All trips of a route add to one insertion-ordered set, so each kept stop of a
                // route appears there once.
                Integer routeKey = routeId;
                Object routeStopSet = stopsByRoute.get(routeKey);
                if (routeStopSet == null) {
                    routeStopSet = new LinkedHashSet<>();
                    stopsByRoute.put(routeKey, routeStopSet);
                }
                ((Set) routeStopSet).addAll(routeStops);
                // Walks adjacent pairs. With one stop lastIndex is 0, and with none it is -1, so
                // the loop makes no edge in either case.
                int lastIndex = routeStops.size() - 1;
                int stopIndex = 0;
                while (stopIndex < lastIndex) {
                    int fromStop = ((Number) routeStops.get(stopIndex)).intValue();
                    stopIndex++;
                    int toStop = ((Number) routeStops.get(stopIndex)).intValue();
                    IntPair pair = PairUtils.intPair(fromStop, toStop);
                    Integer lineKey = routeId;
                    Integer first = pair.first;
                    Integer second = pair.second;
                    // The route-from-to triple removes duplicate edges across trips, so two trips
                    // running 5 then 7 on one route give one edge. A trip running 7 then 5 adds a
                    // second edge in the reverse direction.
                    if (edgeKeys.add(new IntTriple(lineKey, first, second))) {
                        edges.add(new Edge(routeId, fromStop, toStop));
                    }
                    // Neighbours are recorded in both directions for each route and stop, so for
                    // 5,7,9 the set of stop 7 becomes {5, 9}. These sets decide the terminus and
                    // junction flags below.
                    PairKey fromKey = new PairKey(routeId, fromStop);
                    Object fromNeighbours = neighbours.get(fromKey);
                    if (fromNeighbours == null) {
                        fromNeighbours = new LinkedHashSet<>();
                        neighbours.put(fromKey, fromNeighbours);
                    }
                    ((Set) fromNeighbours).add(toStop);
                    PairKey toKey = new PairKey(routeId, toStop);
                    Object toNeighbours = neighbours.get(toKey);
                    if (toNeighbours == null) {
                        toNeighbours = new LinkedHashSet<>();
                        neighbours.put(toKey, toNeighbours);
                    }
                    ((Set) toNeighbours).add(fromStop);
                }
            }
        }
        // Classifies each stop per route by how many distinct neighbours it has on that route: 0
        // or 1 makes it a terminus, exactly 2 a plain through stop, and 3 or more a junction. A
        // stop with different counts on different routes can land in both sets.
        Set terminusStops = new LinkedHashSet<>();
        Set junctionStops = new LinkedHashSet<>();
        for (Map.Entry entry : (Set<Map.Entry>) stopsByRoute.entrySet()) {
            int routeId = ((Number) entry.getKey()).intValue();
            for (Number stopIdValue : (Set<Number>) entry.getValue()) {
                int stopId = stopIdValue.intValue();
                Set stopNeighbours = (Set) neighbours.get(new PairKey(routeId, stopId));
                // A kept stop has no neighbour entry only when every trip that kept it had that
                // single stop after filtering. The empty set then gives a count of 0, so it counts
                // as a terminus.
                if (stopNeighbours == null) {
                    stopNeighbours = EmptyHolder.EMPTY_SET;
                }
                int neighbourCount = stopNeighbours.size();
                if (neighbourCount != 0 && neighbourCount != 1) {
                    if (neighbourCount != 2) {
                        junctionStops.add(stopId);
                    }
                    continue;
                }
                terminusStops.add(stopId);
            }
        }
        // Every stop id kept on any main route, whichever route kept it.
        Set servedStops = CollectionOps.toSet(CollectionSizes.flatten((Iterable) stopsByRoute.values()));
        Iterable allLinks = (List) planInput.links;
        ArrayList stops = new ArrayList<>();
        // Iterates all links again rather than stopsByRoute, so the order of stops follows the
        // link input order.
        for (RawLink link : (Iterable<RawLink>) allLinks) {
            int lineId = link.lineId;
            double latitude = link.latitude;
            RawStop stop;
            // A link becomes a stop only if its line is a main route and its id was kept on some
            // main route. Its position comes from the link when both values are finite, otherwise
            // from its station when that exists and is finite; in every other case the link is
            // dropped.
            if (mainRouteIds.contains(lineId) && servedStops.contains(link.id)) {
                StationRow station = (StationRow) stationsById.get(link.stationId);
                double longitude = link.longitude;
                ValueHolder position;
                if (PairUtils.isFinitePair(latitude, longitude)) {
                    Double lat = latitude;
                    Double lon = longitude;
                    position = new ValueHolder(lat, lon);
                } else if (station != null) {
                    double stationLongitude = station.longitude;
                    double stationLatitude = station.latitude;
                    if (PairUtils.isFinitePair(stationLatitude, stationLongitude)) {
                        Double lat = stationLatitude;
                        Double lon = stationLongitude;
                        position = new ValueHolder(lat, lon);
                    } else {
                        position = null;
                    }
                } else {
                    position = null;
                }
                if (position != null) {
                    int stopId = link.id;
                    int stationId = link.stationId;
                    int stopLineId = link.lineId;
                    double stopLatitude = ((Number) position.first).doubleValue();
                    double stopLongitude = ((Number) position.second).doubleValue();
                    stop = new RawStop(stopId, stationId, stopLineId, stopLatitude, stopLongitude);
                } else {
                    stop = null;
                }
            } else {
                stop = null;
            }
            if (stop != null) {
                stops.add(stop);
            }
        }
        // Stops by id, used to draw fallback segments, to check transfers and to find a transfer's
        // station.
        int stopCapacity = MapSizes.mapCapacity(CollectionSizes.collectionSizeOrDefault(stops, 10));
        LinkedHashMap stopsById = new LinkedHashMap<>(stopCapacity < 16 ? 16 : stopCapacity);
        int stopCount = stops.size();
        int stopPosition = 0;
        while (stopPosition < stopCount) {
            Object stop = stops.get(stopPosition);
            stopPosition++;
            stopsById.put(((RawStop) stop).id, stop);
        }
        // For every stop pair keep the index of the service with the most shape points.
        LinkedHashMap bestServiceIndex = new LinkedHashMap<>();
        // The comparison below is strict, so among services with equal point counts the earlier
        // one stays. The stored index points back into planInput.services.
        Iterator serviceIterator = ((List) planInput.services).iterator();
        int serviceIndex = 0;
        while (serviceIterator.hasNext()) {
            Object serviceValue = serviceIterator.next();
            int nextIndex = serviceIndex + 1;
            // Checks the running index for int overflow before using it, because the index is
            // counted by hand alongside an iterator.
            if (serviceIndex < 0) {
                IndexOverflow.throwIndexOverflow();
                throw null;
            }
            ServiceEntry service = (ServiceEntry) serviceValue;
            // The key is the stop pair alone, so every line with an edge between the same two
            // stops, in the same direction, shares one best service.
            IntPair pair = PairUtils.intPair(service.fromStopId, service.toStopId);
            Integer previous = (Integer) bestServiceIndex.get(pair);
            if (previous == null || ((ServiceEntry) ((List) planInput.services).get(previous)).pointCount < service.pointCount) {
                bestServiceIndex.put(pair, serviceIndex);
            }
            serviceIndex = nextIndex;
        }
        ArrayList shapes = new ArrayList<>();
        int edgeCount = edges.size();
        int edgeIndex = 0;
        while (edgeIndex < edgeCount) {
            Object edgeValue = edges.get(edgeIndex);
            edgeIndex++;
            Edge edge = (Edge) edgeValue;
            int fromStop = edge.fromStopId;
            int lineId = edge.lineId;
            int toStop = edge.toStopId;
            // Each edge gets at most one shape: the points of the best service for its stop pair
            // when there is one, otherwise a straight segment between the two stops.
            Integer bestIndex = (Integer) bestServiceIndex.get(PairUtils.intPair(fromStop, toStop));
            RouteShape shape;
            if (bestIndex != null) {
                ServiceEntry service = (ServiceEntry) ((List) planInput.services).get(bestIndex);
                int pointCount = service.pointCount;
                int pointOffset = service.pointOffset;
                // The service's slice must hold at least two points and start at a non-negative
                // offset. Otherwise the whole build logs an error and returns null, not just this
                // edge.
                if (pointCount < 2 || pointOffset < 0) {
                    Logger2.error("Failed requirement.");
                    return null;
                }
                int totalPoints = ((List) planInput.points).size();
                int count = service.pointCount;
                // The bound is written as offset > total - count, which cannot overflow. For
                // example, with 100 points and a count of 10, offsets 0 to 90 pass.
                if (pointOffset > totalPoints - count) {
                    Logger2.error("Failed requirement.");
                    return null;
                }
                // Points are interleaved as latitude then longitude, so point i sits at slots 2i
                // and 2i+1, and 10 points give a 20-element array.
                double[] points = new double[count << 1];
                for (int i = 0; i < count; i++) {
                    PlanPoint point = (PlanPoint) ((List) planInput.points).get(pointOffset + i);
                    int slot = i << 1;
                    points[slot] = point.latitude;
                    points[slot + 1] = point.longitude;
                }
                // The true flag marks the shape as built from service points; anyDetailed at the
                // end is derived from it.
                shape = new RouteShape(lineId, points, true);
            } else {
                // The straight fallback needs both stops to have passed the coordinate filter. An
                // edge with a dropped stop gets no shape at all.
                RawStop from = (RawStop) stopsById.get(edge.fromStopId);
                RawStop to;
                if (from != null && (to = (RawStop) stopsById.get(toStop)) != null) {
                    double[] points = {from.latitude, from.longitude, to.latitude, to.longitude};
                    shape = new RouteShape(lineId, points, false);
                } else {
                    shape = null;
                }
            }
            if (shape != null) {
                shapes.add(shape);
            }
        }
        // Groups stops by station id in stop order, ready for the station clusters.
        LinkedHashMap stopsByStation = new LinkedHashMap<>();
        int stopCount1 = stops.size();
        int stopPosition1 = 0;
        while (stopPosition1 < stopCount1) {
            Object stop = stops.get(stopPosition1);
            stopPosition1++;
            Integer stationId = ((RawStop) stop).stationId;
            Object group = stopsByStation.get(stationId);
            if (group == null) {
                group = Grouping.getOrPut(stopsByStation, stationId);
            }
            ((List) group).add(stop);
        }
        Iterable allStations = (List) planInput.stations;
        ArrayList clusters = new ArrayList<>();
        // Clusters follow station input order. A station none of whose links became a stop gets no
        // cluster.
        for (StationRow station : (Iterable<StationRow>) allStations) {
            List stationStops = (List) stopsByStation.get(station.id);
            if (stationStops == null) {
                stationStops = emptyList;
            }
            StationCluster cluster;
            if (stationStops.isEmpty()) {
                cluster = null;
            } else {
                // The centroid is the plain mean of the stops' latitudes and longitudes. The list
                // is non-empty in this branch, so the divisor is never zero.
                Iterator latitudeIterator = stationStops.iterator();
                double longitudeSum = 0.0;
                double latitudeSum = 0.0;
                while (latitudeIterator.hasNext()) {
                    latitudeSum += ((RawStop) latitudeIterator.next()).latitude;
                }
                double averageLatitude = latitudeSum / stationStops.size();
                Iterator longitudeIterator = stationStops.iterator();
                while (longitudeIterator.hasNext()) {
                    longitudeSum += ((RawStop) longitudeIterator.next()).longitude;
                }
                double averageLongitude = longitudeSum / stationStops.size();
                // Converts the mean latitude from degrees to radians and takes its cosine. The
                // Centroid carries it to the comparator that picks the primary stop.
                double cosLatitude = Math.cos(averageLatitude * 3.141592653589793 / 180.0);
                Centroid centroid = new Centroid(averageLatitude, averageLongitude, cosLatitude);
                // The primary stop is the minimum under a KeyComparator built around the centroid.
                // minWithOrNull could return null only for an empty list, which this branch
                // excludes.
                RawStop primaryStop = (RawStop) CollectionOps.minWithOrNull(stationStops, new KeyComparator(centroid, (byte) 29));
                ArrayList lineIds = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(stationStops, 10));
                Iterator lineIterator = stationStops.iterator();
                while (lineIterator.hasNext()) {
                    lineIds.add(Integer.valueOf(((RawStop) lineIterator.next()).lineId));
                }
                List stationLines = CollectionOps.toList(CollectionOps.sorted(CollectionOps.toMutableSet(lineIds)));
                // A station is a terminus or a junction when any one of its stops is in the
                // matching set.
                boolean terminus = false;
                Iterator terminusIterator = stationStops.iterator();
                while (terminusIterator.hasNext()) {
                    if (terminusStops.contains(((RawStop) terminusIterator.next()).id)) {
                        terminus = true;
                        break;
                    }
                }
                boolean junction = false;
                Iterator junctionIterator = stationStops.iterator();
                while (junctionIterator.hasNext()) {
                    if (junctionStops.contains(((RawStop) junctionIterator.next()).id)) {
                        junction = true;
                        break;
                    }
                }
                int stationId = station.id;
                // The display name comes from the SiteLanguage captured by this instance.
                String name = language.resolveEntry(station);
                double primaryLatitude = primaryStop.latitude;
                double primaryLongitude = primaryStop.longitude;
                ArrayList stopIds = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(stationStops, 10));
                Iterator idIterator = stationStops.iterator();
                while (idIterator.hasNext()) {
                    stopIds.add(Integer.valueOf(((RawStop) idIterator.next()).id));
                }
                List stationStopIds = CollectionOps.toList(stopIds);
                int primaryStopId = primaryStop.id;
                // Interchange holds when the station serves more than one line, or is a terminus
                // or a junction. A single-line through station is the only kind left false.
                boolean interchange = stationLines.size() > 1 || terminus || junction;
                cluster = new StationCluster(stationId, name, primaryLatitude, primaryLongitude, stationLines, stationStopIds, primaryStopId, terminus, junction, interchange);
            }
            if (cluster != null) {
                clusters.add(cluster);
            }
        }
        // Keeps one transfer type for each ordered stop pair. Only transfers between two different
        // known stops of the same station are considered.
        LinkedHashMap transferTypes = new LinkedHashMap<>();
        for (RawTransfer transfer : (List<RawTransfer>) planInput.transfers) {
            int fromStopId = transfer.fromStopId;
            int toStopId = transfer.toStopId;
            if (fromStopId != toStopId) {
                RawStop from = (RawStop) stopsById.get(fromStopId);
                if (from != null) {
                    RawStop to = (RawStop) stopsById.get(toStopId);
                    if (to != null && from.stationId == to.stationId) {
                        // Type codes 1, 2 and 3 map to SAME_PLATFORM, IN_STATION and
                        // OUT_OF_STATION; any other code drops the transfer.
                        int typeCode = transfer.type;
                        TransferType type;
                        if (typeCode != 1) {
                            if (typeCode != 2) {
                                if (typeCode != 3) {
                                    continue;
                                }
                                type = TransferType.OUT_OF_STATION;
                            } else {
                                type = TransferType.IN_STATION;
                            }
                        } else {
                            type = TransferType.SAME_PLATFORM;
                        }
                        IntPair pair = PairUtils.intPair(from.id, to.id);
                        TransferType existing = (TransferType) transferTypes.get(pair);
                        // For a pair seen again, rank is ordinal plus one, so the type with the
                        // larger ordinal replaces the stored one. An equal rank keeps the stored
                        // one. For example, a pair seen first with ordinal 0 and then with ordinal
                        // 2 ends with the latter.
                        if (existing != null) {
                            int ordinal = type.ordinal();
                            int rank;
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    if (ordinal != 2) {
                                        // Ordinals outside 0 to 2 end the whole build through
                                        // AppLogger.fail and a null result; the same holds for the
                                        // stored type below.
                                        AppLogger.fail();
                                        return null;
                                    }
                                    rank = 3;
                                } else {
                                    rank = 2;
                                }
                            } else {
                                rank = 1;
                            }
                            int existingOrdinal = existing.ordinal();
                            int existingRank;
                            if (existingOrdinal != 0) {
                                if (existingOrdinal != 1) {
                                    if (existingOrdinal != 2) {
                                        AppLogger.fail();
                                        return null;
                                    }
                                    existingRank = 3;
                                } else {
                                    existingRank = 2;
                                }
                            } else {
                                existingRank = 1;
                            }
                            if (rank <= existingRank) {
                                continue;
                            }
                        }
                        transferTypes.put(pair, type);
                    }
                }
            }
        }
        // Bounding box over every finite shape point and every stop. It starts inverted at plus
        // and minus infinity, so the first finite point sets all four bounds.
        int shapeCount = shapes.size();
        double maxLatitude = Double.NEGATIVE_INFINITY;
        double minLatitude = Double.POSITIVE_INFINITY;
        double minLongitude = Double.POSITIVE_INFINITY;
        int shapeIndex = 0;
        double maxLongitude = Double.NEGATIVE_INFINITY;
        while (shapeIndex < shapeCount) {
            Object shapeValue = shapes.get(shapeIndex);
            shapeIndex++;
            RouteShape shape = (RouteShape) shapeValue;
            // lastPoint is the last even index the loop visits when stepping by 2 from 0. Each
            // visit reads the pair at pointIndex and pointIndex+1, and the loop stops once it
            // reaches lastPoint.
            int lastPoint = Progressions.progressionLast(0, shape.points.length - 1, 2);
            if (lastPoint >= 0) {
                int pointIndex = 0;
                while (true) {
                    double[] points = shape.points;
                    double latitude = points[pointIndex];
                    double longitude = points[pointIndex + 1];
                    // Pairs that are not finite are skipped, so they do not widen the box.
                    if (PairUtils.isFinitePair(latitude, longitude)) {
                        minLatitude = Math.min(minLatitude, latitude);
                        maxLatitude = Math.max(maxLatitude, latitude);
                        minLongitude = Math.min(minLongitude, longitude);
                        maxLongitude = Math.max(maxLongitude, longitude);
                    }
                    if (pointIndex == lastPoint) {
                        break;
                    }
                    pointIndex += 2;
                }
            }
        }
        int stopCount2 = stops.size();
        int stopPosition2 = 0;
        while (stopPosition2 < stopCount2) {
            Object stopValue = stops.get(stopPosition2);
            stopPosition2++;
            RawStop stop = (RawStop) stopValue;
            double latitude = stop.latitude;
            double longitude = stop.longitude;
            // Stops are included too, so a stop outside every shape still lies inside the box.
            if (PairUtils.isFinitePair(latitude, longitude)) {
                minLatitude = Math.min(minLatitude, latitude);
                maxLatitude = Math.max(maxLatitude, latitude);
                minLongitude = Math.min(minLongitude, longitude);
                maxLongitude = Math.max(maxLongitude, longitude);
            }
        }
        // Projects only when at least one finite point was seen, since minLatitude is then no
        // longer infinite, and the box has extent in both directions. A single point, or a network
        // lying on one meridian or one parallel, falls through to the empty result.
        if (Math.abs(minLatitude) <= Double.MAX_VALUE && minLatitude != maxLatitude && minLongitude != maxLongitude) {
            // Cosine of the middle latitude in radians. It is passed to the projection and scales
            // the width, so away from the equator a degree of longitude counts for less than a
            // degree of latitude.
            double cosLatitude = Math.cos((minLatitude + maxLatitude) / 2.0 * 3.141592653589793 / 180.0);
            // The projection is anchored at the top-left corner, that is, the largest latitude and
            // the smallest longitude.
            Projection projection = new Projection(maxLatitude, minLongitude, cosLatitude);
            // Shapes are grouped by line id, so each main route collects all of its edge shapes.
            LinkedHashMap shapesByLine = new LinkedHashMap<>();
            int shapeCount1 = shapes.size();
            int shapeIndex1 = 0;
            while (shapeIndex1 < shapeCount1) {
                Object shapeValue = shapes.get(shapeIndex1);
                shapeIndex1++;
                Integer lineId = ((RouteShape) shapeValue).lineId;
                Object group = shapesByLine.get(lineId);
                if (group == null) {
                    group = Grouping.getOrPut(shapesByLine, lineId);
                }
                ((List) group).add(shapeValue);
            }
            ArrayList lines = new ArrayList<>();
            int mainRouteCount2 = mainRoutes.size();
            int routePosition2 = 0;
            // Lines follow the order of mainRoutes. A route without shapes produces no line, and a
            // route listed twice produces two lines.
            while (routePosition2 < mainRouteCount2) {
                Object routeValue = mainRoutes.get(routePosition2);
                routePosition2++;
                RawRoute route = (RawRoute) routeValue;
                Iterable lineShapes = (List) shapesByLine.get(route.id);
                if (lineShapes == null) {
                    lineShapes = emptyList;
                }
                ArrayList projectedShapes = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(lineShapes, 10));
                for (RouteShape shape : (Iterable<RouteShape>) lineShapes) {
                    IndexList projectedPoints = IndexOverflow.createMutableList();
                    int lastPoint = Progressions.progressionLast(0, shape.points.length - 1, 2);
                    if (lastPoint >= 0) {
                        int pointIndex = 0;
                        while (true) {
                            double[] points = shape.points;
                            // Each point pair is projected. A null projection ends the whole build
                            // with a warning and a null result.
                            ScreenPoint point = projection.project(points[pointIndex], points[pointIndex + 1]);
                            if (point != null) {
                                projectedPoints.add(point);
                                if (pointIndex != lastPoint) {
                                    pointIndex += 2;
                                    continue;
                                }
                                break;
                            }
                            Logger2.warn("Required value was null.");
                            return null;
                        }
                    }
                    // One list of screen points per shape, in the shape's own point order.
                    projectedShapes.add(IndexOverflow.toList(projectedPoints));
                }
                NetworkLine line;
                if (projectedShapes.isEmpty()) {
                    line = null;
                } else {
                    int routeId = route.id;
                    String name = route.name;
                    line = new NetworkLine(routeId, name, projectedShapes);
                }
                if (line != null) {
                    lines.add(line);
                }
            }
            // Every stop keeps its geographic position and gains projected x and y values.
            ArrayList planStops = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(stops, 10));
            int stopCount3 = stops.size();
            int stopPosition3 = 0;
            while (stopPosition3 < stopCount3) {
                Object stopValue = stops.get(stopPosition3);
                stopPosition3++;
                RawStop stop = (RawStop) stopValue;
                ScreenPoint point = projection.project(stop.latitude, stop.longitude);
                if (point == null) {
                    Logger2.warn("Required value was null.");
                    return null;
                }
                int stopId = stop.id;
                int stationId = stop.stationId;
                int lineId = stop.lineId;
                double latitude = stop.latitude;
                double longitude = stop.longitude;
                float x = point.x;
                float y = point.y;
                planStops.add(new PlanStop(stopId, stationId, lineId, latitude, longitude, x, y));
            }
            // Cluster output repeats the cluster fields together with projected coordinates.
            ArrayList clusterStops = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(clusters, 10));
            int clusterCount = clusters.size();
            int clusterIndex = 0;
            while (clusterIndex < clusterCount) {
                Object clusterValue = clusters.get(clusterIndex);
                clusterIndex++;
                StationCluster cluster = (StationCluster) clusterValue;
                double clusterLatitude = cluster.latitude;
                List clusterLines = cluster.lines;
                ScreenPoint point = projection.project(clusterLatitude, cluster.longitude);
                if (point == null) {
                    Logger2.warn("Required value was null.");
                    return null;
                }
                int id = cluster.id;
                String name = cluster.name;
                double latitude = cluster.latitude;
                double longitude = cluster.longitude;
                float x = point.x;
                float y = point.y;
                // firstLine is the smallest line id, because the list is sorted and a cluster
                // always has at least one stop.
                int firstLine = ((Number) CollectionOps.first(clusterLines)).intValue();
                boolean multiLine = clusterLines.size() > 1;
                List clusterStopIds = cluster.stops;
                int primaryStopId = cluster.primaryStopId;
                boolean terminus = cluster.isTerminus;
                boolean junction = cluster.isJunction;
                boolean interchange = cluster.isInterchange;
                clusterStops.add(new ClusterStop(id, name, latitude, longitude, x, y, clusterLines, firstLine, multiLine, clusterStopIds, primaryStopId, terminus, junction, interchange));
            }
            Set transferEntries = transferTypes.entrySet();
            Iterable transferIterable = (Iterable) transferEntries;
            ActionCallback[] selectors = {new ValueSelector((byte) 6), new ValueSelector((byte) 7)};
            // Transfer entries are sorted with a SelectorComparator built from two ValueSelectors
            // before they are turned into edges.
            Iterable sortedTransfers = CollectionOps.sortedWith(transferIterable, new SelectorComparator(selectors, (byte) 1));
            ArrayList transferEdges = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(sortedTransfers, 10));
            for (Map.Entry entry : (Iterable<Map.Entry>) sortedTransfers) {
                IntPair pair = (IntPair) entry.getKey();
                int fromStopId = pair.first;
                TransferType type = (TransferType) entry.getValue();
                // The station id is read from the from stop. A pair is kept only when both of its
                // stops were found in stopsById, so the lookup has a value to return.
                int stationId = ((RawStop) MapLookup.orFail(fromStopId, stopsById)).stationId;
                int toStopId = pair.second;
                transferEdges.add(new TransferEdge(stationId, fromStopId, toStopId, type));
            }
            // Width scales the longitude span by the middle-latitude cosine, while height is the
            // raw latitude span. For example, a span of 0.2 degrees at 60 degrees latitude, with a
            // cosine of 0.5, gives a width of 0.1.
            float width = (float) ((maxLongitude - minLongitude) * cosLatitude);
            float height = (float) (maxLatitude - minLatitude);
            // shapeTotal counts edge shapes. pointTotal adds half of each array length, since each
            // point takes two slots, so arrays of 20 and 4 values give 12 points.
            int shapeTotal = shapes.size();
            int shapeCount2 = shapes.size();
            int shapeIndex2 = 0;
            int pointTotal = 0;
            while (shapeIndex2 < shapeCount2) {
                Object shapeValue = shapes.get(shapeIndex2);
                shapeIndex2++;
                pointTotal = ((RouteShape) shapeValue).points.length / 2 + pointTotal;
            }
            // Becomes true as soon as one shape was built from service points rather than as a
            // straight segment.
            boolean anyDetailed = false;
            int shapeCount3 = shapes.size();
            int shapeIndex3 = 0;
            while (shapeIndex3 < shapeCount3) {
                Object shapeValue = shapes.get(shapeIndex3);
                shapeIndex3++;
                if (((RouteShape) shapeValue).detailed) {
                    anyDetailed = true;
                    break;
                }
            }
            return new PlanResult(lines, clusterStops, width, height, projection, shapeTotal, pointTotal, anyDetailed, planStops, transferEdges);
        }
        // Empty plan for input with no usable extent: no lines, stops or transfers, zero size and
        // no projection.
        return new PlanResult(emptyList, emptyList, 0.0F, 0.0F, null, 0, 0, false, emptyList, emptyList);
    }

    /**
     * Entry point of the two-argument suspend function: it builds a fresh instance through create
     * and runs its body at once with Unit as the resumption result. Cases 1, 4, 5, 6, 8, 10, 11,
     * 12 and 13 discard the body's value and return Unit. The others return it, such as the route
     * of case 0 or the plan of case 9.
     */
    @Override
    public final Object invoke(Object receiver, Object completion) {
        byte b = this.caseId;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0: {
                // The cast only checks the receiver's type; create ignores the receiver in this
                // case.
                JobAccountStore scope = (JobAccountStore) receiver;
                return ((TransitPlanCoroutine) create((Continuation) completion, scope)).invokeSuspend(unit);
            }
            case 1: {
                JobAccountStore scope = (JobAccountStore) receiver;
                ((TransitPlanCoroutine) create((Continuation) completion, scope)).invokeSuspend(unit);
                return unit;
            }
            case 2: {
                JobAccountStore scope = (JobAccountStore) receiver;
                return ((TransitPlanCoroutine) create((Continuation) completion, scope)).invokeSuspend(unit);
            }
            case 3: {
                // Case 3 binds the receiver as target, so the incoming RenderOutcome is the one
                // compared with the captured one.
                RenderOutcome renderOutcome = (RenderOutcome) receiver;
                return ((TransitPlanCoroutine) create((Continuation) completion, renderOutcome)).invokeSuspend(unit);
            }
            case 4: {
                JobAccountStore scope = (JobAccountStore) receiver;
                ((TransitPlanCoroutine) create((Continuation) completion, scope)).invokeSuspend(unit);
                return unit;
            }
            case 5: {
                // The NetworkError receiver becomes the target of the new instance and is handed
                // to the captured callback.
                NetworkError networkError = (NetworkError) receiver;
                ((TransitPlanCoroutine) create((Continuation) completion, networkError)).invokeSuspend(unit);
                return unit;
            }
            case 6: {
                JobAccountStore scope = (JobAccountStore) receiver;
                ((TransitPlanCoroutine) create((Continuation) completion, scope)).invokeSuspend(unit);
                return unit;
            }
            case 7: {
                JobAccountStore scope = (JobAccountStore) receiver;
                return ((TransitPlanCoroutine) create((Continuation) completion, scope)).invokeSuspend(unit);
            }
            case 8: {
                JobAccountStore scope = (JobAccountStore) receiver;
                ((TransitPlanCoroutine) create((Continuation) completion, scope)).invokeSuspend(unit);
                return unit;
            }
            case 9: {
                JobAccountStore scope = (JobAccountStore) receiver;
                return ((TransitPlanCoroutine) create((Continuation) completion, scope)).invokeSuspend(unit);
            }
            case 10: {
                // The ActionPayload receiver becomes the target and is passed to the captured
                // handler.
                ActionPayload payload = (ActionPayload) receiver;
                ((TransitPlanCoroutine) create((Continuation) completion, payload)).invokeSuspend(unit);
                return unit;
            }
            case 11: {
                JobAccountStore scope = (JobAccountStore) receiver;
                ((TransitPlanCoroutine) create((Continuation) completion, scope)).invokeSuspend(unit);
                return unit;
            }
            case 12: {
                JobAccountStore scope = (JobAccountStore) receiver;
                ((TransitPlanCoroutine) create((Continuation) completion, scope)).invokeSuspend(unit);
                return unit;
            }
            case 13: {
                JobAccountStore scope = (JobAccountStore) receiver;
                ((TransitPlanCoroutine) create((Continuation) completion, scope)).invokeSuspend(unit);
                return unit;
            }
            default: {
                // Any caseId without its own branch lands here, and the NetworkError receiver
                // becomes the new instance's target.
                NetworkError networkError = (NetworkError) receiver;
                return ((TransitPlanCoroutine) create((Continuation) completion, networkError)).invokeSuspend(unit);
            }
        }
    }

    /**
     * Makes a new instance for the same caseId with the given completion. Cases 0, 1, 6, 7, 8, 9,
     * 11, 12 and 13 copy target and captured from this instance. Cases 2, 3, 4, 5, 10 and the
     * default copy only captured and store the receiver as target, so each call can act on a
     * different receiver.
     */
    @Override
    public final Continuation create(Continuation completion, Object receiver) {
        byte b = this.caseId;
        Object captured = this.captured;
        switch (b) {
            case 0:
                TransitPlanCoroutine transitPlanCoroutine = new TransitPlanCoroutine((ServiceMatcher) target, (TimeQuery) captured, completion, (byte) 0);
                return transitPlanCoroutine;
            case 1:
                TransitPlanCoroutine transitPlanCoroutine2 = new TransitPlanCoroutine((NavStackManager) target, (ScreenTitle) captured, completion, (byte) 1);
                return transitPlanCoroutine2;
            case 2:
                TransitPlanCoroutine slotCoroutine = new TransitPlanCoroutine((JobSlot) captured, completion, (byte) 2);
                slotCoroutine.target = receiver;
                return slotCoroutine;
            case 3:
                TransitPlanCoroutine transitPlanCoroutine3 = new TransitPlanCoroutine((RenderOutcome) captured, completion, (byte) 3);
                transitPlanCoroutine3.target = receiver;
                return transitPlanCoroutine3;
            case 4:
                TransitPlanCoroutine transitPlanCoroutine4 = new TransitPlanCoroutine((CacheFetchAction) captured, completion, (byte) 4);
                transitPlanCoroutine4.target = receiver;
                return transitPlanCoroutine4;
            case 5:
                TransitPlanCoroutine transitPlanCoroutine5 = new TransitPlanCoroutine((ActionCallback) captured, completion, (byte) 5);
                transitPlanCoroutine5.target = receiver;
                return transitPlanCoroutine5;
            case 6:
                TransitPlanCoroutine transitPlanCoroutine6 = new TransitPlanCoroutine((PlanHandle) target, (RouteController) captured, completion, (byte) 6);
                return transitPlanCoroutine6;
            case 7:
                TransitPlanCoroutine transitPlanCoroutine7 = new TransitPlanCoroutine((Context) target, (File) captured, completion, (byte) 7);
                return transitPlanCoroutine7;
            case 8:
                TransitPlanCoroutine transitPlanCoroutine8 = new TransitPlanCoroutine((ArrayList) target, (ItemSpec) captured, completion, (byte) 8);
                return transitPlanCoroutine8;
            case 9:
                TransitPlanCoroutine transitPlanCoroutine9 = new TransitPlanCoroutine((PlanInput) target, (SiteLanguage) captured, completion, (byte) 9);
                return transitPlanCoroutine9;
            case 10:
                TransitPlanCoroutine transitPlanCoroutine10 = new TransitPlanCoroutine((ActionHandler) captured, completion, (byte) 10);
                transitPlanCoroutine10.target = receiver;
                return transitPlanCoroutine10;
            case 11:
                TransitPlanCoroutine transitPlanCoroutine11 = new TransitPlanCoroutine((ChangeTracker) target, (ChangeSet) captured, completion, (byte) 11);
                return transitPlanCoroutine11;
            case 12:
                TransitPlanCoroutine transitPlanCoroutine12 = new TransitPlanCoroutine((RouteController) target, (ScreenTitle) captured, completion, (byte) 12);
                return transitPlanCoroutine12;
            case 13:
                TransitPlanCoroutine transitPlanCoroutine13 = new TransitPlanCoroutine((ActionCallback) target, (ScreenTitle) captured, completion, (byte) 13);
                return transitPlanCoroutine13;
            default:
                // Any caseId outside 0 to 13 is rebuilt with caseId 14, which still reaches the
                // default branch.
                TransitPlanCoroutine transitPlanCoroutine14 = new TransitPlanCoroutine((Set) captured, completion, (byte) 14);
                transitPlanCoroutine14.target = receiver;
                return transitPlanCoroutine14;
        }
    }

    /**
     * Runs the body chosen by caseId. Each branch first passes result to HttpUtils.throwOnFailure,
     * directly or through buildPlan, and every throwable leaves through rethrow unchanged.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            byte b = this.caseId;
            // flag serves as the boolean answer of cases 2 and 3 and of the default branch, and
            // starts as true; outcome is the value case 8 returns.
            boolean flag = true;
            Unit outcome = null;
            Unit unit = Unit.INSTANCE;
            Object captured = this.captured;
            switch (b) {
                case 0: {
                    HttpUtils.throwOnFailure(result);
                    ServiceMatcher serviceMatcher = (ServiceMatcher) this.target;
                    PlanInput planInput = serviceMatcher.planInput;
                    TimeQuery query = (TimeQuery) captured;
                    SiteLanguage primary = serviceMatcher.primary;
                    SiteLanguage fallback = serviceMatcher.fallback;
                    int seconds = query.seconds;
                    int stopSeq = query.stopIndex;
                    // The query is rejected unless the stop sequence is non-negative and seconds
                    // lies between 0 and 86400 inclusive; a rejected query returns null.
                    if (stopSeq >= 0 && seconds >= 0 && seconds < 86401) {
                        TripInfo tripInfo = query.tripInfo;
                        int tripIndex = tripInfo.tripIndex;
                        TransitTables tables = (TransitTables) planInput.tables;
                        TripDescriptor[] descriptors = tables.descriptors;
                        int descriptorIndex = tripInfo.routeIndex;
                        // getOrNull gives null for an index outside the array, which ends the
                        // lookup with no route.
                        TripDescriptor descriptor = (TripDescriptor) IntMath.getOrNull(descriptorIndex, descriptors);
                        Route parsedRoute;
                        resolve: {
                            if (descriptor == null) {
                                parsedRoute = null;
                            } else {
                                int blockOffset = descriptor.blockOffset;
                                int routeId = descriptor.routeId;
                                int descriptorId = descriptor.index;
                                lookup: {
                                    // A descriptor is used only when its stored index equals the
                                    // index it was looked up by, and the trip record below must
                                    // pass the same test. Any mismatch yields no route.
                                    if (descriptorId == descriptorIndex) {
                                        TripRecord trip = (TripRecord) IntMath.getOrNull(tripIndex, tables.trips);
                                        if (trip != null) {
                                            int carrierId = trip.carrierId;
                                            if (trip.index == tripIndex) {
                                                TripBlock block;
                                                findBlock: {
                                                    // Searches the descriptor's slice of blocks, from
                                                    // offset to offset plus count, which must fit in
                                                    // tables.blocks. The sum is taken as a long, so a
                                                    // large offset cannot wrap around.
                                                    if (blockOffset >= 0) {
                                                        int blockCount = descriptor.blockCount;
                                                        if (blockCount >= 0 && (long) blockOffset + blockCount <= tables.blocks.length) {
                                                            Iterator iterator = CollectionOps.asIterable(PairUtils.until(0, blockCount)).iterator();
                                                            while (iterator.hasNext()) {
                                                                int offset = (Integer) iterator.next();
                                                                block = tables.blocks[offset + blockOffset];
                                                                int tripStart = block.tripStart;
                                                                long start = tripStart;
                                                                int tripCount = block.tripCount;
                                                                long end = start + tripCount;
                                                                // A block matches when it belongs to this
                                                                // descriptor, its own trip range fits inside
                                                                // tables.trips, and tripIndex falls in that
                                                                // half-open range. For example, tripStart 10 and
                                                                // tripCount 5 accept indexes 10 to 14.
                                                                if (block.descriptorIndex == descriptorId && tripStart >= 0 && tripCount >= 0
                                                                        && end <= tables.trips.length) {
                                                                    long position = tripIndex;
                                                                    if (position >= start && position < end) {
                                                                        break findBlock;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // Reached only when no block matched; an earlier
                                                    // break out of findBlock leaves block holding the
                                                    // match.
                                                    block = null;
                                                }
                                                // The block and the trip must name the same carrier.
                                                if (block != null && block.carrierId == carrierId) {
                                                    // Linear search for the route with the descriptor's
                                                    // route id; the first match wins.
                                                    Iterator routeIterator = ((List) planInput.routes).iterator();
                                                    Object routeValue;
                                                    do {
                                                        if (!routeIterator.hasNext()) {
                                                            routeValue = null;
                                                            break;
                                                        }
                                                        routeValue = routeIterator.next();
                                                    } while (((RawRoute) routeValue).id != routeId);
                                                    RawRoute rawRoute = (RawRoute) routeValue;
                                                    if (rawRoute != null) {
                                                        // The stop sequence comes from Route2Utils, with the
                                                        // route's direction passed as a flag; a null
                                                        // sequence yields no route.
                                                        IndexList stopSequence = Route2Utils.stopSequence(tables, descriptor, rawRoute.direction != 0);
                                                        if (stopSequence != null) {
                                                            // The heading must match both the descriptor's
                                                            // heading id and the route id.
                                                            Iterator headingIterator = ((List) planInput.headings).iterator();
                                                            Object headingValue;
                                                            Heading heading;
                                                            do {
                                                                if (!headingIterator.hasNext()) {
                                                                    headingValue = null;
                                                                    break;
                                                                }
                                                                headingValue = headingIterator.next();
                                                                heading = (Heading) headingValue;
                                                            } while (heading.id != descriptor.headingId || heading.routeId != routeId);
                                                            Heading matchedHeading = (Heading) headingValue;
                                                            if (matchedHeading != null) {
                                                                // The carrier is found by the trip's carrier id, and
                                                                // without one no route is built.
                                                                Iterator carrierIterator = ((List) planInput.carriers).iterator();
                                                                Object carrierValue;
                                                                do {
                                                                    if (!carrierIterator.hasNext()) {
                                                                        carrierValue = null;
                                                                        break;
                                                                    }
                                                                    carrierValue = carrierIterator.next();
                                                                } while (((Carrier) carrierValue).id != carrierId);
                                                                Carrier carrier = (Carrier) carrierValue;
                                                                buildStops: {
                                                                    if (carrier != null) {
                                                                        // Stations by id, used to name each stop. The map is
                                                                        // rebuilt on every call.
                                                                        Iterable stations = (List) planInput.stations;
                                                                        int capacity = MapSizes.mapCapacity(CollectionSizes.collectionSizeOrDefault(stations, 10));
                                                                        LinkedHashMap stationsById = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                                                                        for (Object station : stations) {
                                                                            stationsById.put(((StationRow) station).id, station);
                                                                        }
                                                                        // StopRange narrows the sequence to the stops this
                                                                        // trip covers. A null range, or one where first is
                                                                        // not below last, yields no route.
                                                                        StopRange range = Route2Utils.stopRange(tables, trip, stopSequence.count());
                                                                        if (range != null) {
                                                                            int last = range.last;
                                                                            int first = range.first;
                                                                            if (first < last) {
                                                                                ArrayList stops = new ArrayList<>();
                                                                                if (first <= last) {
                                                                                    int position = first;
                                                                                    while (true) {
                                                                                        // Every position from first to last inclusive must
                                                                                        // resolve to a stop record whose stored index
                                                                                        // matches and whose station exists. Any failure
                                                                                        // discards the whole route.
                                                                                        int stopRecordIndex = ((Number) stopSequence.get(position)).intValue();
                                                                                        StopRecord record = (StopRecord) IntMath.getOrNull(stopRecordIndex, tables.stops);
                                                                                        if (record == null || record.index != stopRecordIndex) {
                                                                                            break buildStops;
                                                                                        }
                                                                                        StationRow station = (StationRow) stationsById.get(record.stationId);
                                                                                        if (station == null) {
                                                                                            break buildStops;
                                                                                        }
                                                                                        Time arrival;
                                                                                        // The first stop gets no arrival and the last stop
                                                                                        // no departure. Every other time must come from
                                                                                        // Route2Utils.stopTime, and a missing time drops the
                                                                                        // route.
                                                                                        if (position == first) {
                                                                                            arrival = null;
                                                                                        } else {
                                                                                            Integer time = Route2Utils.stopTime(tables, trip, position, false);
                                                                                            if (time == null) {
                                                                                                break lookup;
                                                                                            }
                                                                                            int arrivalSeconds = time;
                                                                                            arrival = new Time(arrivalSeconds);
                                                                                        }
                                                                                        Time departure;
                                                                                        if (position == last) {
                                                                                            departure = null;
                                                                                        } else {
                                                                                            Integer time = Route2Utils.stopTime(tables, trip, position, true);
                                                                                            if (time == null) {
                                                                                                break buildStops;
                                                                                            }
                                                                                            int departureSeconds = time;
                                                                                            departure = new Time(departureSeconds);
                                                                                        }
                                                                                        int stationId = station.id;
                                                                                        String primaryName = primary.resolveEntry(station);
                                                                                        String fallbackName = fallback.resolveEntry(station);
                                                                                        // position is stored as the stop's seq, the number
                                                                                        // that the query's stopIndex is matched against
                                                                                        // below.
                                                                                        stops.add(new StopTimeInfo(position, stopRecordIndex, stationId, primaryName,
                                                                                                fallbackName, arrival, departure));
                                                                                        if (position == last) {
                                                                                            break;
                                                                                        }
                                                                                        position++;
                                                                                    }
                                                                                }
                                                                                // Route, heading and carrier names come from the
                                                                                // primary language, while each stop also keeps a
                                                                                // name in the fallback language.
                                                                                int rawRouteId = rawRoute.id;
                                                                                String routeName = primary.routeName(rawRoute);
                                                                                String label = rawRoute.label;
                                                                                String name = rawRoute.name;
                                                                                String detail = rawRoute.detail;
                                                                                String headingName = primary.headingName(matchedHeading);
                                                                                int matchedCarrierId = carrier.id;
                                                                                String carrierName = primary.carrierName(carrier.name, carrier.altName,
                                                                                        carrier.shortName, carrier.altShortName);
                                                                                parsedRoute = new Route(tripInfo, rawRouteId, routeName, label, name, detail,
                                                                                        headingName, matchedCarrierId, carrierName, stops);
                                                                                break resolve;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // Each failed check inside the trip branch ends here
                                            // with no route.
                                            parsedRoute = null;
                                            break resolve;
                                        }
                                    }
                                }
                                parsedRoute = null;
                            }
                        }
                        if (parsedRoute != null) {
                            ArrayList routeStops = parsedRoute.stops;
                            int size = routeStops.size();
                            int i = 0;
                            int matches = 0;
                            Object match = null;
                            // Exactly one stop must carry the requested sequence number.
                            while (true) {
                                // If no stop matches, match stays null. A second match also clears
                                // it, so a duplicated seq counts as no match; for example, seq
                                // values 0, 1, 1 with stopSeq 1 give null.
                                if (i >= size) {
                                    if (matches == 0) {
                                        match = null;
                                    }
                                    break;
                                }
                                Object element = routeStops.get(i);
                                i++;
                                if (((StopTimeInfo) element).seq != stopSeq) {
                                    continue;
                                }
                                if (matches != 0) {
                                    match = null;
                                    break;
                                }
                                match = element;
                                matches = 1;
                            }
                            StopTimeInfo stopInfo = (StopTimeInfo) match;
                            check: {
                                if (stopInfo != null) {
                                    // Kind ordinal 0 compares the stop's departure and ordinal 1
                                    // its arrival. Any other ordinal calls AppLogger.fail and
                                    // yields null.
                                    int ordinal = query.kind.ordinal();
                                    Integer time;
                                    if (ordinal != 0) {
                                        if (ordinal != 1) {
                                            AppLogger.fail();
                                            break check;
                                        }
                                        Time arrival = stopInfo.arrival;
                                        if (arrival != null) {
                                            time = arrival.seconds;
                                        } else {
                                            time = null;
                                        }
                                    } else {
                                        Time departure = stopInfo.departure;
                                        if (departure != null) {
                                            time = departure.seconds;
                                        } else {
                                            time = null;
                                        }
                                    }
                                    // The route is returned only when the chosen time equals the
                                    // query seconds exactly. A missing time, as for the first
                                    // stop's arrival or the last stop's departure, never matches.
                                    if (time != null && time.intValue() == seconds) {
                                        return parsedRoute;
                                    }
                                }
                            }
                        }
                    }
                    return null;
                }
                case 1:
                    // Opens the captured screen on the NavStackManager held as target.
                    HttpUtils.throwOnFailure(result);
                    ((NavStackManager) this.target).open((ScreenTitle) captured);
                    return unit;
                case 2: {
                    HttpUtils.throwOnFailure(result);
                    JobAccountStore scope = (JobAccountStore) this.target;
                    JobSlot jobSlot = (JobSlot) captured;
                    // Takes the previous value out of the slot, leaving it empty, and hands it to
                    // a new InitDataCoroutine launched in the target scope.
                    CacheFingerprint previous = (CacheFingerprint) jobSlot.current.getAndSet(null);
                    AtomicReference atomicReference = jobSlot.current;
                    Deferred job = CoroutineBuilders.launch(scope, null, null, new InitDataCoroutine(previous, jobSlot, null, (byte) 2), 3);
                    // Tries to store the new job in the emptied slot. The loop retries only while
                    // the slot still reads null; it returns false when another value got there
                    // first and true when this job was stored.
                    while (!atomicReference.compareAndSet(null, job)) {
                        if (atomicReference.get() != null) {
                            flag = false;
                            break;
                        }
                    }
                    return flag;
                }
                case 3: {
                    HttpUtils.throwOnFailure(result);
                    RenderOutcome renderOutcome = (RenderOutcome) this.target;
                    // True only when the receiver is a CompletedOutcome whose sequence is not
                    // greater than the captured outcome's. For example, 4 against 5 gives true and
                    // 6 against 5 gives false.
                    return !(renderOutcome instanceof CompletedOutcome) || renderOutcome.sequence > ((RenderOutcome) captured).sequence ? false : flag;
                }
                case 4: {
                    HttpUtils.throwOnFailure(result);
                    // The job of the target scope's context is attached to a BlockingGuard, which
                    // keeps the returned handle.
                    CoroutineContextHolder contextHolder = ((JobAccountStore) this.target).context();
                    CacheFetchAction runnable = (CacheFetchAction) captured;
                    try {
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        BlockingGuard guard = new BlockingGuard();
                        guard.handle = JobUtils.attach(JobUtils.job(contextHolder), true, guard);
                        Unsafe unsafe;
                        long offset;
                        int state;
                        // Reads the guard state with a volatile read. State 0 is swapped for 0 and
                        // the loop ends when that swap succeeds; states 2 and 3 end the loop at
                        // once; any other state goes to BlockingGuard.failState.
                        do {
                            unsafe = UnsafeHolder.unsafe;
                            offset = BlockingGuard.stateOffset;
                            state = unsafe.getIntVolatile(guard, offset);
                            if (state != 0) {
                                if (state != 2 && state != 3) {
                                    BlockingGuard.failState(state);
                                    throw null;
                                }
                                break;
                            }
                        } while (!unsafe.compareAndSwapInt(guard, offset, state, 0));
                        // The guard is disposed whether execute returns or throws.
                        try {
                            runnable.execute();
                        } finally {
                            guard.dispose();
                        }
                        return unit;
                    } catch (InterruptedException e) {
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation")
                                .initCause(e);
                    }
                }
                case 5: {
                    HttpUtils.throwOnFailure(result);
                    NetworkError networkError = (NetworkError) this.target;
                    ((ActionCallback) captured).invoke(networkError);
                    return unit;
                }
                case 6: {
                    HttpUtils.throwOnFailure(result);
                    PlanHandle handle = (PlanHandle) this.target;
                    // Goes on only for a non-null handle that is active.
                    if (handle != null) {
                        if (!handle.active) {
                            handle = null;
                        }
                        if (handle != null) {
                            ScreenTitle targetScreen = handle.screen;
                            RouteController planManager = (RouteController) captured;
                            NavStackManager router = planManager.routeState;
                            if (handle.active) {
                                PlannerHolder planController = planManager.planner.holder;
                                long id = handle.id;
                                PlanHandle handleOrNull = (PlanHandle) ((MutableState2) planController.currentHandle).getValue();
                                // Acts only if the planner's current handle has the same id and is
                                // still active. That handle is cleared first, so a second run
                                // finds nothing and does no more.
                                if (handleOrNull != null && handleOrNull.id == id && handleOrNull.active) {
                                    ((MutableState2) planController.currentHandle).setValue(null);
                                    // The push happens only when the router is on the target
                                    // screen and the top entry of that screen's stack equals the
                                    // handle's entry.
                                    if (router.getCurrentState() == targetScreen
                                            && RouteUiKt.equalsNullSafe(CollectionOps.lastOrNull(router.getStack(targetScreen)), handle.entry)) {
                                        planManager.routeState.push(targetScreen, handle.option, null);
                                    }
                                }
                            }
                        }
                    }
                    return unit;
                }
                case 7: {
                    HttpUtils.throwOnFailure(result);
                    Context context = (Context) this.target;
                    // The copy goes into a "shared" folder under the app cache directory. The
                    // result of mkdirs is ignored, so an existing folder is fine.
                    File dir = context.getCacheDir();
                    File file = new File(dir, "shared");
                    file.mkdirs();
                    UUID uuid = UUID.randomUUID();
                    File file1 = (File) captured;
                    String extension = FileUtils.extension(file1);
                    // A random UUID keeps each name distinct, and the source file's extension is
                    // kept; for example, a .pdf source gives a name starting with plan- and ending
                    // in .pdf.
                    String fileName = "plan-" + uuid + "." + extension;
                    File outFile = new File(file, fileName);
                    // The cache entry for the source stays open during the copy. On failure it is
                    // closed through closeFinally together with the exception, which is then
                    // rethrown; on success it is closed before the new file is returned.
                    CacheEntry open = CacheRegistry.shared.acquire(context).open(file1);
                    try {
                        FileUtils.copyFile(file1, outFile, 6);
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            Closeables.closeFinally(open, e);
                        }
                    }
                    open.close();
                    return outFile;
                }
                case 8: {
                    HttpUtils.throwOnFailure(result);
                    ArrayList packets = (ArrayList) this.target;
                    ItemSpec fallbackItem = (ItemSpec) captured;
                    // Only an empty packet list gives Unit as the result; for a non-empty list,
                    // each path ends in a thrown exception.
                    if (packets.size() > 0) {
                        if (packets.get(0) == null) {
                            ItemList items = ComposeFactory.resolve(fallbackItem).items;
                            int count = items.count();
                            new ArrayList<>(count);
                            if (items.count() <= 0) {
                                throw null;
                            }
                            items.get(0).getClass();
                            ThrowHelpers.throwClassCast();
                        } else {
                            ThrowHelpers.throwClassCast();
                        }
                    } else {
                        outcome = unit;
                    }
                    return outcome;
                }
                case 9:
                    // Case 9 is the plan builder, which returns a PlanResult or null.
                    return buildPlan(result);
                case 10: {
                    HttpUtils.throwOnFailure(result);
                    ActionPayload payload = (ActionPayload) this.target;
                    ((ActionHandler) captured).handle(payload);
                    return unit;
                }
                case 11: {
                    HttpUtils.throwOnFailure(result);
                    ChangeTracker tracker = (ChangeTracker) this.target;
                    // The captured change set must be stored on the tracker before apply runs.
                    tracker.changes = (ChangeSet) captured;
                    tracker.apply();
                    return unit;
                }
                case 12:
                    HttpUtils.throwOnFailure(result);
                    ((RouteController) this.target).routeState.replace((ScreenTitle) captured, EmptyOptions.INSTANCE);
                    return unit;
                case 13: {
                    HttpUtils.throwOnFailure(result);
                    ((ActionCallback) this.target).invoke((ScreenTitle) captured);
                    return unit;
                }
                default: {
                    HttpUtils.throwOnFailure(result);
                    // Collects the names of the NetworkError's entry keys, in key-set order.
                    Iterable keys = (Iterable) ((NetworkError) this.target).entries().keySet();
                    ArrayList names = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(keys, 10));
                    for (EntryKey key : (Iterable<EntryKey>) keys) {
                        names.add(key.name);
                    }
                    Set required = (Set) captured;
                    // True when every key is accepted or a required name is missing.
                    if (required != KeySets.ALL) {
                        Iterable requiredNames = (Iterable) required;
                        search: {
                            // An empty required collection skips the scan and gives false.
                            // Otherwise the scan stops at the first required name missing from
                            // names and gives true, and it gives false when every name is present.
                            // For example, required {a, b} with names [a] gives true.
                            if (!(requiredNames instanceof Collection) || !((Collection) requiredNames).isEmpty()) {
                                Iterator iterator = requiredNames.iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        break search;
                                    }
                                } while (names.contains((String) iterator.next()));
                                return flag;
                            }
                        }
                        flag = false;
                    }
                    return flag;
                }
            }
        } catch (Throwable thrown) {
            // rethrow always throws itself, so this throw is never reached; it only lets the catch
            // block end without a return value.
            throw rethrow(thrown);
        }
    }

    /**
     * Constructor for the cases that bind the receiver later: target stays null until create
     * assigns it.
     */
    public TransitPlanCoroutine(Object captured, Continuation completion, byte b) {
        super(2, completion);
        this.caseId = b;
        this.captured = captured;
    }

    /**
     * Throws any Throwable unchanged. The unchecked cast to T lets checked exceptions pass through
     * without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
