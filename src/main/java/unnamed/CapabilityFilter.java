/*
 * Decides whether a route may be shown under a given screen title. At class load, the route of
 * each ScreenTitle entry is collected into excluded. isAllowed rejects any route in that set and
 * only then asks checkType. checkType matches the route against an allowlist chosen by the title's
 * ordinal, using equals for singleton routes and instanceof for routes that carry arguments.
 * ScreenTitle.entries must be filled before this class initialises, since the set is built once
 * and never changed afterwards.
 */
package unnamed;

import java.util.HashSet;

public abstract class CapabilityFilter {

    // Routes that belong to a screen title itself
    public static final HashSet excluded;

    static {
        EnumEntryList entries = ScreenTitle.entries;
        HashSet set = new HashSet();
        // Dereferencing entries here makes a null list fail with NullPointerException before the
        // iterator is built.
        entries.getClass();

        IndexedIterator iterator = new IndexedIterator(entries, (byte) 0);
        while (iterator.hasNext()) {
            // A route shared by several titles is stored once, because the set drops duplicates.
            set.add(((ScreenTitle) iterator.next()).route);
        }

        // The field is assigned only after every title's route has been added, so readers never
        // see a partly filled set.
        excluded = set;
    }

    public static final boolean isAllowed(ScreenTitle screenTitle, RouteBase routeBase) {
        // The && short-circuits, so checkType never runs for an excluded route. A route equal to
        // any title's own route is refused even when a case below would accept it.
        return !excluded.contains(routeBase) && checkType(screenTitle, routeBase);
    }

    public static final boolean checkType(ScreenTitle screenTitle, RouteBase routeBase) {
        // The switch depends on the declaration order of ScreenTitle. Reordering its entries
        // silently swaps which allowlist each title gets.
        int i = screenTitle.ordinal();

        switch (i) {
            case 0:
                // Singleton routes are matched with equals. Argument routes are matched with
                // instanceof, so any argument values pass.
                if (routeBase.equals(FirstTabRoute.INSTANCE)) return true;
                if (routeBase instanceof FirstTabArgsRoute) return true;
                if (routeBase.equals(CommonRoute.INSTANCE)) return true;
                if (routeBase.equals(RoutePlansRoute.INSTANCE)) return true;
                if (routeBase instanceof CommonArgsRoute) return true;
                if (routeBase instanceof CommonListRoute) return true;
                if (routeBase instanceof CommonItemRoute) return true;
                if (routeBase instanceof LineDetailRoute) return true;
                if (routeBase instanceof SharedArgsRoute) return true;
                if (routeBase instanceof SharedItemRoute) return true;
                if (routeBase instanceof TripDetailRoute) return true;
                if (routeBase instanceof FirstAndLastTabArgsRoute) return true;
                if (routeBase.equals(FirstAndLastTabRoute.INSTANCE)) return true;
                // UnlistedRoute is refused here, the same as any route not matched above.
                if (routeBase.equals(UnlistedRoute.INSTANCE)) return false;
                return false;
            case 1:
                if (routeBase.equals(SecondTabRoute.INSTANCE)) return true;
                if (routeBase.equals(CommonRoute.INSTANCE)) return true;
                if (routeBase instanceof SecondTabArgsRoute) return true;
                if (routeBase instanceof CommonArgsRoute) return true;
                if (routeBase instanceof CommonListRoute) return true;
                if (routeBase instanceof CommonItemRoute) return true;
                if (routeBase instanceof LineDetailRoute) return true;
                if (routeBase instanceof SharedArgsRoute) return true;
                if (routeBase instanceof SharedItemRoute) return true;
                if (routeBase instanceof TripDetailRoute) return true;
                return false;
            case 2:
                if (routeBase.equals(ThirdTabRoute.INSTANCE)) return true;
                if (routeBase.equals(CommonRoute.INSTANCE)) return true;
                if (routeBase instanceof ThirdTabArgsRoute) return true;
                if (routeBase instanceof CommonArgsRoute) return true;
                if (routeBase instanceof CommonListRoute) return true;
                if (routeBase instanceof CommonItemRoute) return true;
                if (routeBase instanceof LineDetailRoute) return true;
                if (routeBase instanceof SharedArgsRoute) return true;
                if (routeBase instanceof SharedItemRoute) return true;
                if (routeBase instanceof TripDetailRoute) return true;
                return false;
            case 3:
                // Unlike titles 0 to 2, this title accepts no CommonRoute or Common* routes. It
                // allows only its own tab plus the line, shared and trip detail routes.
                if (routeBase.equals(FourthTabRoute.INSTANCE)) return true;
                if (routeBase instanceof LineDetailRoute) return true;
                if (routeBase instanceof SharedArgsRoute) return true;
                if (routeBase instanceof SharedItemRoute) return true;
                if (routeBase instanceof TripDetailRoute) return true;
                return false;
            case 4:
                if (routeBase.equals(FifthTabRoute.INSTANCE)) return true;
                // The FirstAndLastTab routes are accepted both here and under ordinal 0.
                if (routeBase instanceof FirstAndLastTabArgsRoute) return true;
                if (routeBase.equals(FirstAndLastTabRoute.INSTANCE)) return true;
                if (routeBase.equals(FifthTabPageRoute.INSTANCE)) return true;
                if (routeBase.equals(FifthTabPanelRoute.INSTANCE)) return true;
                if (routeBase.equals(FifthTabSectionRoute.INSTANCE)) return true;
                if (routeBase.equals(FifthTabSheetRoute.INSTANCE)) return true;
                if (routeBase instanceof FifthTabArgsRoute) return true;
                if (routeBase.equals(FifthTabDialogRoute.INSTANCE)) return true;
                if (routeBase instanceof FifthTabItemRoute) return true;
                if (routeBase instanceof FifthTabEntryRoute) return true;
                if (routeBase.equals(UnlistedRoute.INSTANCE)) return false;
                return false;
            default:
                AppLogger.d();
                // Ordinals above 4 reject every route.
                return false;
        }
    }
}
