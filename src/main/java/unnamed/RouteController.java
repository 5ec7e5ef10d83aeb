/*
 * Coordinates route planning across screens by driving the planner's selection repository, the
 * per-screen navigation stacks in NavStackManager, and two parallel flow holders: metro state for
 * the screen with ordinal 1 and fare state for ordinal 2. Most navigation methods first check that
 * the given screen is current and that the top of its stack is an expected route, and only then
 * push a new entry, so a mismatched call changes nothing. The saved route and the route history
 * are read from AppPrefs at construction into StateHolders, and each is written back to
 * preferences when it changes. Stop and endpoint edits reset a flow's transient state, rewrite its
 * from and to, and start a search once both ends are set.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;

public final class RouteController {
    public final Context context;
    public final AppListViewModel planner;
    public final NavStackManager routeState;
    public final MultiRoleHolder uiState;
    public final MetroRouteState metroState;
    public final FlowStateHolder fareState;
    /**
     * In-memory copy of the route stored in AppPrefs; saveRoute writes both, and getSavedRoute
     * reads only from here.
     */
    public final StateHolder savedRoute;
    /**
     * Route history; saveRouteSelection writes the trimmed list to AppPrefs and then here, so both
     * hold the same list.
     */
    public final StateHolder savedPlans;

    public RouteController(final Context context, final AppListViewModel planner, final NavStackManager routeState, final MultiRoleHolder uiState, final MetroRouteState metroState, final FlowStateHolder fareState) {
        this.context = context;
        this.planner = planner;
        this.routeState = routeState;
        this.uiState = uiState;
        this.metroState = metroState;
        this.fareState = fareState;
        this.savedRoute = AdaptersKt.of(AppPrefs.getRoute(context));
        this.savedPlans = AdaptersKt.of(AppPrefs.getRouteHistory(context));
    }

    /**
     * Clears both the selection and the option state, then cancels the repository's pending job if
     * one exists; a null job is skipped.
     */
    public final void clearSelection() {
        final SelectionRepository repository = this.planner.repository;
        ((StateHolder) repository.selectionState).setValue(null);
        ((StateHolder) repository.optionState).setValue(null);
        final CancellableJob pendingJob = (CancellableJobImpl) repository.pendingJob;
        if (pendingJob != null) {
            pendingJob.cancel(null);
        }
    }

    /**
     * Clears the selection only when the current entry has both the given name and the given kind;
     * with no current entry, or any mismatch, nothing changes.
     */
    public final void clearMatchingSelection(final String s, final SelectionKind selectionKind) {
        final AppListViewModel planner = this.planner;
        SelectionEntry current = planner.repository.getCurrent();
        if (current != null) {
            if (!current.name.equals(s) || current.kind != selectionKind) {
                current = null;
            }
            if (current != null) {
                final SelectionRepository repository = planner.repository;
                // Reads the current entry again and clears only if it still equals the matched
                // one.
                if (Equality.areEqual(repository.getCurrent(), current)) {
                    ((StateHolder) repository.selectionState).setValue(null);
                }
            }
        }
    }

    /**
     * Builds an insertion-ordered map from each item's key to its value; a repeated key keeps its
     * first position but takes the last value.
     */
    public final LinkedHashMap getItemsByKey() {
        final Iterable items = (List) this.planner.items.getValue();
        // Presizes from the item count, or from 10 when the size is unknown, with a floor of 16.
        final int capacity = MapUtils.mapCapacity(IterableUtils.collectionSizeOrDefault(items, 10));
        final int initialCapacity = capacity < 16 ? 16 : capacity;
        final LinkedHashMap map = new LinkedHashMap<>(initialCapacity);
        for (final KeyedEntry entry : (Iterable<KeyedEntry>) items) {
            map.put(entry.item.key, entry.value);
        }
        return map;
    }

    public final ImageRequest2 getSavedRoute() {
        return (ImageRequest2) this.savedRoute.getValue();
    }

    /**
     * Returns the confirmed route option for the metro screen (ordinal 1) or the fare screen
     * (ordinal 2), and null for every other screen.
     */
    public final ImageRequest2 getSelectedOption(final ScreenTitle screenTitle) {
        final int ordinal = screenTitle.ordinal();
        final TimeWindowState tooLate = TimeWindowState.TOO_LATE;
        final TimeWindowState tooEarly = TimeWindowState.TOO_EARLY;
        if (ordinal != 1) {
            if (ordinal == 2) {
                final FlowStateHolder fareState = this.fareState;
                // While a pending flow is set, null is returned before anything else is checked.
                if ((ImageRequest2) fareState.pendingFlow.getValue() != null) {
                    return null;
                }
                // When findAmount yields a value, the current flow itself is the answer.
                if (fareState.findAmount() != null) {
                    return fareState.getCurrentFlow();
                }
                // Otherwise the confirmed route counts only if a pending route exists, a selection
                // is present or the payment status is TOO_EARLY or TOO_LATE, and its from and to
                // both equal the current flow's; for example, confirmed 3→7 against current 3→8
                // gives null.
                if ((ImageRequest2) fareState.pendingRoute.getValue() != null && (fareState.getSelection() != null || fareState.getPaymentStatus() == tooEarly || fareState.getPaymentStatus() == tooLate)) {
                    final ImageRequest2 xo = (ImageRequest2) fareState.confirmedRoute.getValue();
                    if (xo != null && Equality.areEqual(xo.from, fareState.getCurrentFlow().from) && Equality.areEqual(xo.to, fareState.getCurrentFlow().to)) {
                        return xo;
                    }
                }
            }
        } else {
            // Same decision order as the fare branch, but the payment status is read straight from
            // the metro holder's paymentStatus.
            final MetroRouteState metroState = this.metroState;
            final StateHolder pendingFlow = metroState.pendingFlow;
            final StateHolder paymentStatus = metroState.paymentStatus;
            if ((ImageRequest2) pendingFlow.getValue() != null) {
                return null;
            }
            if (metroState.findAmount() != null) {
                return metroState.getCurrentFlow();
            }
            if ((ImageRequest2) metroState.pendingRoute.getValue() != null && (metroState.getSelection() != null || (TimeWindowState) paymentStatus.getValue() == tooEarly || (TimeWindowState) paymentStatus.getValue() == tooLate)) {
                final ImageRequest2 xo2 = (ImageRequest2) metroState.confirmedRoute.getValue();
                if (xo2 != null && Equality.areEqual(xo2.from, metroState.getCurrentFlow().from) && Equality.areEqual(xo2.to, metroState.getCurrentFlow().to)) {
                    return xo2;
                }
            }
        }
        return null;
    }

    /**
     * Delegates by screen ordinal to the metro or fare holder; any other screen gives -1, which
     * applyRouteUpdate compares with its index argument.
     */
    public final int getSelectedIndex(final ScreenTitle screenTitle) {
        final int ordinal = screenTitle.ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                return -1;
            }
            return this.fareState.getSelectedIndex();
        }
        return this.metroState.getSelectedIndex();
    }

    /**
     * Pushes a LineDetailRoute carrying the presentation only when the stack top equals, by
     * equals, a LineDetailRoute for the same number; otherwise the call is ignored.
     */
    public final void setPreference(final ScreenTitle s, final int n, final Presentation presentation) {
        final NavStackManager routeState = this.routeState;
        if (!Equality.areEqual((RouteBase) ListUtils.lastOrNull(routeState.getStack(s)), new LineDetailRoute(n))) {
            return;
        }
        routeState.push(s, new LineDetailRoute(n, presentation), null);
    }

    /**
     * Acts only when the screen is current and its stack top equals the screen's routeKey, and
     * then only for the metro or fare screen whose flow has an amount.
     */
    public final void updateRouteEndpoints(final ScreenTitle g, final Direction direction) {
        final NavStackManager routeState = this.routeState;
        if (routeState.getCurrentState() == g && Equality.areEqual(ListUtils.lastOrNull(routeState.selectStack(g)), g.routeKey)) {
            final int ordinal = g.ordinal();
            Integer id;
            Integer id2;
            if (ordinal != 1) {
                if (ordinal != 2) {
                    return;
                }
                final FlowStateHolder fareState = this.fareState;
                if (fareState.findAmount() == null) {
                    return;
                }
                id = fareState.getCurrentFlow().from;
                id2 = fareState.getCurrentFlow().to;
            } else {
                final MetroRouteState metroState = this.metroState;
                if (metroState.findAmount() == null) {
                    return;
                }
                id = metroState.getCurrentFlow().from;
                id2 = metroState.getCurrentFlow().to;
            }
            final String sessionId = RouteSettings.sessionId();
            // For Direction.From the endpoints are swapped, so a current flow 3→7 yields a request
            // with from 7 and to 3.
            if (direction == Direction.From) {
                final Integer swap = id;
                id = id2;
                id2 = swap;
            }
            final RouteRequest routeRequest = new RouteRequest(sessionId, direction, id, id2);
            // The metro screen gets a MetroRouteEvent and every other screen a RouteEvent, both
            // wrapping the same request.
            routeState.push(g, g == ScreenTitle.Metro ? new MetroRouteEvent(routeRequest) : new RouteEvent(routeRequest), null);
        }
    }

    /**
     * Maps the screen ordinal to the state its stack top must equal: 0 needs RoutePlansRoute, 1
     * MetroSummary and 2 NetworkSummary. Ordinals 3 and 4 return without doing anything, and any
     * other ordinal calls WhenBranches.fail first.
     */
    public final void requestRoutePlan(final ScreenTitle s, final Route route, final SortMode sortMode) {
        final int ordinal = s.ordinal();
        RouteBase expectedState;
        MapSectionKind section;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3 && ordinal != 4) {
                        WhenBranches.fail();
                    }
                    return;
                }
                expectedState = NetworkSummary.INSTANCE;
                section = MapSectionKind.NetworkRouteSummary;
            } else {
                expectedState = MetroSummary.INSTANCE;
                section = MapSectionKind.MetroRouteSummary;
            }
        } else {
            expectedState = RoutePlansRoute.INSTANCE;
            section = MapSectionKind.RoutePlansPlan;
        }
        // emitRouteEvent applies the current-screen and stack-top checks, so a mismatch drops the
        // request.
        this.emitRouteEvent(section, s, expectedState, new RouteLoadedState(route.id, route.title, sortMode));
    }

    /**
     * Pushes a TripSelected only while the screen is current and a RouteLoadedState is on top of
     * its stack.
     */
    public final void updateSelectedTrip(final ScreenTitle screenTitle, final Route route, final SortMode sortMode) {
        final NavStackManager routeState = this.routeState;
        if (routeState.getCurrentState() == screenTitle && ListUtils.lastOrNull(routeState.selectStack(screenTitle)) instanceof RouteLoadedState) {
            routeState.push(screenTitle, new TripSelected(route.id, route.title, sortMode), null);
        }
    }

    /**
     * Same guard as updateSelectedTrip, but pushes a TripDetailSelected.
     */
    public final void showTripDetails(final ScreenTitle screenTitle, final Route route, final SortMode sortMode) {
        final NavStackManager routeState = this.routeState;
        if (routeState.getCurrentState() == screenTitle && ListUtils.lastOrNull(routeState.selectStack(screenTitle)) instanceof RouteLoadedState) {
            routeState.push(screenTitle, new TripDetailSelected(route.id, route.title, sortMode), null);
        }
    }

    /**
     * Unlike the trip methods, this does not check that the screen is current; it needs only a
     * RouteLoadedState on top.
     */
    public final void handleStopSelection(final ScreenTitle screenTitle, final int n) {
        final NavStackManager routeState = this.routeState;
        if (ListUtils.lastOrNull(routeState.selectStack(screenTitle)) instanceof RouteLoadedState) {
            final List stops = (List) RouteSettings.bundle().stops.rows;
            // An empty stop list skips the push; otherwise the rows are scanned for one whose id
            // equals n.
            if (stops == null || !stops.isEmpty()) {
                final Iterator iterator = stops.iterator();
                // Only push when the stop id is known
                do {
                    // Running out of rows without a match returns, so an unknown id pushes
                    // nothing.
                    if (!iterator.hasNext()) {
                        return;
                    }
                } while (((StationRow) iterator.next()).id != n);
                routeState.push(screenTitle, new StopSelected(n), null);
            }
        }
    }

    /**
     * With both endpoints set, looks up their station rows by id, asks RankingUtils for a transfer
     * fare between their codes, and adds that fare key to the history. Then, whether or not
     * history changed, it publishes the saved route's key, sets a Loading UI state and pushes the
     * plans route.
     */
    public final void saveRouteSelection() {
        final ImageRequest2 uxState = this.getSavedRoute();
        final Integer from = uxState.from;
        if (from != null) {
            final Integer to = uxState.to;
            if (to != null) {
                final String revision = RouteSettings.bundle().metadata.revision;
                final FareTable nodes = RouteSettings.bundle().stops;
                final Iterable rows = (List) nodes.rows;
                final int capacity = MapUtils.mapCapacity(IterableUtils.collectionSizeOrDefault(rows, 10));
                final int initialCapacity = capacity < 16 ? 16 : capacity;
                // Indexes the stop rows by station id; if two rows share an id, the later row
                // wins.
                final LinkedHashMap map = new LinkedHashMap<>(initialCapacity);
                for (final Object row : rows) {
                    map.put(((StationRow) row).id, row);
                }
                final StationRow fromRow = (StationRow) map.get(from);
                StationRow toRow;
                Branch check;
                FareKey query;
                // A missing row or a missing transfer fare leaves query null, and the history is
                // then left unchanged.
                if (fromRow != null && (toRow = (StationRow) map.get(to)) != null
                        && (check = RankingUtils.findTransferFare(new FareKey(revision, fromRow.code, toRow.code), revision, nodes)) != null) {
                    query = check.fare;
                } else {
                    query = null;
                }
                if (query != null) {
                    final Context context = this.context;
                    final List history = AppPrefs.getRouteHistory(context);
                    // The new key goes in front of the older entries, and trimHistory is applied
                    // to the combined list.
                    final List updated = RankingUtils.trimHistory(ListUtils.plus(ListFactory.listOf(query), history));
                    // Preferences are written first and the holder second, so savedPlans mirrors
                    // what was stored.
                    AppPrefs.setRouteHistory(context, updated);
                    this.savedPlans.setValue(updated);
                }
            }
        }
        final ImageRequest2 k = RouteKeys.toKey(this.getSavedRoute());
        final MultiRoleHolder uiState = this.uiState;
        ((ObservableValue) uiState.primary).setValue(k);
        ((ObservableValue) uiState.secondary).setValue(new RouteUiState(UiStatus.Loading, null, null, 6));
        this.routeState.push(ScreenTitle.Route, RoutePlansRoute.INSTANCE, null);
    }

    /**
     * Pushes a TripDetailRoute built from the time settings only when a RouteLoadedState is on top
     * of the screen's stack, and passes that state as the push's third argument.
     */
    public final void updateTimeSettings(final ScreenTitle screenTitle, final TimeSettings timeSettings) {
        final NavStackManager routeState = this.routeState;
        final Object firstOrNull = ListUtils.lastOrNull(routeState.selectStack(screenTitle));
        RouteLoadedState routeLoadedState;
        if (firstOrNull instanceof RouteLoadedState) {
            routeLoadedState = (RouteLoadedState) firstOrNull;
        } else {
            routeLoadedState = null;
        }
        if (routeLoadedState == null) {
            return;
        }
        final String sessionId = RouteSettings.sessionId();
        final int year = timeSettings.year;
        final int month = timeSettings.month;
        final int day = timeSettings.day;
        final int hour = timeSettings.hour;
        final int minute = timeSettings.minute;
        // Kind ordinal 0 maps to DEPARTURE and 1 to ARRIVAL; any other value calls
        // WhenBranches.fail and returns without pushing.
        final int ordinal = timeSettings.kind.ordinal();
        RouteKind a;
        if (ordinal != 0) {
            if (ordinal != 1) {
                WhenBranches.fail();
                return;
            }
            a = RouteKind.ARRIVAL;
        } else {
            a = RouteKind.DEPARTURE;
        }
        routeState.push(screenTitle, new TripDetailRoute(sessionId, year, month, day, hour, minute, a), routeLoadedState);
    }

    /**
     * For the Route screen, trims its stack back to the last RoutePlansRoute, or resets the stack
     * when none is present; every other screen is reset directly.
     */
    public final void cancelRoute(final ScreenTitle screenTitle) {
        final NavStackManager routeState = this.routeState;
        if (screenTitle == ScreenTitle.Route) {
            final RoutePlansRoute instance = RoutePlansRoute.INSTANCE;
            // When CapabilityFilter.checkType rejects the screen and route, the Route stack is
            // left as it is.
            if (CapabilityFilter.checkType(screenTitle, instance)) {
                routeState.syncStack(screenTitle);
                final List stack = routeState.selectStack(screenTitle);
                final PlanList planList = (PlanList) stack;
                final StateList state = planList.state;
                // The iterator starts at the end, so previous() walks from the top of the stack
                // down.
                final ListIterator listIterator = planList.listIterator(state.size());
                int a2;
                // Find the last occurrence of the plans route in the stack
                while (true) {
                    if (!listIterator.hasPrevious()) {
                        a2 = -1;
                        break;
                    }
                    if (Equality.areEqual((RouteBase) listIterator.previous(), instance)) {
                        // After previous(), nextIndex() is the index of the element just returned;
                        // for a stack [A, Plans, B, C] it gives 1.
                        a2 = listIterator.nextIndex();
                        break;
                    }
                }
                if (a2 < 0) {
                    routeState.resetStack(screenTitle);
                    return;
                }
                // Removes entries above the found index; with size 4 and index 1, two removals
                // leave [A, Plans].
                while (state.size() - 1 > a2) {
                    CollectionUtil2.removeLast(stack);
                }
                return;
            }
            return;
        }
        routeState.resetStack(screenTitle);
    }

    /**
     * When the screen is current and its stack top equals the expected route, creates a
     * PendingRouteEvent with a new id, unless an event is already pending. It then stores a copy
     * of that same event marked handled.
     */
    public final void emitRouteEvent(final MapSectionKind mapSectionKind, final ScreenTitle screenTitle, final RouteBase routeBase, final RouteBase routeBase2) {
        final NavStackManager routeState = this.routeState;
        if (routeState.getCurrentState() == screenTitle && Equality.areEqual(ListUtils.lastOrNull(routeState.getStack(screenTitle)), routeBase)) {
            final AppListViewModel planner = this.planner;
            final EventQueue e = planner.events;
            final StateHolder stateFlow = (StateHolder) e.pendingEvent;
            PendingRouteEvent pendingRouteEvent;
            // An event that is still pending blocks the new one, so the request is dropped rather
            // than queued.
            if ((PendingRouteEvent) stateFlow.getValue() != null) {
                pendingRouteEvent = null;
            } else {
                // nextId is incremented before use, so each created event gets an id one higher
                // than the last.
                final long id = e.nextId += 1L;
                pendingRouteEvent = new PendingRouteEvent(id, screenTitle, routeBase, routeBase2, false);
                stateFlow.setValue(pendingRouteEvent);
            }
            if (pendingRouteEvent != null) {
                final EventQueue e2 = planner.events;
                final long a2 = pendingRouteEvent.id;
                final PendingRouteEvent value = (PendingRouteEvent) ((StateHolder) e2.pendingEvent).getValue();
                // Reads the holder again and marks the event handled only if it still has this id
                // and is not yet handled.
                if (value != null) {
                    final long valueId = value.id;
                    if (valueId == a2 && !value.handled) {
                        final PendingRouteEvent handled = new PendingRouteEvent(valueId, value.screen, value.expected, value.target, true);
                        ((StateHolder) e2.pendingEvent).setValue(handled);
                    }
                }
            }
        }
    }

    /**
     * Chooses the list to build from. The plans screen (ordinal 0) uses the tab for the sort mode.
     * The metro and fare screens use their filters, but only for RECOMMENDED. Every other case
     * gets the empty list.
     */
    public final Route createRouteItem(final ScreenTitle screenTitle, final SortMode sortMode, final String s, final int n) {
        final int ordinal = screenTitle.ordinal();
        List list;
        if (ordinal != 0) {
            list = EmptyRouteList.INSTANCE;
            if (ordinal != 1) {
                if (ordinal == 2 && sortMode == SortMode.RECOMMENDED) {
                    list = this.fareState.getFilters();
                }
            } else if (sortMode == SortMode.RECOMMENDED) {
                list = this.metroState.getFilters();
            }
        } else {
            list = this.findRoutesByMode(sortMode);
        }
        return RouteBuilder.build(n, s, list);
    }

    /**
     * Returns the routes of the first tab whose sortKind matches the sort mode, where ordinals 0
     * to 3 map to RECOMMENDED, TIME, TRANSFER and FARE. Gives the empty list when no tab matches
     * or the matching tab's routes are null.
     */
    public final List findRoutesByMode(final SortMode sortMode) {
        final Iterator iterator = ((RouteUiState) ((ObservableValue) this.uiState.secondary).getValue()).tabs.iterator();
        ArrayList c;
        Object next;
        PlanSortKind a;
        PlanSortKind wanted;
        do {
            final boolean hasNext = iterator.hasNext();
            c = null;
            if (!hasNext) {
                next = null;
                break;
            }
            next = iterator.next();
            a = ((RouteTab) next).sortKind;
            final int ordinal = sortMode.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            // A sort mode ordinal above 3 calls WhenBranches.fail and returns
                            // null.
                            WhenBranches.fail();
                            return null;
                        }
                        wanted = PlanSortKind.FARE;
                    } else {
                        wanted = PlanSortKind.TRANSFER;
                    }
                } else {
                    wanted = PlanSortKind.TIME;
                }
            } else {
                wanted = PlanSortKind.RECOMMENDED;
            }
        } while (a != wanted);
        final RouteTab obj = (RouteTab) next;
        // next is null when iteration ran out, which leaves c null and the result empty.
        if (obj != null) {
            c = obj.routes;
        }
        if (c == null) {
            return EmptyRouteList.INSTANCE;
        }
        return c;
    }

    /**
     * Updates the in-memory saved route, then writes each field to preferences; a null endpoint is
     * stored as -1.
     */
    public final void saveRoute(final ImageRequest2 imageRequest2) {
        this.savedRoute.setValue(imageRequest2);
        final CacheStrategy c = imageRequest2.mode;
        final SharedPreferences.Editor putInt = AppPrefs.getPreferences(this.context).edit();
        final Integer a = imageRequest2.from;
        putInt.putInt("route_from", a != null ? a.intValue() : -1);
        final Integer d = imageRequest2.to;
        putInt.putInt("route_to", d != null ? d.intValue() : -1);
        putInt.putString("route_mode", c.name());
        // In NOW mode, date and time are stored as -1 instead of the route's values.
        if (c == CacheStrategy.NOW) {
            putInt.putInt("route_date", -1);
            putInt.putInt("route_time", -1);
        } else {
            putInt.putInt("route_date", imageRequest2.date);
            putInt.putInt("route_time", imageRequest2.time);
        }
        putInt.putString("route_fare", imageRequest2.fare.name());
        // apply() writes asynchronously, so savedRoute already holds the new value before the
        // preferences do.
        putInt.apply();
    }

    /**
     * Clears the metro flow's transient state, sets one endpoint to stop n, and starts a search
     * once both endpoints are present.
     */
    public final void updateMetroStop(final int n, final Direction d) {
        final MetroRouteState metroState = this.metroState;
        metroState.clearErrors();
        final StateHolder l = metroState.currentFlowState;
        metroState.resetPending();
        metroState.resetAll();
        final StateHolder selectedItem = metroState.selectedItem;
        selectedItem.setValue(null);
        metroState.setErrorState(null);
        metroState.resetPending();
        metroState.setPageState(null);
        metroState.setLoadingState(null);
        selectedItem.setValue(null);
        metroState.setErrorState(null);
        final int ordinal = d.ordinal();
        // Ordinal 1 sets the destination to n and keeps the origin only if it differs; for
        // example, origin 5 with n 5 gives from null and to 5.
        if (ordinal != 0) {
            if (ordinal != 1) {
                WhenBranches.fail();
                return;
            }
            final ImageRequest2 uxState = metroState.getCurrentFlow();
            final Integer a = metroState.getCurrentFlow().from;
            l.setValue(ImageRequest2.copy(uxState, a != null && a.intValue() != n ? a : null, n, null, 0, 0, null, 60));
        } else {
            final ImageRequest2 uxState2 = metroState.getCurrentFlow();
            final Integer a2 = n;
            final Integer d2 = metroState.getCurrentFlow().to;
            l.setValue(ImageRequest2.copy(uxState2, a2, d2 == null || d2.intValue() == n ? null : d2, null, 0, 0, null, 60));
        }
        final Integer d3 = metroState.getCurrentFlow().from;
        final Integer d4 = metroState.getCurrentFlow().to;
        // The search is keyed by RouteKeys.toKey of the updated flow and runs only when both ends
        // are non-null.
        if (d3 != null && d4 != null) {
            metroState.startSearch(RouteKeys.toKey(metroState.getCurrentFlow()), metroState.getCurrentFlow());
        }
    }

    /**
     * Fare counterpart of updateMetroStop: it also sets the search query to the empty list and
     * clears the pending route, confirmed route and payment status, then applies the same endpoint
     * rule and search condition.
     */
    public final void updateFareStop(final int n, final Direction d) {
        final FlowStateHolder fareState = this.fareState;
        fareState.clearErrors();
        final StateHolder x = fareState.currentFlowState;
        fareState.resetPending();
        final EmptyRouteList empty = EmptyRouteList.INSTANCE;
        fareState.searchQuery.setValue(empty);
        fareState.selectedItem.setValue(null);
        fareState.pendingRoute.setValue(null);
        fareState.setConfirmedRoute(null);
        fareState.setPaymentStatus(null);
        fareState.loadingState.setValue(null);
        fareState.setErrorState(null);
        fareState.setPageState(null);
        final int ordinal = d.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                WhenBranches.fail();
                return;
            }
            final ImageRequest2 uxState = fareState.getCurrentFlow();
            final Integer n2 = fareState.getCurrentFlow().from;
            x.setValue(ImageRequest2.copy(uxState, n2 != null && n2.intValue() != n ? n2 : null, n, null, 0, 0, null, 60));
        } else {
            final ImageRequest2 uxState2 = fareState.getCurrentFlow();
            final Integer n3 = n;
            final Integer n4 = fareState.getCurrentFlow().to;
            x.setValue(ImageRequest2.copy(uxState2, n3, n4 == null || n4.intValue() == n ? null : n4, null, 0, 0, null, 60));
        }
        final Integer d2 = fareState.getCurrentFlow().from;
        final Integer d3 = fareState.getCurrentFlow().to;
        if (d2 != null && d3 != null) {
            fareState.startSearch(RouteKeys.toKey(fareState.getCurrentFlow()), fareState.getCurrentFlow());
        }
    }

    /**
     * Applies an edited route only if the session id matches, the screen is current with
     * RouteEditable on top, and the selected index and selected option still equal n and the given
     * original; otherwise it returns without change.
     */
    public final void applyRouteUpdate(final ScreenTitle screenTitle, final String s, final ImageRequest2 imageRequest2, final ImageRequest2 imageRequest3, final int n, final boolean b) {
        if (RouteSettings.sessionId().equals(s)) {
            final NavStackManager routeState = this.routeState;
            if (routeState.getCurrentState() == screenTitle && Equality.areEqual(ListUtils.lastOrNull(routeState.selectStack(screenTitle)), RouteEditable.INSTANCE) && this.getSelectedIndex(screenTitle) == n && Equality.areEqual(this.getSelectedOption(screenTitle), imageRequest2)) {
                // Combines the edited request with the original's from and to through
                // ImageRequest2.copy.
                final ImageRequest2 a = ImageRequest2.copy(imageRequest3, imageRequest2.from, imageRequest2.to, null, 0, 0, null, 60);
                final FareType f = a.fare;
                final CacheStrategy c = a.mode;
                // An unchanged result with b false just pops the editor off the stack without
                // touching any flow.
                if (a.equals(imageRequest2) && !b) {
                    routeState.popTop(screenTitle);
                    return;
                }
                ImageRequest2 key;
                // A search key is made only when both ends are set; otherwise the flow is still
                // updated but no search runs.
                if (a.from != null && a.to != null) {
                    key = RouteKeys.toKey(a);
                } else {
                    key = null;
                }
                final int ordinal = screenTitle.ordinal();
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        return;
                    }
                    final FlowStateHolder fareState = this.fareState;
                    // Passes the result's mode, date, time and fare to copy of the current fare
                    // flow, stores that copy, then searches when a key exists.
                    final ImageRequest2 a3 = ImageRequest2.copy(fareState.getCurrentFlow(), null, null, c, a.date, a.time, f, 3);
                    fareState.currentFlowState.setValue(a3);
                    if (key != null) {
                        fareState.startSearch(key, a);
                    }
                } else {
                    final MetroRouteState metroState = this.metroState;
                    final ImageRequest2 a2 = ImageRequest2.copy(metroState.getCurrentFlow(), null, null, c, a.date, a.time, f, 3);
                    metroState.currentFlowState.setValue(a2);
                    if (key != null) {
                        metroState.startSearch(key, a);
                    }
                }
                // The pop happens after either holder is updated; ordinals other than 1 and 2
                // return earlier and leave the stack as it is.
                routeState.popTop(screenTitle);
            }
        }
    }
}
