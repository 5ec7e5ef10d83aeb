/*
 * Groups a family of event and graph-building callbacks for one route controller, with the type
 * byte choosing which one runs. Some cases push line or station detail routes onto the navigation
 * stack. Others forward stop, time, selected-stop or endpoint changes to the controller for the
 * Metro, Network or Route screen. Three cases register destination sets on a navigation graph
 * builder, and two turn ranking or plan items into route events on the More screen. Every case
 * returns Unit.
 */
package unnamed;

public final class MetroEventHandler implements Callback {
    public final byte type;
    public final RouteController host;

    public MetroEventHandler(RouteController host, byte type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final Object apply(final Object it) {
        Unit unit = Unit.INSTANCE;
        final RouteController routeController = this.host;
        switch (this.type) {
            case 0:
                int lineId = ((Integer) it).intValue();
                // Pushes the line detail for this id onto the MetroInfo stack; the third argument
                // is left null.
                routeController.routeState.push(ScreenTitle.MetroInfo, new LineDetailRoute(lineId), null);
                return unit;
            case 1:
                // The same as case 0, but for a station detail on the MetroInfo stack.
                int stationId = ((Integer) it).intValue();
                NavStackManager navStackManager = routeController.routeState;
                ScreenTitle screenTitle = ScreenTitle.MetroInfo;
                navStackManager.push(screenTitle, new StationDetailRoute(stationId), null);
                return unit;
            case 2:
                NavGraphBuilder navigation = (NavGraphBuilder) it;
                // Registers the five MetroInfo destinations: home, line, station, service and
                // trip. Each is keyed by its route class and drawn by a composable lambda wrapping
                // a MetroNetworkLambda over this controller with its own type byte.
                navigation.addDestination(ClassRefs.of(MetroInfoHomeRoute.class), MetroDestinationSpecs.METRO_INFO_HOME, new DestinationSpecs((byte) 27), new ComposableLambda(-2101681463, true, new MetroNetworkLambda(routeController, (byte) 2)));
                navigation.addDestination(ClassRefs.of(LineDetailRoute.class), MetroDestinationSpecs.METRO_INFO_LINE, new DestinationSpecs((byte) 28), new ComposableLambda(2131192135, true, new MetroNetworkLambda(routeController, (byte) 3)));
                navigation.addDestination(ClassRefs.of(StationDetailRoute.class), MetroDestinationSpecs.METRO_INFO_STATION, new DestinationSpecs((byte) 29), new ComposableLambda(2126147728, true, new MetroNetworkLambda(routeController, (byte) 4)));
                navigation.addDestination(ClassRefs.of(ServiceInfoRoute.class), MetroDestinationSpecs.METRO_INFO_SERVICE, new DestinationArgs((byte) 0), new ComposableLambda(1246433197, true, new MetroNetworkLambda(routeController, (byte) 5)));
                navigation.addDestination(ClassRefs.of(TripDetailRoute.class), MetroDestinationSpecs.METRO_INFO_TRIP, new DestinationSpecs((byte) 26), new ComposableLambda(-400657707, true, new MetroNetworkLambda(routeController, (byte) 6)));
                return unit;
            case 3:
                // Cases 3 and 4 set the start or the end stop from a stop id.
                routeController.updateFromStop(((Integer) it).intValue(), Direction.From);
                return unit;
            case 4:
                int stopId = ((Integer) it).intValue();
                Direction dir = Direction.To;
                routeController.updateFromStop(stopId, dir);
                return unit;
            case 5:
                // Cases 5 to 8 act on the Metro screen: time settings, selected stop, graph and
                // endpoints.
                routeController.updateTimeSettings(ScreenTitle.Metro, (TimeSetting) it);
                return unit;
            case 6:
                int stopId2 = ((Integer) it).intValue();
                routeController.updateSelectedStop(ScreenTitle.Metro, stopId2);
                return unit;
            case 7:
                NavGraphBuilder navigation2 = (NavGraphBuilder) it;
                // Registers ten Metro destinations. Home reuses the shared
                // RouteUiKt.primaryProvider content, and every other destination gets its own
                // MetroNetworkLambda.
                navigation2.addDestination(ClassRefs.of(MetroHomeRoute.class), MetroDestinationSpecs.METRO_HOME, new DestinationArgs((byte) 7), RouteUiKt.primaryProvider);
                navigation2.addDestination(ClassRefs.of(SearchRoute.class), MetroDestinationSpecs.METRO_SEARCH, new DestinationArgs((byte) 8), new ComposableLambda(-753070640, true, new MetroNetworkLambda(routeController, (byte) 8)));
                navigation2.addDestination(ClassRefs.of(MetroListRoute.class), MetroDestinationSpecs.METRO_LIST, new DestinationArgs((byte) 9), new ComposableLambda(-1570993048, true, new MetroNetworkLambda(routeController, (byte) 0)));
                navigation2.addDestination(ClassRefs.of(ResultListRoute.class), MetroDestinationSpecs.METRO_RESULT_LIST, new DestinationArgs((byte) 10), new ComposableLambda(613358761, true, new MetroNetworkLambda(routeController, (byte) 10)));
                navigation2.addDestination(ClassRefs.of(ResultDetailRoute.class), MetroDestinationSpecs.METRO_RESULT_DETAIL, new DestinationArgs((byte) 1), new ComposableLambda(1484204610, true, new MetroNetworkLambda(routeController, (byte) 11)));
                navigation2.addDestination(ClassRefs.of(ResultMapRoute.class), MetroDestinationSpecs.METRO_RESULT_MAP, new DestinationArgs((byte) 2), new ComposableLambda(-286868618, true, new MetroNetworkLambda(routeController, (byte) 12)));
                navigation2.addDestination(ClassRefs.of(StationDetailRoute.class), MetroDestinationSpecs.METRO_STATION, new DestinationArgs((byte) 3), new ComposableLambda(363589416, true, new MetroNetworkLambda(routeController, (byte) 13)));
                navigation2.addDestination(ClassRefs.of(LineDetailRoute.class), MetroDestinationSpecs.METRO_LINE, new DestinationArgs((byte) 4), new ComposableLambda(741864093, true, new MetroNetworkLambda(routeController, (byte) 14)));
                navigation2.addDestination(ClassRefs.of(ServiceInfoRoute.class), MetroDestinationSpecs.METRO_SERVICE, new DestinationArgs((byte) 5), new ComposableLambda(1314237732, true, new MetroNetworkLambda(routeController, (byte) 15)));
                navigation2.addDestination(ClassRefs.of(TripDetailRoute.class), MetroDestinationSpecs.METRO_TRIP, new DestinationArgs((byte) 6), new ComposableLambda(2108864588, true, new MetroNetworkLambda(routeController, (byte) 16)));
                return unit;
            case 8:
                Direction dir2 = (Direction) it;
                // The direction argument tells the controller which endpoint of the Metro route is
                // changed.
                routeController.updateRouteEndpoints(ScreenTitle.Metro, dir2);
                return unit;
            case 9:
                RankRule metroProperty = (RankRule) it;
                // Chooses one of the four name variants according to the app's current languages.
                // It then emits a ranking-city event rooted at MoreHomeRoute on the More screen,
                // carrying that name and the property's title.
                String reference = AppContext.current().languages.pick(metroProperty.nameLocal, metroProperty.nameEn, metroProperty.nameZhHans, metroProperty.nameZhHant);
                String serializedData = metroProperty.title;
                routeController.emitRouteEvent(MapSectionKind.MetroRankingCity, ScreenTitle.More, MoreHomeRoute.INSTANCE, new RankingCityArgs(reference, serializedData));
                return unit;
            case 10:
                MetroPlan planProperty = (MetroPlan) it;
                String name = planProperty.nameLocal;
                String nameEn = planProperty.nameEn;
                String strPick = AppContext.current().languages.pick(name, nameEn, planProperty.nameZhHans, planProperty.nameZhHant);
                // Prefer the localized name, then the local name, then the English one
                if (StringSplitter.isBlank(strPick)) {
                    if (StringSplitter.isBlank(name)) {
                        name = nameEn;
                    }
                } else {
                    name = strPick;
                }
                String mapName = planProperty.mapName;
                NavStackManager navStackManager2 = routeController.routeState;
                ScreenTitle screenTitle2 = ScreenTitle.More;
                // The plan image event is emitted only when the top of the More stack is a
                // PlanListRoute. With an empty stack or any other top route, lastOrNull yields
                // something that fails the check and nothing is emitted.
                Object top = CollectionUtils.lastOrNull(navStackManager2.getStack(screenTitle2));
                PlanListRoute route;
                if (top instanceof PlanListRoute) {
                    route = (PlanListRoute) top;
                } else {
                    route = null;
                }
                if (route != null) {
                    routeController.emitRouteEvent(MapSectionKind.MetroPlanImage, screenTitle2, route, new PlanImageArgs(name, mapName));
                }
                return unit;
            case 11:
                // Cases 11 and 12 are the Metro-specific counterparts of cases 3 and 4, using
                // updateMetroStop.
                routeController.updateMetroStop(((Integer) it).intValue(), Direction.From);
                return unit;
            case 12:
                int stopId3 = ((Integer) it).intValue();
                Direction dir3 = Direction.To;
                routeController.updateMetroStop(stopId3, dir3);
                return unit;
            case 13:
                // Cases 13 to 16 repeat the time, selected-stop, graph and endpoint handling for
                // the Network screen.
                routeController.updateTimeSettings(ScreenTitle.Network, (TimeSetting) it);
                return unit;
            case 14:
                int stopId4 = ((Integer) it).intValue();
                routeController.updateSelectedStop(ScreenTitle.Network, stopId4);
                return unit;
            case 15:
                NavGraphBuilder navigation3 = (NavGraphBuilder) it;
                // Registers ten Network destinations. Home uses the shared networkHomeContent, the
                // next six use MetroNetworkLambda, and the line, service and trip destinations use
                // RouteScreenRenderer instead.
                navigation3.addDestination(ClassRefs.of(NetworkHomeRoute.class), DestinationSpecs.NETWORK_HOME, new DestinationArgs((byte) 28), NodeChainUtils.networkHomeContent);
                navigation3.addDestination(ClassRefs.of(SearchRoute.class), DestinationSpecs.NETWORK_SEARCH, new DestinationArgs((byte) 29), new ComposableLambda(414545190, true, new MetroNetworkLambda(routeController, (byte) 24)));
                navigation3.addDestination(ClassRefs.of(NetworkListRoute.class), DestinationSpecs.NETWORK_LIST, new NetworkDestinationArgs((byte) 0), new ComposableLambda(-7607853, true, new MetroNetworkLambda(routeController, (byte) 1)));
                navigation3.addDestination(ClassRefs.of(ResultListRoute.class), DestinationSpecs.NETWORK_RESULT_LIST, new NetworkDestinationArgs((byte) 1), new ComposableLambda(845311871, true, new MetroNetworkLambda(routeController, (byte) 26)));
                navigation3.addDestination(ClassRefs.of(ResultDetailRoute.class), DestinationSpecs.NETWORK_RESULT_DETAIL, new DestinationArgs((byte) 22), new ComposableLambda(-236451688, true, new MetroNetworkLambda(routeController, (byte) 27)));
                navigation3.addDestination(ClassRefs.of(ResultMapRoute.class), DestinationSpecs.NETWORK_RESULT_MAP, new DestinationArgs((byte) 23), new ComposableLambda(-1224482868, true, new MetroNetworkLambda(routeController, (byte) 28)));
                navigation3.addDestination(ClassRefs.of(StationDetailRoute.class), DestinationSpecs.NETWORK_STATION, new DestinationArgs((byte) 24), new ComposableLambda(-876352898, true, new MetroNetworkLambda(routeController, (byte) 29)));
                navigation3.addDestination(ClassRefs.of(LineDetailRoute.class), DestinationSpecs.NETWORK_LINE, new DestinationArgs((byte) 25), new ComposableLambda(-318297229, true, new RouteScreenRenderer(routeController, (byte) 0)));
                navigation3.addDestination(ClassRefs.of(ServiceInfoRoute.class), DestinationSpecs.NETWORK_SERVICE, new DestinationArgs((byte) 26), new ComposableLambda(-47822214, true, new RouteScreenRenderer(routeController, (byte) 1)));
                navigation3.addDestination(ClassRefs.of(TripDetailRoute.class), DestinationSpecs.NETWORK_TRIP, new DestinationArgs((byte) 27), new ComposableLambda(-751205982, true, new RouteScreenRenderer(routeController, (byte) 2)));
                return unit;
            case 16:
                Direction dir4 = (Direction) it;
                routeController.updateRouteEndpoints(ScreenTitle.Network, dir4);
                return unit;
            case 17:
                // Cases 17 and 18 apply time settings and the selected stop to the Route screen.
                routeController.updateTimeSettings(ScreenTitle.Route, (TimeSetting) it);
                return unit;
            case 18:
                int stopId5 = ((Integer) it).intValue();
                routeController.updateSelectedStop(ScreenTitle.Route, stopId5);
                return unit;
            default:
                // Any type byte not listed above treats the argument as a screen key and removes
                // the route-plans entry from that screen's stack.
                ScreenTitle key = (ScreenTitle) it;
                routeController.routeState.removeFromStack(key, RoutePlansRoute.INSTANCE);
                return unit;
        }
    }
}
