/*
 * Runs one of four background loads, chosen by the mode byte, as a coroutine body. Mode 0 builds
 * the selected city's snapshot (station search index, route views with sections and terminals, map
 * drawing data and a set of transfer station ids) from the loaded city data, then stores it in
 * CityDataCache.cached. Mode 1 lists each city's data files as sorted choices. Mode 2 parses the
 * metro plan file into MetroPlanRepository.catalog, and any other mode parses the ranking file
 * into RankingCatalog.ranks. invoke always gets a fresh instance of the same mode through q before
 * calling invokeSuspend with Unit. Mode 0 also rewrites the saved city and data id preferences,
 * and it returns early when the cached snapshot already matches the language, city and city list.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Holds only the mode and the context, so q can rebuild an equivalent instance at any time;
 * invokeSuspend keeps no progress between calls and returns each branch's result directly.
 */
public final class CityDataLoader extends SuspendLambda implements SuspendFunction2 {
    /**
     * Selects the branch of invokeSuspend; q keeps 0, 1 and 2 and turns every other value into 3.
     */
    public final byte mode;
    /**
     * Used for preferences, the assets listing and the files directory, so it must outlive the
     * running task.
     */
    public final Context context;

    public CityDataLoader(Context context, Continuation continuation, byte mode) {
        // The 2 matches the two arguments that invoke receives, the scope and the completion.
        super(2, continuation);
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Mode 0 throws away invokeSuspend's result and returns Unit, including when the fallback
        // load fails and invokeSuspend returns null; the other modes pass the result on (the
        // sorted city choices, the plan catalog or the rank list).
        byte mode = this.mode;
        Unit instance = Unit.INSTANCE;
        SourceOwner coroutineScope = (SourceOwner) scope;
        Continuation continuation = (Continuation) completion;
        switch (mode) {
            case 0 -> {
                ((CityDataLoader) q(continuation, coroutineScope)).invokeSuspend(instance);
                return instance;
            }
            case 1 -> {
                return ((CityDataLoader) q(continuation, coroutineScope)).invokeSuspend(instance);
            }
            case 2 -> {
                return ((CityDataLoader) q(continuation, coroutineScope)).invokeSuspend(instance);
            }
            default -> {
                return ((CityDataLoader) q(continuation, coroutineScope)).invokeSuspend(instance);
            }
        }
    }

    @Override
    public final Continuation q(Continuation continuation, Object value) {
        byte nextMode;
        // Normalises the mode for the copy: 0, 1 and 2 stay as they are, and any other byte (for
        // example 7 or -1) becomes 3, which invokeSuspend's default branch handles in the same
        // way.
        switch (mode) {
            case 0:
                nextMode = 0;
                break;
            case 1:
                nextMode = 1;
                break;
            case 2:
                nextMode = 2;
                break;
            default:
                nextMode = 3;
                break;
        }
        // The copy shares the same context, so both instances read and write the same preferences
        // and files.
        return new CityDataLoader(context, continuation, nextMode);
    }

    /**
     * The whole body is wrapped so that the checked IOException from the assets listing in mode 1,
     * or any parse failure, leaves through sneakyThrow unchanged instead of being wrapped.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (mode) {
                case 0 -> {
                    Unit instance = Unit.INSTANCE;
                    // Each branch hands the resumed value to throwOnFailure before it touches any
                    // file or preference.
                    TypeLists.throwOnFailure(result);
                    Boolean flag = AppPrefs.flag;
                    SiteLanguage appLanguage = AppPrefs.getAppLanguage(context);
                    String savedCity = AppPrefs.getStringPref(context, "app_city");
                    // When the saved name matches no city, City.DEFAULT is used; the preference is
                    // rewritten later only if the city that actually loads differs from this
                    // choice.
                    City selectedCity = PreferencesSerializer.findByName(savedCity);
                    if (selectedCity == null) {
                        selectedCity = City.DEFAULT;
                    }
                    CityDataCache cityDataCache = CityDataCache.INSTANCE;
                    List allCities = City.ALL;
                    // The joined text of all cities, separated by ";" after each passes through
                    // the ResourceLoader mapping, is part of the cache key, so any change in that
                    // text forces a full rebuild.
                    String citiesKey = ListUtil.joinToString(allCities, ";", null, null,
                            new ResourceLoader(context, (byte) 0), 30);
                    CityDataSnapshot cached = CityDataCache.cached;
                    // The cached snapshot is reused only when all three keys match: language and
                    // city by identity, and the cities key by string equality; otherwise the whole
                    // snapshot below is rebuilt.
                    if (cached != null && cached.language == appLanguage && cached.city == selectedCity
                            && cached.citiesKey.equals(citiesKey)) {
                        return instance;
                    }

                    EmptyLists emptyList = EmptyLists.EMPTY;
                    ArrayList availableCities = new ArrayList<>();
                    Map cityVersions = new LinkedHashMap<>();
                    // A city counts as available only when listFiles returns at least one file for
                    // its key, and the version recorded is the first file's; for example, files
                    // versioned "5" and "4" in that order give version "5".
                    for (City city : (List<City>) allCities) {
                        DataFile dataFile = (DataFile) ListUtil.firstOrNull(CityDataCache.listFiles(context, city.key));
                        if (dataFile != null) {
                            availableCities.add(city);
                            cityVersions.put(city.key, dataFile.version);
                        }
                    }
                    ActionDispatcher2 function2 = new ActionDispatcher2((byte) 7);
                    // Sorts the available cities in place; this order is the one stored in the
                    // snapshot.
                    MutableListUtil.sortWith(availableCities, new ComparatorAdapter(function2, (byte) 0));

                    // Tries the selected city first; when its data can't be loaded, City.FALLBACK
                    // is loaded instead, and loadedCity records which of the two succeeded.
                    CityData cityData = CityDataCache.loadData(context, selectedCity);
                    City loadedCity;
                    if (cityData == null) {
                        loadedCity = City.FALLBACK;
                        cityData = CityDataCache.loadData(context, loadedCity);
                        if (cityData == null) {
                            Logger2.warn("Unable to load embedded Shanghai city data");
                            // Gives up without changing the cache or any preference, so the next
                            // call retries the whole load.
                            return null;
                        }
                    } else {
                        loadedCity = selectedCity;
                    }

                    TransitGraph transitGraph = cityData.graph;
                    String cityKey = loadedCity.key;
                    String versionName = cityData.version;
                    Map versions;
                    // Merges the loaded city's data version over the listed versions; for example,
                    // {a:"3"} with loaded city b at "4" gives {a:"3", b:"4"}, and loaded city a at
                    // "5" gives {a:"5"}, keeping a's position because LinkedHashMap keeps the
                    // first insertion order.
                    if (cityVersions.isEmpty()) {
                        versions = Collections.singletonMap(cityKey, versionName);
                    } else {
                        AbstractMap merged = new LinkedHashMap<>(cityVersions);
                        merged.put(cityKey, versionName);
                        versions = merged;
                    }

                    SiteLanguage siteLanguage = SiteLanguage.En;
                    // The second name is always in the other language: an English app gets names
                    // in the city's own language, and any other app language gets English names.
                    SiteLanguage routeLang = appLanguage == siteLanguage ? loadedCity.getLanguage() : siteLanguage;

                    // Search index of every station, keyed by station id
                    Iterable stations = (List) transitGraph.stations;
                    // The map is presized from the station count and never below 16; the same
                    // sizing pattern is repeated for each id-keyed map below.
                    int stationCapacity = MapSizes.capacityFor(CollectionSizes.sizeOrDefault(stations, 10));
                    Map stationIndex = new LinkedHashMap<>(stationCapacity < 16 ? 16 : stationCapacity);
                    for (StationRow station : (Iterable<StationRow>) stations) {
                        Integer key = station.id;
                        // Nine searchable fields of the station are collected in a fixed order;
                        // their order decides where each field sits in the search key.
                        String[] searchTerms = new String[9];
                        int stationId = station.id;
                        String localName = appLanguage.resolveEntry(station);
                        String routeName = routeLang.resolveEntry(station);
                        searchTerms[0] = station.name;
                        searchTerms[1] = station.keyword;
                        searchTerms[2] = station.keywordShort;
                        searchTerms[3] = station.alias;
                        searchTerms[4] = station.aliasShort;
                        searchTerms[5] = station.nameEn;
                        searchTerms[6] = station.nameLocal;
                        searchTerms[7] = station.nameAlt;
                        searchTerms[8] = station.code;
                        // Joined with "|", trimmed and lowercased with Locale.ROOT, so matching
                        // doesn't depend on the device locale; for example, a name "People Square"
                        // and a code "M1" end up as "people square|…|m1".
                        String searchKey = StringUtil.trim(ListUtil.joinToString(CollectionsKt2.listOf(searchTerms),
                                "|", null, null, null, 62)).toString().toLowerCase(Locale.ROOT);
                        stationIndex.put(key, new StationIndex(stationId, localName, routeName, searchKey));
                    }

                    // Maps each route id to its ordered station ids; a route missing from this map
                    // is treated as having no stations.
                    LinkedHashMap routeStationIds = RankingUtils.buildLineStopMap(transitGraph);
                    ArrayList routeEntries = new ArrayList<>();
                    for (RouteRecord route : (List<RouteRecord>) transitGraph.routes) {
                        int kind = route.kind;
                        int routeId = route.id;
                        // Only routes of kind 0 are used here and in every route list built below;
                        // routes of other kinds get no entry, view, detail or drawing.
                        if (kind == 0) {
                            String routeName = appLanguage.resolveConfig(route);
                            String number = route.number;
                            Object ids = routeStationIds.get(routeId);
                            if (ids == null) {
                                ids = emptyList;
                            }
                            Iterable idList = (Iterable) ids;
                            ArrayList routeStations = new ArrayList<>(CollectionSizes.sizeOrDefault(idList, 10));
                            for (Number stationId : (Iterable<Number>) idList) {
                                // Each stop id is looked up in stationIndex, keeping the stop
                                // order that buildLineStopMap produced.
                                routeStations.add((StationIndex) JsonFieldReader.getRequired(
                                        Integer.valueOf(stationId.intValue()), stationIndex));
                            }
                            routeEntries.add(new RouteEntry(routeId, routeName, number, routeStations));
                        }
                    }
                    RouteList routeList = new RouteList(routeEntries);

                    ArrayList activeRoutes = new ArrayList<>();
                    for (Object route : (List) transitGraph.routes) {
                        if (((RouteRecord) route).kind == 0) {
                            activeRoutes.add(route);
                        }
                    }
                    // Ids of the kind 0 routes, used below to drop links, transfer points and
                    // items that belong to other routes.
                    LinkedHashSet activeRouteIds = new LinkedHashSet<>();
                    for (Object route : activeRoutes) {
                        activeRouteIds.add(((RouteRecord) route).id);
                    }

                    Iterable connections = (List) transitGraph.connections;
                    int linkCapacity = MapSizes.capacityFor(CollectionSizes.sizeOrDefault(connections, 10));
                    // Link lookup by id, used to turn a transfer point's link id (or previous link
                    // id) into a station id.
                    Map linksById = new LinkedHashMap<>(linkCapacity < 16 ? 16 : linkCapacity);
                    for (Object link : connections) {
                        linksById.put(((Link) link).id, link);
                    }

                    // Pairs each active route's id with its position in the route list; for
                    // example, the third active route gets position 2.
                    ArrayList routeOrder = new ArrayList<>(CollectionSizes.sizeOrDefault(activeRoutes, 10));
                    int position = 0;
                    for (Object route : activeRoutes) {
                        int nextPosition = position + 1;
                        // Guards the counter: if it ever wraps past the int range into a negative
                        // value, throwIndexOverflow is called instead of storing a negative
                        // position.
                        if (position < 0) {
                            CollectionsKt2.throwIndexOverflow();
                            throw null;
                        }
                        Integer routeId = ((RouteRecord) route).id;
                        Integer routeIndex = position;
                        routeOrder.add(new ValueHolder(routeId, routeIndex));
                        position = nextPosition;
                    }
                    // Route id to position, handed to the comparator that orders each station's
                    // routes further down.
                    Map routePositions = JsonFieldReader.toMap(routeOrder);

                    ArrayList activeLinks = new ArrayList<>();
                    for (Object link : (List) transitGraph.connections) {
                        if (activeRouteIds.contains(((Link) link).routeId)) {
                            activeLinks.add(link);
                        }
                    }
                    // Builds one entry per link on an active route, so a station with two links on
                    // the same route lists that route id twice.
                    LinkedHashMap routesByStation = new LinkedHashMap<>();
                    for (Object item : activeLinks) {
                        Link link = (Link) item;
                        Integer stationId = link.stationId;
                        Object list = routesByStation.get(stationId);
                        if (list == null) {
                            list = Grouping.putNewList(routesByStation, stationId);
                        }
                        ((List) list).add(Integer.valueOf(link.routeId));
                    }
                    // Copies each grouped list into a new list under the same station key.
                    LinkedHashMap stationRouteIds = new LinkedHashMap<>(MapSizes.capacityFor(routesByStation.size()));
                    for (Map.Entry entry : (Set<Map.Entry>) routesByStation.entrySet()) {
                        stationRouteIds.put(entry.getKey(), ListUtil.toList((List) entry.getValue()));
                    }

                    int routeCapacity = MapSizes.capacityFor(CollectionSizes.sizeOrDefault(activeRoutes, 10));
                    Map routeDetails = new LinkedHashMap<>(routeCapacity < 16 ? 16 : routeCapacity);
                    for (Object item : activeRoutes) {
                        RouteRecord route = (RouteRecord) item;
                        Integer id = route.id;
                        routeDetails.put(id, new RouteDetail(route.id, route.number, route.color, route.textColor));
                    }

                    Iterable stationRows = (List) transitGraph.stations;
                    int detailCapacity = MapSizes.capacityFor(CollectionSizes.sizeOrDefault(stationRows, 10));
                    // Every station gets a detail entry, including stations with no active route,
                    // which get an empty route list.
                    Map stationDetails = new LinkedHashMap<>(detailCapacity < 16 ? 16 : detailCapacity);
                    for (StationRow station : (Iterable<StationRow>) stationRows) {
                        int stationId = station.id;
                        Iterable routeIds = (List) stationRouteIds.get(stationId);
                        if (routeIds == null) {
                            routeIds = emptyList;
                        }
                        ArrayList stationRoutes = new ArrayList<>(CollectionSizes.sizeOrDefault(routeIds, 10));
                        for (Number routeId : (Iterable<Number>) routeIds) {
                            stationRoutes.add((RouteDetail) JsonFieldReader.getRequired(
                                    Integer.valueOf(routeId.intValue()), routeDetails));
                        }
                        // A station's routes are sorted with a comparator that is given
                        // routePositions, so the order can follow the route list rather than the
                        // order of the links.
                        List sortedRoutes = ListUtil.sortedWith(stationRoutes, new ComparatorMap(routePositions, (byte) 1));
                        Integer key = stationId;
                        String localName = appLanguage.resolveEntry(station);
                        String routeName = routeLang.resolveEntry(station);
                        // A new ArrayList is passed, so each StationDetail gets its own list
                        // instead of the sorted result.
                        stationDetails.put(key, new StationDetail(stationId, localName, routeName, new ArrayList(sortedRoutes)));
                    }

                    ArrayList activePoints = new ArrayList<>();
                    for (Object point : (List) transitGraph.transfers) {
                        if (activeRouteIds.contains(((RoutePoint) point).routeId)) {
                            activePoints.add(point);
                        }
                    }
                    // Transfer points of active routes grouped by route id; the route views below
                    // read their sections from these groups.
                    LinkedHashMap pointsByRoute = new LinkedHashMap<>();
                    for (Object point : activePoints) {
                        Integer routeId = ((RoutePoint) point).routeId;
                        Object list = pointsByRoute.get(routeId);
                        if (list == null) {
                            list = Grouping.putNewList(pointsByRoute, routeId);
                        }
                        ((List) list).add(point);
                    }

                    // Items are kept only when their route is active, then grouped by route id.
                    ArrayList activeItems = new ArrayList<>();
                    for (Object item : (List) transitGraph.items) {
                        if (activeRouteIds.contains(((Item) item).routeId)) {
                            activeItems.add(item);
                        }
                    }
                    LinkedHashMap itemsByRoute = new LinkedHashMap<>();
                    for (Object item : activeItems) {
                        Integer routeId = ((Item) item).routeId;
                        Object list = itemsByRoute.get(routeId);
                        if (list == null) {
                            list = Grouping.putNewList(itemsByRoute, routeId);
                        }
                        ((List) list).add(item);
                    }
                    LinkedHashMap routeItems = new LinkedHashMap<>(MapSizes.capacityFor(itemsByRoute.size()));
                    for (Map.Entry entry : (Set<Map.Entry>) itemsByRoute.entrySet()) {
                        Object key = entry.getKey();
                        Iterable value = (List) entry.getValue();
                        ArrayList resolved = new ArrayList<>(CollectionSizes.sizeOrDefault(value, 10));
                        for (Item item : (Iterable<Item>) value) {
                            resolved.add(appLanguage.resolveItem(item));
                        }
                        // Items are resolved to the app language first, then duplicates are
                        // removed, so two items that resolve to the same text appear once.
                        routeItems.put(key, ListUtil.distinct(ListUtil.toMutableSet(resolved)));
                    }

                    ArrayList routeViews = new ArrayList<>();
                    for (Object item : activeRoutes) {
                        RouteRecord route = (RouteRecord) item;
                        int routeId = route.id;
                        Iterable routePoints = (List) pointsByRoute.get(routeId);
                        if (routePoints == null) {
                            routePoints = emptyList;
                        }
                        // Groups this route's points by direction; each direction becomes one
                        // section below.
                        LinkedHashMap pointsByDirection = new LinkedHashMap<>();
                        for (Object point : routePoints) {
                            Integer direction = ((RoutePoint) point).direction;
                            Object list = pointsByDirection.get(direction);
                            if (list == null) {
                                list = Grouping.putNewList(pointsByDirection, direction);
                            }
                            ((List) list).add(point);
                        }
                        // Direction 0 is the one used for the loop test; a route with no direction
                        // 0 points gets an empty list here.
                        List mainPoints = (List) pointsByDirection.get(0);
                        if (mainPoints == null) {
                            mainPoints = emptyList;
                        }
                        Iterable sortedMain = ListUtil.sortedWith(mainPoints, new PointComparators((byte) 4));
                        ArrayList mainStationIds = new ArrayList<>(CollectionSizes.sizeOrDefault(sortedMain, 10));
                        for (RoutePoint point : (Iterable<RoutePoint>) sortedMain) {
                            mainStationIds.add(Integer.valueOf(((Link) JsonFieldReader.getRequired(
                                    Integer.valueOf(point.linkId), linksById)).stationId));
                        }
                        // A route is a loop when marked "O" or when its main direction ends where it starts
                        boolean loop;
                        // For example, main stations [5, 8, 5] make a loop because the first and
                        // last ids match, [5, 8, 9] don't, and a single station or an empty list
                        // counts as a loop only when the shape is "O".
                        if (!route.shape.equalsIgnoreCase("O") && (mainStationIds.size() <= 1
                                || ((Number) ListUtil.first(mainStationIds)).intValue()
                                != ((Number) ListUtil.last(mainStationIds)).intValue())) {
                            loop = false;
                        } else {
                            loop = true;
                        }

                        // Directions are visited in the order of comparator 5, which fixes the
                        // order of the sections and so the order of terminals and of stations in
                        // the snapshot.
                        Iterable sortedDirections = ListUtil.sortedWith((Iterable) pointsByDirection.entrySet(),
                                new PointComparators((byte) 5));
                        ArrayList sections = new ArrayList<>(CollectionSizes.sizeOrDefault(sortedDirections, 10));
                        List routeSections = sections;
                        for (Map.Entry entry : (Iterable<Map.Entry>) sortedDirections) {
                            int direction = ((Number) entry.getKey()).intValue();
                            Iterable sortedPoints = ListUtil.sortedWith((List) entry.getValue(), new PointComparators((byte) 6));
                            Iterator pointIterator = sortedPoints.iterator();
                            Number previousLinkId;
                            // Scans the sorted points for the first one that has a previous link;
                            // if none has one, the section gets no start station.
                            do {
                                if (!pointIterator.hasNext()) {
                                    previousLinkId = null;
                                    break;
                                }
                                previousLinkId = ((RoutePoint) pointIterator.next()).previousLinkId;
                            } while (previousLinkId == null);
                            Integer startStationId;
                            if (previousLinkId != null) {
                                // The start station is the station of that previous link, so the
                                // section can begin one stop before its first point.
                                startStationId = ((Link) JsonFieldReader.getRequired(previousLinkId.intValue(), linksById)).stationId;
                            } else {
                                startStationId = null;
                            }
                            // One station id per point, taken from the point's own link; repeats
                            // are kept.
                            ArrayList stationIds = new ArrayList<>(CollectionSizes.sizeOrDefault(sortedPoints, 10));
                            for (RoutePoint point : (Iterable<RoutePoint>) sortedPoints) {
                                stationIds.add(Integer.valueOf(((Link) JsonFieldReader.getRequired(
                                        Integer.valueOf(point.linkId), linksById)).stationId));
                            }
                            // sectionIds is a separate copy that gets trimmed and extended, while
                            // allStations keeps the full sequence of point stations with repeats.
                            ArrayList sectionIds = new ArrayList<>(stationIds);
                            ArrayList allStations = new ArrayList<>(CollectionSizes.sizeOrDefault(sectionIds, 10));
                            for (Object id : sectionIds) {
                                allStations.add((StationDetail) JsonFieldReader.getRequired(
                                        Integer.valueOf(((Number) id).intValue()), stationDetails));
                            }
                            // Only in direction 0, a closing repeat is dropped; for example, [3,
                            // 4, 5, 3] becomes [3, 4, 5], while a single id [3] stays as it is.
                            if (direction == 0 && sectionIds.size() > 1 && ((Number) ListUtil.first(sectionIds)).intValue()
                                    == ((Number) ListUtil.last(sectionIds)).intValue()) {
                                sectionIds.remove(sectionIds.size() - 1);
                            }
                            // The start station is put in front unless it is already first; for
                            // example, start 2 with [3, 4, 5] gives [2, 3, 4, 5], while start 3
                            // leaves it unchanged.
                            if (startStationId != null) {
                                Integer firstId = (Integer) ListUtil.firstOrNull(sectionIds);
                                int start = startStationId;
                                if (firstId == null || firstId.intValue() != start) {
                                    sectionIds.add(0, startStationId);
                                }
                            }
                            // Removes any remaining repeats before the ids are resolved to station
                            // details.
                            Iterable uniqueIds = ListUtil.distinct(ListUtil.toMutableSet(sectionIds));
                            ArrayList sectionStations = new ArrayList<>(CollectionSizes.sizeOrDefault(uniqueIds, 10));
                            for (Number id : (Iterable<Number>) uniqueIds) {
                                sectionStations.add((StationDetail) JsonFieldReader.getRequired(
                                        Integer.valueOf(id.intValue()), stationDetails));
                            }
                            sections.add(new RouteSection(direction, startStationId, sectionStations, allStations));
                        }
                        // A route with no transfer points gets one direction 0 section with no
                        // start station, made from the distinct stations of its links in link
                        // order, and that same list serves as both station lists.
                        if (sections.isEmpty()) {
                            ArrayList routeLinks = new ArrayList<>();
                            for (Object link : (List) transitGraph.connections) {
                                if (((Link) link).routeId == routeId) {
                                    routeLinks.add(link);
                                }
                            }
                            ArrayList linkStationIds = new ArrayList<>(CollectionSizes.sizeOrDefault(routeLinks, 10));
                            for (Object link : routeLinks) {
                                linkStationIds.add(Integer.valueOf(((Link) link).stationId));
                            }
                            Iterable uniqueIds = ListUtil.distinct(ListUtil.toMutableSet(linkStationIds));
                            ArrayList fallbackStations = new ArrayList<>(CollectionSizes.sizeOrDefault(uniqueIds, 10));
                            for (Number id : (Iterable<Number>) uniqueIds) {
                                fallbackStations.add((StationDetail) JsonFieldReader.getRequired(
                                        Integer.valueOf(id.intValue()), stationDetails));
                            }
                            routeSections = CollectionsKt2.listOfOne(
                                    new RouteSection(0, null, fallbackStations, fallbackStations));
                        }

                        // All sections' stations are collected and reduced to a set of ids, so the
                        // station count below counts a station once even when it appears in
                        // several sections.
                        ArrayList sectionStationList = new ArrayList<>();
                        Iterator sectionIterator = routeSections.iterator();
                        while (sectionIterator.hasNext()) {
                            CollectionUtil2.addAll(sectionStationList, ((RouteSection) sectionIterator.next()).stations);
                        }
                        LinkedHashSet uniqueStationIds = new LinkedHashSet<>();
                        for (Object station : sectionStationList) {
                            uniqueStationIds.add(((StationDetail) station).id);
                        }

                        List terminals;
                        // Loop routes get no terminals; otherwise the list holds the first station
                        // of the first section followed by the last station of every section, so
                        // sections A to B and B to A give [A, B, A].
                        if (loop) {
                            terminals = emptyList;
                        } else {
                            List terminalNames = CollectionsKt2.newMutableList();
                            RouteSection firstSection = (RouteSection) ListUtil.firstOrNull(routeSections);
                            if (firstSection != null) {
                                StationDetail firstStation = (StationDetail) ListUtil.firstOrNull(firstSection.stations);
                                if (firstStation != null) {
                                    terminalNames.add(firstStation.name);
                                }
                            }
                            Iterator terminalIterator = routeSections.iterator();
                            while (terminalIterator.hasNext()) {
                                StationDetail lastStation = (StationDetail) ListUtil.lastOrNull(
                                        ((RouteSection) terminalIterator.next()).stations);
                                if (lastStation != null) {
                                    terminalNames.add(lastStation.name);
                                }
                            }
                            terminals = ListUtil.toList(CollectionsKt2.copyToList(terminalNames));
                        }

                        int id = route.id;
                        String resolveConfig = appLanguage.resolveConfig(route);
                        String number = route.number;
                        String color = route.color;
                        String textColor = route.textColor;
                        // The count of distinct stations across all sections of this route.
                        int size = uniqueStationIds.size();
                        List items = (List) routeItems.get(routeId);
                        // Routes with no resolved items get the shared empty list.
                        List routeItemList = items == null ? emptyList : items;
                        routeViews.add(new RouteView(id, resolveConfig, number, color, textColor,
                                size, terminals, loop, routeSections, routeItemList));
                    }
                    // Removes RouteView entries that are equal to an earlier one, keeping the
                    // first occurrence.
                    List routeViewList = ListUtil.distinct(routeViews);
                    TransitGraph routeGraph = cityData.graph;

                    LinkedHashMap stationsById = new LinkedHashMap<>();
                    Iterator viewIterator = routeViewList.iterator();
                    while (viewIterator.hasNext()) {
                        for (RouteSection section : (List<RouteSection>) ((RouteView) viewIterator.next()).sections) {
                            ArrayList sectionStations = section.stations;
                            for (Object item : sectionStations) {
                                StationDetail station = (StationDetail) item;
                                // putIfAbsent keeps the first StationDetail met for each id,
                                // walking views and then sections in order.
                                stationsById.putIfAbsent(station.id, station);
                            }
                        }
                    }
                    // stationMap holds only stations that appear in some route section, unlike
                    // stationDetails, which covers every station.
                    Map stationMap = JsonFieldReader.copyOf(stationsById);

                    Iterable mapStations = (List) transitGraph.stations;
                    int rowCapacity = MapSizes.capacityFor(CollectionSizes.sizeOrDefault(mapStations, 10));
                    // A second lookup of station rows by id, used only by the map drawing code
                    // below.
                    LinkedHashMap stationRowsById = new LinkedHashMap<>(rowCapacity < 16 ? 16 : rowCapacity);
                    for (Object station : mapStations) {
                        stationRowsById.put(((StationRow) station).id, station);
                    }

                    Iterable mapLinks = (List) transitGraph.connections;
                    int mapLinkCapacity = MapSizes.capacityFor(CollectionSizes.sizeOrDefault(mapLinks, 10));
                    LinkedHashMap mapLinksById = new LinkedHashMap<>(mapLinkCapacity < 16 ? 16 : mapLinkCapacity);
                    for (Object link : mapLinks) {
                        mapLinksById.put(((Link) link).id, link);
                    }

                    ArrayList positionedStations = new ArrayList<>();
                    for (Object item : (List) transitGraph.stations) {
                        StationRow station = (StationRow) item;
                        // Only stations with both map coordinates above zero get a map point; a
                        // station at (0, 120) is left off the map.
                        if (station.mapX > 0 && station.mapY > 0) {
                            positionedStations.add(item);
                        }
                    }
                    ArrayList mapPoints = new ArrayList<>(CollectionSizes.sizeOrDefault(positionedStations, 10));
                    for (Object item : positionedStations) {
                        StationRow station = (StationRow) item;
                        int stationId = station.id;
                        // Both coordinates are divided by 2.5; for example, (250, 500) becomes
                        // (100.0, 200.0).
                        float x = station.mapX / 2.5F;
                        float y = station.mapY / 2.5F;
                        mapPoints.add(new Point2(x, y, stationId));
                    }
                    int pointCapacity = MapSizes.capacityFor(CollectionSizes.sizeOrDefault(mapPoints, 10));
                    // Map point by station id, used to turn a segment's station ids into drawable
                    // points.
                    LinkedHashMap pointsByStation = new LinkedHashMap<>(pointCapacity < 16 ? 16 : pointCapacity);
                    for (Object point : mapPoints) {
                        pointsByStation.put(((Point2) point).stationId, point);
                    }

                    // Groups every transfer point by route id, without the active-route filter;
                    // the loop below still reads only kind 0 routes.
                    LinkedHashMap allPointsByRoute = new LinkedHashMap<>();
                    for (Object point : (List) transitGraph.transfers) {
                        Integer routeId = ((RoutePoint) point).routeId;
                        Object list = allPointsByRoute.get(routeId);
                        if (list == null) {
                            list = Grouping.putNewList(allPointsByRoute, routeId);
                        }
                        ((List) list).add(point);
                    }

                    ArrayList routesToDraw = new ArrayList<>();
                    for (Object route : (List) transitGraph.routes) {
                        if (((RouteRecord) route).kind == 0) {
                            routesToDraw.add(route);
                        }
                    }
                    ArrayList lineGroups = new ArrayList<>(CollectionSizes.sizeOrDefault(routesToDraw, 10));
                    for (Object item : routesToDraw) {
                        RouteRecord route = (RouteRecord) item;
                        Iterable points = (List) allPointsByRoute.get(route.id);
                        Iterable routePoints = points == null ? emptyList : points;
                        LinkedHashMap pointsByDirection = new LinkedHashMap<>();
                        for (Object point : routePoints) {
                            Integer direction = ((RoutePoint) point).direction;
                            Object list = pointsByDirection.get(direction);
                            if (list == null) {
                                list = Grouping.putNewList(pointsByDirection, direction);
                            }
                            ((List) list).add(point);
                        }
                        // Directions and their points use comparators 9 and 10 here, separate from
                        // the ones used for the route views.
                        Iterable sortedEntries = ListUtil.sortedWith((Iterable) pointsByDirection.entrySet(),
                                new PointComparators((byte) 9));
                        ArrayList segments = new ArrayList<>();
                        for (Map.Entry entry : (Iterable<Map.Entry>) sortedEntries) {
                            List value = (List) entry.getValue();
                            ArrayList segmentStationIds = new ArrayList<>();
                            List sortedPoints = ListUtil.sortedWith(value, new PointComparators((byte) 10));
                            Iterator pointIterator = sortedPoints.iterator();
                            Number previousLinkId;
                            do {
                                if (!pointIterator.hasNext()) {
                                    previousLinkId = null;
                                    break;
                                }
                                previousLinkId = ((RoutePoint) pointIterator.next()).previousLinkId;
                            } while (previousLinkId == null);
                            // The station of the first previous link is added before the point
                            // stations, so the drawn segment starts at that station.
                            if (previousLinkId != null) {
                                MathUtils.addStation(mapLinksById, stationRowsById, segmentStationIds, previousLinkId.intValue());
                            }
                            for (RoutePoint point : (List<RoutePoint>) sortedPoints) {
                                MathUtils.addStation(mapLinksById, stationRowsById, segmentStationIds, point.linkId);
                            }
                            ArrayList segmentPoints = new ArrayList<>();
                            // Stations without a map point are skipped, so a segment can have
                            // fewer points than it has stations.
                            for (Object stationId : segmentStationIds) {
                                Point2 mapPoint = (Point2) pointsByStation.get(((Number) stationId).intValue());
                                if (mapPoint != null) {
                                    segmentPoints.add(mapPoint);
                                }
                            }
                            // A segment is kept only with at least two points; for example, a
                            // direction whose stations have only one map point draws nothing.
                            if (segmentPoints.size() < 2) {
                                segmentPoints = null;
                            }
                            if (segmentPoints != null) {
                                segments.add(segmentPoints);
                            }
                        }
                        int id = route.id;
                        String color = route.color;
                        // Each drawn route gets a LineGroup, even when none of its segments has
                        // two points.
                        lineGroups.add(new LineGroup(id, color, segments));
                    }
                    AnimatableState animatableState = new AnimatableState(mapPoints, lineGroups, (byte) 21);

                    // Stays empty when the route filter matches no route; it also serves as the
                    // empty fallback set for the link check below.
                    Set transferStationIds = EmptySets.EMPTY;
                    IterableSequence routeSequence = ListUtil.asSequence((List) transitGraph.routes);
                    Predicates routeFilter = new Predicates((byte) 17);
                    // Routes are picked by the Predicates filter, and the loop collects their ids
                    // in route order.
                    FilterSequence filteredRoutes = new FilterSequence(routeSequence, true, routeFilter);
                    LinkedHashSet filteredRouteIds = new LinkedHashSet<>();
                    FilterIterator filterIterator = new FilterIterator(filteredRoutes);
                    while (filterIterator.hasNext()) {
                        filteredRouteIds.add(((RouteRecord) filterIterator.next()).id);
                    }
                    if (!filteredRouteIds.isEmpty()) {
                        Iterable allLinks = (List) transitGraph.connections;
                        int allLinkCapacity = MapSizes.capacityFor(CollectionSizes.sizeOrDefault(allLinks, 10));
                        LinkedHashMap allLinksById = new LinkedHashMap<>(allLinkCapacity < 16 ? 16 : allLinkCapacity);
                        for (Object link : allLinks) {
                            allLinksById.put(((Link) link).id, link);
                        }
                        // For each picked route, the link ids that its transfer points reach,
                        // covering each direction's first previous link and every point's own
                        // link.
                        LinkedHashMap allowedLinksByRoute = new LinkedHashMap<>();
                        LinkedHashMap transferPointsByRoute = new LinkedHashMap<>();
                        for (Object point : (List) transitGraph.transfers) {
                            Integer routeId = ((RoutePoint) point).routeId;
                            Object list = transferPointsByRoute.get(routeId);
                            if (list == null) {
                                list = Grouping.putNewList(transferPointsByRoute, routeId);
                            }
                            ((List) list).add(point);
                        }
                        Iterator routeIdIterator = filteredRouteIds.iterator();
                        while (routeIdIterator.hasNext()) {
                            int routeId = ((Number) routeIdIterator.next()).intValue();
                            Integer key = routeId;
                            Object existing = allowedLinksByRoute.get(key);
                            if (existing == null) {
                                existing = new LinkedHashSet<>();
                                allowedLinksByRoute.put(key, existing);
                            }
                            Set allowedLinks = (Set) existing;
                            Iterable points = (List) transferPointsByRoute.get(routeId);
                            if (points == null) {
                                points = emptyList;
                            }
                            LinkedHashMap pointsByDirection = new LinkedHashMap<>();
                            for (Object point : points) {
                                Integer direction = ((RoutePoint) point).direction;
                                Object list = pointsByDirection.get(direction);
                                if (list == null) {
                                    list = Grouping.putNewList(pointsByDirection, direction);
                                }
                                ((List) list).add(point);
                            }
                            // Directions and points are sorted with comparators 8 and 9 before the
                            // link ids are collected, so the first previous link found depends on
                            // this order.
                            for (Map.Entry entry : (List<Map.Entry>) ListUtil.sortedWith((Iterable) pointsByDirection.entrySet(),
                                    new SortComparators((byte) 8))) {
                                Iterable sortedPoints = ListUtil.sortedWith((List) entry.getValue(), new SortComparators((byte) 9));
                                List linkIds = CollectionsKt2.newMutableList();
                                Iterator pointIterator = sortedPoints.iterator();
                                Number previousLinkId;
                                do {
                                    if (!pointIterator.hasNext()) {
                                        previousLinkId = null;
                                        break;
                                    }
                                    previousLinkId = ((RoutePoint) pointIterator.next()).previousLinkId;
                                } while (previousLinkId == null);
                                // The first previous link goes in before the points' own links, so
                                // the link just before the route's first point is also covered.
                                if (previousLinkId != null) {
                                    linkIds.add(Integer.valueOf(previousLinkId.intValue()));
                                }
                                for (RoutePoint point : (Iterable<RoutePoint>) sortedPoints) {
                                    linkIds.add(Integer.valueOf(point.linkId));
                                }
                                List builtIds = CollectionsKt2.copyToList(linkIds);
                                ArrayList routeLinkIds = new ArrayList<>();
                                ListIterator linkIdIterator = builtIds.listIterator(0);
                                while (linkIdIterator.hasNext()) {
                                    Object linkId = linkIdIterator.next();
                                    Link link = (Link) allLinksById.get(((Number) linkId).intValue());
                                    // Only links that exist and belong to this same route are
                                    // kept; for example, a previous link owned by another route is
                                    // dropped.
                                    if (link != null && link.routeId == routeId) {
                                        routeLinkIds.add(linkId);
                                    }
                                }
                                // Adds into the route's set, so a link reached from several
                                // directions is stored once.
                                allowedLinks.addAll(routeLinkIds);
                            }
                        }

                        Iterable rows = (List) transitGraph.stations;
                        int rowsCapacity = MapSizes.capacityFor(CollectionSizes.sizeOrDefault(rows, 10));
                        LinkedHashMap rowsById = new LinkedHashMap<>(rowsCapacity < 16 ? 16 : rowsCapacity);
                        for (Object station : rows) {
                            rowsById.put(((StationRow) station).id, station);
                        }
                        AbstractCollection validStationIds = new LinkedHashSet<>();
                        for (Link link : (List<Link>) transitGraph.connections) {
                            int routeId = link.routeId;
                            int stationId = link.stationId;
                            // A station counts when its link is on a picked route, that link id is
                            // allowed for the route, the station row exists, and either the link's
                            // or the station's coordinates pass isValidPoint.
                            if (filteredRouteIds.contains(routeId)) {
                                Set allowedLinks = (Set) allowedLinksByRoute.get(link.routeId);
                                if (allowedLinks == null) {
                                    allowedLinks = transferStationIds;
                                }
                                if (allowedLinks.contains(link.id)) {
                                    StationRow station = (StationRow) rowsById.get(stationId);
                                    if (station != null && (IconCatalog.isValidPoint(link.latitude, link.longitude)
                                            || IconCatalog.isValidPoint(station.latitude, station.longitude))) {
                                        validStationIds.add(stationId);
                                    }
                                }
                            }
                        }
                        // Replaces the empty default only inside this branch.
                        transferStationIds = ListUtil.toSet(validStationIds);
                    }

                    LinkedHashSet routeIds = RouteUiKt2.collectRouteIds(transitGraph);
                    // The snapshot holds the loaded city, not necessarily the selected one,
                    // together with the cities key that the next call compares against.
                    CityDataSnapshot snapshot = new CityDataSnapshot(appLanguage, availableCities, versions, loadedCity,
                            routeGraph, cityData, routeLang, routeViewList, stationMap, animatableState,
                            transferStationIds, routeIds, routeList, citiesKey);
                    // When the fallback city loaded in place of the selection, the saved city is
                    // changed to it; for example, a saved city with unreadable data becomes
                    // City.FALLBACK's key, so the next call selects the fallback directly.
                    if (loadedCity != selectedCity) {
                        Boolean cityFlag = AppPrefs.flag;
                        SharedPreferences.Editor editor = AppPrefs.getPreferences(context).edit();
                        editor.putString("app_city", loadedCity.key);
                        editor.apply();
                    }
                    Boolean dataFlag = AppPrefs.flag;
                    // The stored data id is read before it is overwritten, so the route is reset
                    // only when the loaded data differs from what was last stored.
                    if (!AppPrefs.getStringPref(context, "app_city_data_id").equals(cityData.getId())) {
                        AppPrefs.resetRoute(context);
                    }
                    // The current data id is stored on every rebuild, so the next comparison is
                    // against this load.
                    String dataId = cityData.getId();
                    SharedPreferences.Editor editor = AppPrefs.getPreferences(context).edit();
                    editor.putString("app_city_data_id", dataId);
                    editor.apply();
                    CityDataCache cityDataCache2 = CityDataCache.INSTANCE;
                    // The cache is replaced last, after the preference writes, so an earlier
                    // return leaves the previous snapshot in place.
                    CityDataCache.cached = snapshot;
                    return instance;
                }
                case 1 -> {
                    TypeLists.throwOnFailure(result);
                    Context context = this.context;
                    File filesDir = context.getFilesDir();
                    // Downloaded data is looked up under a "v26" folder inside the app's files
                    // directory, one subfolder per city key.
                    File dataDir = new File(filesDir, "v26");
                    Iterable cities = City.ALL;
                    ArrayList choices = new ArrayList<>();
                    for (City city : (Iterable<City>) cities) {
                        String key = city.key;
                        // Lists the bundled assets under the city's key; this call can throw
                        // IOException, which leaves through sneakyThrow, and a null listing is
                        // treated as no assets.
                        String[] assets = context.getAssets().list(key);
                        if (assets == null) {
                            assets = new String[0];
                        }
                        List assetList = ArrayUtils.asList(assets);
                        String dirName = city.key;
                        // Combines the city's bundled assets with its downloaded folder into one
                        // file list, whose first entry supplies the version.
                        List files = DataFiles.listFiles(key, assetList, new File(dataDir, dirName));
                        DataFile latest = (DataFile) ListUtil.firstOrNull(files);
                        CityChoice cityChoice;
                        // Cities with no files at all are left out of the choices.
                        if (latest == null) {
                            cityChoice = null;
                        } else {
                            String version = latest.version;
                            // True as soon as any one file of the city has the DOWNLOADED state.
                            boolean anyDownloaded = false;
                            for (Object file : files) {
                                if (((DataFile) file).state == DownloadState.DOWNLOADED) {
                                    anyDownloaded = true;
                                    break;
                                }
                            }
                            // All file versions of the city, each stored once in file order.
                            LinkedHashSet fileVersions = new LinkedHashSet<>();
                            Iterator fileIterator = files.iterator();
                            while (fileIterator.hasNext()) {
                                fileVersions.add(((DataFile) fileIterator.next()).version);
                            }
                            cityChoice = new CityChoice(city, version, anyDownloaded, fileVersions);
                        }
                        if (cityChoice != null) {
                            choices.add(cityChoice);
                        }
                    }
                    // Returns a new sorted list; the choices aren't kept anywhere else.
                    return ListUtil.sortedWith(choices, new SortComparators((byte) 17));
                }
                case 2 -> {
                    TypeLists.throwOnFailure(result);
                    File filesDir = context.getFilesDir();
                    // Reads a fixed plan file inside the "v26" folder of the app's files
                    // directory.
                    File file = new File(filesDir, "v26/plan202412.json");
                    RouteDefaultsProvider defaultsProvider = new RouteDefaultsProvider((byte) 14);
                    // The parsed catalog is stored in MetroPlanRepository.catalog and also
                    // returned, since the assignment's value is the parsed object.
                    return MetroPlanRepository.catalog = (MetroPlanCatalog) RouteGraphUtils.parseFile(file,
                            defaultsProvider, MetroPlanCatalogParser.parser);
                }
                default -> {
                    TypeLists.throwOnFailure(result);
                    File filesDir2 = context.getFilesDir();
                    // Reads a fixed ranking file inside a "ranking" folder of the app's files
                    // directory.
                    File file2 = new File(filesDir2, "ranking/rank202604.txt");
                    RouteDefaultsProvider defaultsProvider2 = new RouteDefaultsProvider((byte) 18);
                    RankParser rankParser = RankParser.INSTANCE;
                    // RankParser.parse is wrapped as a function object for parseFile; the parsed
                    // list is stored in RankingCatalog.ranks and also returned.
                    return RankingCatalog.ranks = (List) RouteGraphUtils.parseFile(file2, defaultsProvider2,
                            new DispatchFunction2(1, rankParser, RankParser.class, "parse",
                                    "parse(Ljava/lang/String;)Ljava/util/List;", 0, (byte) 14));
                }
            }
        } catch (Throwable thrown) {
            // The throw keyword only satisfies the compiler, since sneakyThrow never returns; the
            // original throwable, checked or not, reaches the caller as it was.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as the asset listing's IOException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so no ClassCastException occurs and the throwable
        // keeps its own type.
        throw (T) thrown;
    }
}
