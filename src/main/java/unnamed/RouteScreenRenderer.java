/*
 * Draws one destination of the network and route navigation graphs, choosing the screen by its
 * kind byte. Each apply call takes the destination's argument object, the Composer and a
 * changed-flags Number. It decides from the flags whether the argument changed and skips the body
 * when nothing did. Otherwise it calls the screen, passing the shared RouteController (or, for
 * kind 8, data and callbacks taken from it) with remapped flags. Kinds 0 to 2 use the Network
 * title; 4, 5, 6, 7, 9, 10 and 11 use the Route title.
 */
package unnamed;

import java.util.List;

public final class RouteScreenRenderer implements TernaryFunction {
    /**
     * Selects the branch in apply: 0 to 14 have explicit cases, and any other value draws the
     * route banner.
     */
    public final byte kind;
    /**
     * The controller given to each screen and, for kind 8, the target of every remembered
     * callback.
     */
    public final RouteController viewModel;

    /**
     * Fixes kind 8, the route search screen; only the controller argument is kept.
     */
    public RouteScreenRenderer(RouteController transformArgument, MutableState routeState) {
        this.kind = (byte) 8;
        this.viewModel = transformArgument;
    }

    // Each kind renders one destination of the network or route screens.
    @Override
    public final Object apply(Object Companion, Object adapter, Object adapter2) {
        int viewType;
        Composer bindingHolder;
        int changed;
        switch (this.kind) {
            // Line detail titled Network. When the caller's flags hold nothing for the argument
            // (bits 6 clear), it is checked with changed, or with changedInstance when bit 8 is
            // set, and 4 (changed) or 2 (unchanged) is added.
            case 0:
                int itemViewType = ((Number) adapter2).intValue();
                LineDetailRoute lineDetailRoute = (LineDetailRoute) Companion;
                bindingHolder = (Composer) adapter;
                if ((itemViewType & 6) == 0) {
                    viewType = itemViewType | (((itemViewType & 8) == 0 ? bindingHolder.changed(lineDetailRoute) : bindingHolder.changedInstance(lineDetailRoute)) ? 4 : 2);
                } else {
                    viewType = itemViewType;
                }
                // The second shouldExecute argument is false only when the flags masked with 19
                // equal 18: caller flags 16 with an unchanged argument give 16 | 2 = 18 and take
                // the skipToGroupEnd branch, while caller flags 0 give 2 and the screen is called.
                if (bindingHolder.shouldExecute(viewType & 1, (viewType & 19) != 18)) {
                    ScreenTitle access$lineTitle = ScreenTitle.Network;
                    LineDetailRouteCompanion companion4 = LineDetailRoute.Companion;
                    // The argument's bits move up six places because it is the screen's third
                    // parameter: argument flags 4 become 256 and are sent as 256 | 56 = 312.
                    Alignment2.LineDetailScreen(this.viewModel, access$lineTitle, lineDetailRoute, bindingHolder, ((viewType << 6) & 896) | 56);
                } else {
                    bindingHolder.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Loading bar titled Network, with the same flag handling as kind 0.
            case 1:
                LoadingBar loadingBar = (LoadingBar) Companion;
                bindingHolder = (Composer) adapter;
                int itemViewType2 = ((Number) adapter2).intValue();
                if ((itemViewType2 & 6) == 0) {
                    itemViewType2 |= ((itemViewType2 & 8) == 0 ? bindingHolder.changed(loadingBar) : bindingHolder.changedInstance(loadingBar)) ? 4 : 2;
                }
                if (bindingHolder.shouldExecute(itemViewType2 & 1, (itemViewType2 & 19) != 18)) {
                    Alignment2.LoadingBarScreen(this.viewModel, ScreenTitle.Network, loadingBar, bindingHolder, ((itemViewType2 << 6) & 896) | 56);
                } else {
                    bindingHolder.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Trip detail titled Network, flagged as in kind 0.
            case 2:
                int itemViewType3 = ((Number) adapter2).intValue();
                TripDetailRoute tripDetailRoute = (TripDetailRoute) Companion;
                bindingHolder = (Composer) adapter;
                if ((itemViewType3 & 6) == 0) {
                    itemViewType3 |= ((itemViewType3 & 8) == 0 ? bindingHolder.changed(tripDetailRoute) : bindingHolder.changedInstance(tripDetailRoute)) ? 4 : 2;
                }
                if (bindingHolder.shouldExecute(itemViewType3 & 1, (itemViewType3 & 19) != 18)) {
                    ScreenTitle secondaryTitle = ScreenTitle.Network;
                    TripDetailRouteCompanion secondaryTripDetail = TripDetailRoute.Companion;
                    Alignment2.TripDetailScreen(this.viewModel, secondaryTitle, tripDetailRoute, bindingHolder, ((itemViewType3 << 6) & 896) | 56);
                } else {
                    bindingHolder.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Section for the no-route state; there is no destination argument, so only the mask
            // 17 against 16 decides whether it is drawn, and fixed flags 8 are passed on.
            case 3:
                if (((Composer) adapter).shouldExecute(((Number) adapter2).intValue() & 1, (((Number) adapter2).intValue() & 17) != 16)) {
                    EmojiInputFilter.RouteEmptySection(this.viewModel, (Composer) adapter, 8);
                } else {
                    ((Composer) adapter).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Route overview titled Route, with the same flag handling as kind 0 in a separate
            // local.
            case 4:
                RouteOverview routeOverview = (RouteOverview) Companion;
                bindingHolder = (Composer) adapter;
                if ((((Number) adapter2).intValue() & 6) == 0) {
                    changed = ((Number) adapter2).intValue() | (((((Number) adapter2).intValue() & 8) == 0 ? bindingHolder.changed(routeOverview) : bindingHolder.changedInstance(routeOverview)) ? 4 : 2);
                } else {
                    changed = ((Number) adapter2).intValue();
                }
                if (bindingHolder.shouldExecute(changed & 1, (changed & 19) != 18)) {
                    ScreenTitle access$routeTitle = ScreenTitle.Route;
                    RouteOverviewCompanion companion5 = RouteOverview.Companion;
                    EmojiInputFilter.RouteOverviewScreen(this.viewModel, access$routeTitle, routeOverview, bindingHolder, ((changed << 6) & 896) | 56);
                } else {
                    bindingHolder.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Route summary titled Route, flagged as in kind 0.
            case 5:
                RouteSummary routeSummary = (RouteSummary) Companion;
                bindingHolder = (Composer) adapter;
                int itemViewType4 = ((Number) adapter2).intValue();
                if ((itemViewType4 & 6) == 0) {
                    itemViewType4 = itemViewType4 | (((itemViewType4 & 8) == 0 ? bindingHolder.changed(routeSummary) : bindingHolder.changedInstance(routeSummary)) ? 4 : 2);
                }
                if (bindingHolder.shouldExecute(itemViewType4 & 1, (itemViewType4 & 19) != 18)) {
                    ScreenTitle access$routeTitle2 = ScreenTitle.Route;
                    RouteSummaryCompanion companion6 = RouteSummary.Companion;
                    EmojiInputFilter.RouteSummaryScreen(this.viewModel, access$routeTitle2, routeSummary, bindingHolder, ((itemViewType4 << 6) & 896) | 56);
                } else {
                    bindingHolder.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Route filter screen titled Route, flagged as in kind 0.
            case 6:
                RouteFilter routeFilter = (RouteFilter) Companion;
                bindingHolder = (Composer) adapter;
                int itemViewType5 = ((Number) adapter2).intValue();
                if ((itemViewType5 & 6) == 0) {
                    itemViewType5 = itemViewType5 | (((itemViewType5 & 8) == 0 ? bindingHolder.changed(routeFilter) : bindingHolder.changedInstance(routeFilter)) ? 4 : 2);
                }
                if (bindingHolder.shouldExecute(itemViewType5 & 1, (itemViewType5 & 19) != 18)) {
                    ScreenTitle access$routeTitle3 = ScreenTitle.Route;
                    RouteFilterCompanion companion7 = RouteFilter.Companion;
                    Alignment2.RouteFilterScreen(this.viewModel, access$routeTitle3, routeFilter, bindingHolder, ((itemViewType5 << 6) & 896) | 56);
                } else {
                    bindingHolder.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Line detail again, now titled Route, so one screen function serves both graphs.
            case 7:
                LineDetailRoute lineDetail = (LineDetailRoute) Companion;
                bindingHolder = (Composer) adapter;
                int itemViewType6 = ((Number) adapter2).intValue();
                if ((itemViewType6 & 6) == 0) {
                    itemViewType6 = itemViewType6 | (((itemViewType6 & 8) == 0 ? bindingHolder.changed(lineDetail) : bindingHolder.changedInstance(lineDetail)) ? 4 : 2);
                }
                if (bindingHolder.shouldExecute(itemViewType6 & 1, (itemViewType6 & 19) != 18)) {
                    ScreenTitle access$lineTitle2 = ScreenTitle.Route;
                    LineDetailRouteCompanion companion8 = LineDetailRoute.Companion;
                    Alignment2.LineDetailScreen(this.viewModel, access$lineTitle2, lineDetail, bindingHolder, ((itemViewType6 << 6) & 896) | 56);
                } else {
                    bindingHolder.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Route search screen. Its argument is checked only with changed, since there is no
            // bit 8 branch. Each run reads the saved route model and the current saved-plans list
            // from the controller.
            case 8:
                ColorSpec searchField = (ColorSpec) Companion;
                Composer composer = (Composer) adapter;
                int $changed = ((Number) adapter2).intValue();
                if (($changed & 6) == 0) {
                    $changed |= composer.changed(searchField) ? 4 : 2;
                }
                if (composer.shouldExecute($changed & 1, ($changed & 19) != 18)) {
                    RouteController it2 = this.viewModel;
                    PagedModel recentRouteEntries = it2.getSavedRoute();
                    List plans = (List) it2.savedPlans.getValue();
                    // Remembered callbacks are rebuilt whenever the controller instance changes.
                    boolean routeCondition = composer.changedInstance(it2);
                    // Each remembered slot holds Empty.MARKER until first written. The nine
                    // callbacks are read and stored one after another in a fixed order, so adding
                    // or removing one changes which slot each later read sees.
                    Object value$iv = composer.rememberedValue();
                    EmptySymbol emptyish = Empty.MARKER;
                    if (routeCondition || value$iv == emptyish) {
                        value$iv = new SerializerInit(it2);
                        composer.updateRememberedValue(value$iv);
                    }
                    Callback onSearchChange = (Callback) value$iv;
                    boolean routeCondition2 = composer.changedInstance(it2);
                    Object value$iv2 = composer.rememberedValue();
                    if (routeCondition2 || value$iv2 == emptyish) {
                        // The three ToolbarAction callbacks share one class and differ only in
                        // their byte: 21, 22 or 23.
                        value$iv2 = new ToolbarAction(it2, (byte) 21);
                        composer.updateRememberedValue(value$iv2);
                    }
                    Callback onSearchSubmit = (Callback) value$iv2;
                    boolean routeCondition3 = composer.changedInstance(it2);
                    Object value$iv3 = composer.rememberedValue();
                    if (routeCondition3 || value$iv3 == emptyish) {
                        value$iv3 = new ToolbarAction(it2, (byte) 22);
                        composer.updateRememberedValue(value$iv3);
                    }
                    Callback onPlanSelected = (Callback) value$iv3;
                    boolean routeCondition4 = composer.changedInstance(it2);
                    Object value$iv4 = composer.rememberedValue();
                    if (routeCondition4 || value$iv4 == emptyish) {
                        value$iv4 = new ToolbarAction(it2, (byte) 23);
                        composer.updateRememberedValue(value$iv4);
                    }
                    Callback onStationClick = (Callback) value$iv4;
                    boolean routeCondition5 = composer.changedInstance(it2);
                    Object value$iv5 = composer.rememberedValue();
                    if (routeCondition5 || value$iv5 == emptyish) {
                        // Bound references to no-argument controller methods: swapStations here,
                        // then openRouteCondition, openRoutePlans and clearRouteHistory below.
                        FunctionReference functionReference = new FunctionReference(0, it2, RouteController.class, "swapStations", "swapStations()V", 0, (byte) 13);
                        composer.updateRememberedValue(functionReference);
                        value$iv5 = functionReference;
                    }
                    Callback onSwapClick = (Callback) ((ActionFunction) value$iv5);
                    boolean routeCondition6 = composer.changedInstance(it2);
                    Object value$iv6 = composer.rememberedValue();
                    if (routeCondition6 || value$iv6 == emptyish) {
                        FunctionReference functionReference2 = new FunctionReference(0, it2, RouteController.class, "openRouteCondition", "openRouteCondition()V", 0, (byte) 14);
                        composer.updateRememberedValue(functionReference2);
                        value$iv6 = functionReference2;
                    }
                    Callback onConditionClick = (Callback) ((ActionFunction) value$iv6);
                    boolean routeCondition7 = composer.changedInstance(it2);
                    Object value$iv7 = composer.rememberedValue();
                    if (routeCondition7 || value$iv7 == emptyish) {
                        FunctionReference functionReference3 = new FunctionReference(0, it2, RouteController.class, "openRoutePlans", "openRoutePlans()V", 0, (byte) 15);
                        composer.updateRememberedValue(functionReference3);
                        value$iv7 = functionReference3;
                    }
                    Callback onPlansClick = (Callback) ((ActionFunction) value$iv7);
                    boolean routeCondition8 = composer.changedInstance(it2);
                    Object value$iv8 = composer.rememberedValue();
                    if (routeCondition8 || value$iv8 == emptyish) {
                        // The only one-argument reference; it forwards a route history entry to
                        // searchRouteHistory and is passed on as an ActionCallback rather than a
                        // Callback.
                        DispatchFunction2 dispatchFunction = new DispatchFunction2(1, it2, RouteController.class, "searchRouteHistory", "searchRouteHistory(Lcn/sytevan/app/route/RouteHistoryEntry;)V", 0, (byte) 29);
                        composer.updateRememberedValue(dispatchFunction);
                        value$iv8 = dispatchFunction;
                    }
                    ActionCallback onRouteHistorySearch = (ActionCallback) ((ActionFunction) value$iv8);
                    boolean routeCondition9 = composer.changedInstance(it2);
                    Object value$iv9 = composer.rememberedValue();
                    if (routeCondition9 || value$iv9 == emptyish) {
                        FunctionReference functionReference4 = new FunctionReference(0, it2, RouteController.class, "clearRouteHistory", "clearRouteHistory()V", 0, (byte) 16);
                        composer.updateRememberedValue(functionReference4);
                        value$iv9 = functionReference4;
                    }
                    // The screen takes the saved route model, the plans, the nine callbacks and
                    // then the search field. The first flags word is 0, and the field's bits go
                    // into the second, shifted six places.
                    MatrixUtils.RouteSearchScreen(
                            recentRouteEntries, plans, onSearchChange, onSearchSubmit, onPlanSelected, onStationClick, onSwapClick, onConditionClick, onPlansClick, onRouteHistorySearch,
                            (Callback) ((ActionFunction) value$iv9),
                            searchField, composer, 0, ($changed << 6) & 896);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Loading bar titled Route, mirroring kind 1.
            case 9:
                LoadingBar loadingBar2 = (LoadingBar) Companion;
                bindingHolder = (Composer) adapter;
                int itemViewType7 = ((Number) adapter2).intValue();
                if ((itemViewType7 & 6) == 0) {
                    itemViewType7 |= ((itemViewType7 & 8) == 0 ? bindingHolder.changed(loadingBar2) : bindingHolder.changedInstance(loadingBar2)) ? 4 : 2;
                }
                if (bindingHolder.shouldExecute(itemViewType7 & 1, (itemViewType7 & 19) != 18)) {
                    Alignment2.LoadingBarScreen(this.viewModel, ScreenTitle.Route, loadingBar2, bindingHolder, ((itemViewType7 << 6) & 896) | 56);
                } else {
                    bindingHolder.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Trip detail titled Route, mirroring kind 2.
            case 10:
                int itemViewType8 = ((Number) adapter2).intValue();
                TripDetailRoute tripDetailRoute2 = (TripDetailRoute) Companion;
                bindingHolder = (Composer) adapter;
                if ((itemViewType8 & 6) == 0) {
                    itemViewType8 |= ((itemViewType8 & 8) == 0 ? bindingHolder.changed(tripDetailRoute2) : bindingHolder.changedInstance(tripDetailRoute2)) ? 4 : 2;
                }
                if (bindingHolder.shouldExecute(itemViewType8 & 1, (itemViewType8 & 19) != 18)) {
                    ScreenTitle access$routeTitle4 = ScreenTitle.Route;
                    TripDetailRouteCompanion companion9 = TripDetailRoute.Companion;
                    Alignment2.TripDetailScreen(this.viewModel, access$routeTitle4, tripDetailRoute2, bindingHolder, ((itemViewType8 << 6) & 896) | 56);
                } else {
                    bindingHolder.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Route entry list titled Route; like kind 3 it has no argument and passes fixed flags
            // 56.
            case 11:
                if (((Composer) adapter).shouldExecute(((Number) adapter2).intValue() & 1, (((Number) adapter2).intValue() & 17) != 16)) {
                    Alignment2.RouteEntryList(this.viewModel, ScreenTitle.Route, (Composer) adapter, 56);
                } else {
                    ((Composer) adapter).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // The route option screen takes no title, so the argument is its second parameter and
            // its bits shift three places: flags 4 become 32 and are sent as 32 | 8 = 40.
            case 12:
                RouteOption routeOption = (RouteOption) Companion;
                bindingHolder = (Composer) adapter;
                if ((((Number) adapter2).intValue() & 6) == 0) {
                    viewType = ((Number) adapter2).intValue() | (((((Number) adapter2).intValue() & 8) == 0 ? bindingHolder.changed(routeOption) : bindingHolder.changedInstance(routeOption)) ? 4 : 2);
                } else {
                    viewType = ((Number) adapter2).intValue();
                }
                if (bindingHolder.shouldExecute(viewType & 1, (viewType & 19) != 18)) {
                    RouteOptionCompanion companion3 = RouteOption.Companion;
                    EmojiInputFilter.RouteOptionScreen(this.viewModel, routeOption, bindingHolder, 8 | ((viewType << 3) & 112));
                } else {
                    bindingHolder.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Route list section, which has no argument, drawn with fixed flags 8.
            case 13:
                if (((Composer) adapter).shouldExecute(((Number) adapter2).intValue() & 1, (((Number) adapter2).intValue() & 17) != 16)) {
                    EmojiInputFilter.RouteListSection(this.viewModel, (Composer) adapter, 8);
                } else {
                    ((Composer) adapter).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Route button content, with no argument and fixed flags 8, as in kind 13.
            case 14:
                if (((Composer) adapter).shouldExecute(((Number) adapter2).intValue() & 1, (((Number) adapter2).intValue() & 17) != 16)) {
                    EmojiInputFilter.RouteButtonContent(this.viewModel, (Composer) adapter, 8);
                } else {
                    ((Composer) adapter).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Any kind outside 0 to 14 lands here and draws the route banner, flagged as in kind
            // 12.
            default:
                int itemViewType10 = ((Number) adapter2).intValue();
                RouteBanner routeBanner = (RouteBanner) Companion;
                bindingHolder = (Composer) adapter;
                if ((itemViewType10 & 6) == 0) {
                    viewType = itemViewType10 | (((itemViewType10 & 8) == 0 ? bindingHolder.changed(routeBanner) : bindingHolder.changedInstance(routeBanner)) ? 4 : 2);
                } else {
                    viewType = itemViewType10;
                }
                if (bindingHolder.shouldExecute(viewType & 1, (viewType & 19) != 18)) {
                    RouteBannerCompanion companion11 = RouteBanner.Companion;
                    EmojiInputFilter.RouteBannerScreen(this.viewModel, routeBanner, bindingHolder, 8 | ((viewType << 3) & 112));
                } else {
                    bindingHolder.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds a renderer for any kind; the cases in apply give the mapping from value to screen.
     */
    public RouteScreenRenderer(RouteController viewModel, byte kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }
}
