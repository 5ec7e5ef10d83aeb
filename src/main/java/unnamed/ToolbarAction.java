/*
 * Runs one fixed navigation step on a RouteController, chosen by the kind byte stored at
 * construction, and always returns cy4.a. Most kinds only select a MainTab; a few reset a tab to
 * its rootRoute or navigate a tab to a DetailRoute or StationSelectRoute through
 * tabNavigator.navigate.
 */
package unnamed;

public final class ToolbarAction implements zb1
{
    /**
     * Values 0 to 22 have explicit cases; anything else, negatives included, takes the default and
     * navigates Route to StationSelectRoute(StationSlot.To).
     */
    public final byte kind;
    public final RouteController controller;

    /**
     * Takes the controller first and the kind second; a null controller is not rejected here and
     * only fails with NullPointerException when a() runs.
     */
    public ToolbarAction(RouteController routeController, byte b) {
        this.kind = b;
        this.controller = routeController;
    }

    @Override
    public final Object a() {
        byte b = this.kind;
        Object obj = cy4.a;
        RouteController routeController = this.controller;
        switch (b) {
            case 0:
                // Several kinds share an effect: 0, 15 and 16 select Network; 1, 3 and 4 select
                // Metro; 5 through 12 select More; 17 through 20 select Route.
                routeController.tabNavigator.selectTab(MainTab.Network);
                return obj;
            case 1:
                routeController.tabNavigator.selectTab(MainTab.Metro);
                return obj;
            case 2:
                // The reset runs only when currentRoute reports a route for Metro; with null this
                // kind does nothing besides returning.
                if (routeController.currentRoute(MainTab.Metro) != null) {
                    routeController.tabNavigator.navigate(MainTab.Metro, ResetRoute.INSTANCE, MainTab.Metro.rootRoute);
                }
                return obj;
            case 3:
                routeController.tabNavigator.selectTab(MainTab.Metro);
                return obj;
            case 4:
                routeController.tabNavigator.selectTab(MainTab.Metro);
                return obj;
            case 5:
                routeController.tabNavigator.selectTab(MainTab.More);
                return obj;
            case 6:
                routeController.tabNavigator.selectTab(MainTab.More);
                return obj;
            case 7:
                routeController.tabNavigator.selectTab(MainTab.More);
                return obj;
            case 8:
                routeController.tabNavigator.selectTab(MainTab.More);
                return obj;
            case 9:
                routeController.tabNavigator.selectTab(MainTab.More);
                return obj;
            case 10:
                routeController.tabNavigator.selectTab(MainTab.More);
                return obj;
            case 11:
                routeController.tabNavigator.selectTab(MainTab.More);
                return obj;
            case 12:
                routeController.tabNavigator.selectTab(MainTab.More);
                return obj;
            case 13:
                // Both DetailRoute and navigate's third argument get null here, unlike the reset
                // cases, which pass the tab's rootRoute.
                routeController.tabNavigator.navigate(MainTab.More, new DetailRoute(null), null);
                return obj;
            case 14:
                // Same guarded reset as kind 2, but for Network.
                if (routeController.currentRoute(MainTab.Network) != null) {
                    routeController.tabNavigator.navigate(MainTab.Network, ResetRoute.INSTANCE, MainTab.Network.rootRoute);
                }
                return obj;
            case 15:
                routeController.tabNavigator.selectTab(MainTab.Network);
                return obj;
            case 16:
                routeController.tabNavigator.selectTab(MainTab.Network);
                return obj;
            case 17:
                routeController.tabNavigator.selectTab(MainTab.Route);
                return obj;
            case 18:
                routeController.tabNavigator.selectTab(MainTab.Route);
                return obj;
            case 19:
                routeController.tabNavigator.selectTab(MainTab.Route);
                return obj;
            case 20:
                routeController.tabNavigator.selectTab(MainTab.Route);
                return obj;
            case 21:
                routeController.tabNavigator.navigate(MainTab.Route, new DetailRoute(null), null);
                return obj;
            case 22:
                // Kind 22 and the default differ only in the StationSlot given to
                // StationSelectRoute, From versus To.
                routeController.tabNavigator.navigate(MainTab.Route, new StationSelectRoute(StationSlot.From), null);
                return obj;
            default:
                routeController.tabNavigator.navigate(MainTab.Route, new StationSelectRoute(StationSlot.To), null);
                return obj;
        }
    }
}
