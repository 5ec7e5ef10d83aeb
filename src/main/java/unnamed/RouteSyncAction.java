/*
 * Runs one of six route updates on the stored RouteController, chosen by kind. Even kinds call
 * updateSelectedTrip and odd kinds call updateTripDetails. Kinds 0 and 1 target ScreenTitle.Metro,
 * 2 and 3 target Network, and 4 and 5 target Route; any value outside 0 to 4 falls to the Route
 * details case. Each call passes the stored snapshot and the config's c value, and run returns
 * Unit.a.
 */
package unnamed;

public final class RouteSyncAction implements ActionCallback {
    public final RouteController repository;
    public final RoutePlanSnapshot filter;
    public final RouteConfig config;
    public final byte kind;


    public RouteSyncAction(RouteController routeController, RoutePlanSnapshot routePlanSnapshot, RouteConfig routeConfig, byte b) {
        this.kind = b;
        this.repository = routeController;
        this.filter = routePlanSnapshot;
        this.config = routeConfig;
    }

    @Override
    public final Object run() {
        switch (this.kind) {
            case 0:
                this.repository.updateSelectedTrip(ScreenTitle.Metro, this.filter, this.config.c);
                return Unit.a;
            case 1:
                this.repository.updateTripDetails(ScreenTitle.Metro, this.filter, this.config.c);
                return Unit.a;
            case 2:
                this.repository.updateSelectedTrip(ScreenTitle.Network, this.filter, this.config.c);
                return Unit.a;
            case 3:
                this.repository.updateTripDetails(ScreenTitle.Network, this.filter, this.config.c);
                return Unit.a;
            case 4:
                this.repository.updateSelectedTrip(ScreenTitle.Route, this.filter, this.config.c);
                return Unit.a;
            default:
                this.repository.updateTripDetails(ScreenTitle.Route, this.filter, this.config.c);
                return Unit.a;
        }
    }
}
