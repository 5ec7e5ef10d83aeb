/*
 * Bundles thirty unrelated one-argument callbacks into one class, where the id byte picks the
 * branch in invoke and receiver, kept by ActionFunction, is the bound object each branch casts to
 * its own type. The branches save a city, language or theme setting and restart the activity task,
 * move between navigation screens, reset or refine metro and network route state, parse metro
 * ranking text into RankRule rows, measure text with a Paint, and launch per-item jobs when a trip
 * view model is switched off. Most branches return Unit, but some return a Boolean, a Float, a
 * parsed list or null, so a caller must know which id it holds.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;

import cn.sytevan.sytevan.MainActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class DispatchFunction2 extends ActionFunction implements ActionCallback {
    /**
     * Selects the branch of invoke: values 0 to 28 each have a case, and any other value, negative
     * included, falls to the transfer-fare branch.
     */
    public final byte id;

    /**
     * Forwards the callable's description to ActionFunction unchanged and stores the branch id;
     * receiver becomes the object each branch casts and uses.
     */
    public DispatchFunction2(int arity, Object receiver, Class owner, String name, String signature, int flags, byte id) {
        super(arity, receiver, owner, name, signature, flags);
        this.id = id;
    }

    /**
     * Binds a Paint as receiver under id 16, described as its one-argument measureText, so invoke
     * returns the measured width of the string it receives.
     */
    public DispatchFunction2(Paint paint) {
        super(1, paint, Paint.class, "measureText", "measureText(Ljava/lang/String;)F", 0);
        this.id = 16;
    }

    /**
     * obj is the callback argument and obj2 the bound receiver, each cast to the type its branch
     * expects, so an id paired with the wrong receiver fails with ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        byte b = this.id;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.receiver;
        switch (b) {
            // true switches the trip view model on; false launches an ItemJob of kind 0 for each
            // stored item and one of kind 1 for the current item, only while an owner is set, then
            // empties the map, drops the current item and switches off.
            case 0: {
                boolean booleanValue = (Boolean) obj;
                TripViewModel tripViewModel = (TripViewModel) obj2;
                ObjectMap objectMap = tripViewModel.items;
                if (booleanValue) {
                    tripViewModel.onEnabled();
                } else {
                    if (tripViewModel.owner != null) {
                        Object[] values = objectMap.values;
                        long[] metadata = objectMap.metadata;
                        // The scan stops at index length minus 2, so the final metadata word is
                        // never read as a group, and with fewer than two words nothing is scanned.
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long slots = metadata[group];
                                // the group holds at least one occupied slot
                                if ((((~slots) << 7) & slots & (-9187201950435737472L)) != -9187201950435737472L) {
                                    // Every group before the last scans 8 slots; at group ==
                                    // lastGroup, ~0 >>> 31 is 1, giving 7, while for group 0 with
                                    // lastGroup 1, ~(-1) is 0, giving 8.
                                    int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        // Each slot's control byte is the low 8 bits of slots, and
                                        // a value below 128 marks an occupied slot whose item sits
                                        // at group * 8 + slot, e.g. group 2, slot 3 is index 19.
                                        if ((slots & 255) < 128) {
                                            TripItem tripItem = (TripItem) values[(group << 3) + slot];
                                            CoroutineLaunch.launch(tripViewModel.coroutineScope(), null, null, new ItemJob(tripViewModel, tripItem, null, (byte) 0), 3);
                                        }
                                        slots >>= 8;
                                    }
                                    // Only the last group scans 7 slots, so a short group ends the
                                    // walk.
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                        // The current item is handled apart from the map, with its own kind-1 job.
                        TripItem currentItem = tripViewModel.currentItem;
                        if (currentItem != null) {
                            CoroutineLaunch.launch(tripViewModel.coroutineScope(), null, null, new ItemJob(tripViewModel, currentItem, null, (byte) 1), 3);
                        }
                    }
                    // Runs whether or not an owner was set, so switching off always clears the
                    // stored items and the current item, after the walk above has read them.
                    objectMap.clear();
                    tripViewModel.currentItem = null;
                    tripViewModel.onDisabled();
                }
                return unit;
            }
            // Hands the throwable to the bound continuation's error handling.
            case 1:
                ((ContinuationBase) obj2).handleError((Throwable) obj);
                return unit;
            // Stores the chosen city key under app_city, reloads settings for the activity, then
            // restarts the activity's task with the internal-restart extra set.
            case 2: {
                City city = (City) obj;
                // The getClass() calls here and in other branches act only as null checks,
                // throwing NullPointerException for a null argument or receiver.
                city.getClass();
                Activity activity = (MainActivity) obj2;
                int flags = MainActivity.flags;
                activity.getClass();
                SharedPreferences.Editor editor = AppSettings.getPreferences(activity).edit();
                editor.getClass();
                editor.putString("app_city", city.key);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background.
                editor.apply();
                AppSettings.reload(activity);
                TextPattern pattern = AppPatterns.DEFAULT;
                activity.startActivity(Intent.makeRestartActivityTask(activity.getComponentName())
                        .putExtra("cn.sytevan.sytevan.INTERNAL_RESTART", true));
                return unit;
            }
            // Same save-and-restart path for the language key under app_language, without the
            // settings reload that the city branch does.
            case 3: {
                SiteLanguage siteLanguage = (SiteLanguage) obj;
                siteLanguage.getClass();
                Activity activity = (MainActivity) obj2;
                int flags = MainActivity.flags;
                activity.getClass();
                SharedPreferences.Editor editor = AppSettings.getPreferences(activity).edit();
                editor.getClass();
                editor.putString("app_language", siteLanguage.key);
                editor.apply();
                TextPattern pattern = AppPatterns.DEFAULT;
                activity.startActivity(Intent.makeRestartActivityTask(activity.getComponentName())
                        .putExtra("cn.sytevan.sytevan.INTERNAL_RESTART", true));
                return unit;
            }
            case 4: {
                ThemeSettings themeSettings = (ThemeSettings) obj;
                themeSettings.getClass();
                Activity activity = (MainActivity) obj2;
                int flags = MainActivity.flags;
                activity.getClass();
                // The write and restart happen only when the chosen theme differs from the stored
                // one, so picking the current theme does nothing.
                if (AppSettings.getTheme(activity) != themeSettings) {
                    SharedPreferences.Editor editor = AppSettings.getPreferences(activity).edit();
                    editor.getClass();
                    editor.putString("app_theme", themeSettings.key);
                    editor.apply();
                    TextPattern pattern = AppPatterns.DEFAULT;
                    activity.startActivity(Intent.makeRestartActivityTask(activity.getComponentName())
                            .putExtra("cn.sytevan.sytevan.INTERNAL_RESTART", true));
                }
                return unit;
            }
            // Switches the navigation stack to the given screen and publishes it as the current
            // route; case 6 runs the same steps.
            case 5: {
                ScreenTitle screenTitle = (ScreenTitle) obj;
                screenTitle.getClass();
                NavStackManager navStackManager = (NavStackManager) obj2;
                navStackManager.switchTo(screenTitle);
                navStackManager.currentRouteProvider.setValue(screenTitle);
                return unit;
            }
            case 6: {
                ScreenTitle screenTitle = (ScreenTitle) obj;
                screenTitle.getClass();
                NavStackManager navStackManager = (NavStackManager) obj2;
                navStackManager.switchTo(screenTitle);
                navStackManager.currentRouteProvider.setValue(screenTitle);
                return unit;
            }
            // Opens the metro station detail for the numeric station id.
            case 7: {
                int intValue = ((Number) obj).intValue();
                RouteController routeController = (RouteController) obj2;
                routeController.getClass();
                routeController.emitRouteEvent(MapSectionKind.MetroStationDetail, ScreenTitle.Metro, MetroDetailOptions.INSTANCE, new StationArgs(intValue));
                return unit;
            }
            // Opens the route builder on the Metro screen, seeded from the snapshot and marked as
            // a recommended entry.
            case 8: {
                RoutePlanSnapshot routePlanSnapshot = (RoutePlanSnapshot) obj;
                routePlanSnapshot.getClass();
                RouteController routeController = (RouteController) obj2;
                routeController.getClass();
                routeController.openRouteBuilder(ScreenTitle.Metro, routePlanSnapshot, EntryPoint.RECOMMENDED);
                return unit;
            }
            // With a selection present, applies the transform to it, writes into currentFlow a
            // copy carrying the transformed width, height, scale and quality, then applies the
            // transformed plan; with no selection nothing changes.
            case 9: {
                PlanTransform planTransform = (PlanTransform) obj;
                planTransform.getClass();
                RouteController routeController = (RouteController) obj2;
                routeController.getClass();
                FlowStateHolder flowStateHolder = routeController.metroState;
                LocationData locationData = (LocationData) flowStateHolder.selectionFlow.getValue();
                if (locationData != null) {
                    LocationData transformed = planTransform.apply(locationData);
                    LocationData copy = LocationData.copy(flowStateHolder.getId(), null, null, transformed.width, transformed.height, transformed.scale, transformed.quality, 3);
                    flowStateHolder.currentFlow.setValue(copy);
                    flowStateHolder.applyPlan(transformed, transformed);
                }
                return unit;
            }
            // Cancels the route on the given screen; case 20 does the same.
            case 10: {
                ScreenTitle screenTitle = (ScreenTitle) obj;
                screenTitle.getClass();
                ((RouteController) obj2).cancelRoute(screenTitle);
                return unit;
            }
            // Returns a Boolean that is true only when Metro is the current screen, the top of its
            // stack is a RouteEntry, and a match for the snapshot's index and id is found in the
            // metro list, in which case that plan is selected.
            case 11: {
                RoutePlanSnapshot routePlanSnapshot = (RoutePlanSnapshot) obj;
                routePlanSnapshot.getClass();
                RouteController routeController = (RouteController) obj2;
                routeController.getClass();
                NavStackManager navStackManager = routeController.routeState;
                ScreenTitle currentState = navStackManager.getCurrentState();
                ScreenTitle screenTitle = ScreenTitle.Metro;
                boolean matched;
                if (currentState == screenTitle && Collections2.lastElement(navStackManager.getStack(screenTitle)) instanceof RouteEntry) {
                    FlowStateHolder flowStateHolder = routeController.metroState;
                    List list = flowStateHolder.getList();
                    String snapshotId = routePlanSnapshot.id;
                    RoutePlanSnapshot match = Exceptions.findMatch(routePlanSnapshot.index, snapshotId, list);
                    if (match != null) {
                        flowStateHolder.selectPlan(match);
                        matched = true;
                    } else {
                        matched = false;
                    }
                } else {
                    matched = false;
                }
                return matched;
            }
            // Resets metro state for a new target: clears results, blanks the current flow copy,
            // sets loading to the empty state, nulls the error, selection, pages, trip selection
            // and stop, stores the target id, bumps the counter and pops the top of the Metro
            // stack.
            case 12: {
                int intValue = ((Number) obj).intValue();
                RouteController routeController = (RouteController) obj2;
                FlowStateHolder flowStateHolder = routeController.metroState;
                flowStateHolder.reset();
                flowStateHolder.resetResult();
                LocationData copy = LocationData.copy(flowStateHolder.getId(), null, null, null, 0, 0, null, 60);
                flowStateHolder.currentFlow.setValue(copy);
                flowStateHolder.loadingFlow.setValue(EmptyState.Instance);
                flowStateHolder.errorFlow.setValue(null);
                flowStateHolder.clearStop(null);
                flowStateHolder.selectionFlow.setValue(null);
                flowStateHolder.pageFlow.setValue(null);
                flowStateHolder.pageIdFlow.setValue(null);
                Integer boxedId = intValue;
                flowStateHolder.targetId.setValue(boxedId);
                flowStateHolder.setTripSelection(null);
                flowStateHolder.setStop(null);
                // The field is increased first and setCounter receives the new value, e.g. 4
                // becomes 5.
                flowStateHolder.setCounter(++flowStateHolder.counter);
                routeController.routeState.popTop(ScreenTitle.Metro);
                return unit;
            }
            // Reports a size change from the item's current value to the packed size.
            case 13: {
                long size = ((SizeHolder) obj).packedValue;
                SnapshotListItem snapshotListItem = (SnapshotListItem) obj2;
                snapshotListItem.onSizeChanged(snapshotListItem.current().value, size);
                return unit;
            }
            // Parses metro ranking text into RankRule rows, logging and returning null at the
            // first problem; a list comes back only when every line passes.
            case 14: {
                String str = (String) obj;
                str.getClass();
                ((MetroRankingCheck) obj2).getClass();
                // A byte order mark character anywhere in the text rejects it.
                if (StringSplitter.containsChar(str, '\ufeff')) {
                    Logger2.logWarning("Metro ranking data must be UTF-8 without BOM");
                    return null;
                }
                // CRLF is replaced before lone CR, so each "\r\n" becomes one "\n" rather than
                // two, e.g. "a\r\nb\rc" becomes "a\nb\nc".
                String normalized = StringEquals.replaceAll(str, "\r\n", "\n").replace('\r', '\n');
                normalized.getClass();
                // One trailing newline is dropped before splitting, so text ending in a line break
                // does not yield an empty last line for the check below to reject.
                List lines = StringSplitter.split(StringSplitter.endsWithChar(normalized, '\n') ? StringSplitter.dropLastChar(normalized) : normalized, new char[]{'\n'}, 0, 6);
                // Rejects text with no lines and any line of zero length.
                boolean valid = !lines.isEmpty();
                if (valid) {
                    for (Object line : lines) {
                        if (((String) line).length() <= 0) {
                            valid = false;
                            break;
                        }
                    }
                }
                if (!valid) {
                    Logger2.logWarning("Metro ranking data must not be empty or contain blank lines");
                    return null;
                }
                // Insertion-ordered set of the city keys seen so far; add returns false on a
                // repeat, which rejects the whole text.
                Set cityKeys = new LinkedHashSet<>();
                ArrayList arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(lines, 10));
                for (String line : (List<String>) lines) {
                    List split = StringSplitter.split(line, new char[]{','}, 20, 2);
                    // Each row must split into exactly 19 comma-separated fields.
                    if (split.size() != 19) {
                        Logger2.logError("Invalid metro ranking row: " + line);
                        return null;
                    }
                    // A field fails if it is blank or if trimming would change it, so " x" and "x
                    // " are both rejected.
                    for (String field : (List<String>) split) {
                        if (StringSplitter.isBlank(field) || !field.equals(StringSplitter.trimText(field).toString())) {
                            Logger2.logError("Metro ranking fields must be non-empty and trimmed: " + line);
                            return null;
                        }
                    }
                    // Field 0 is the city key and field 14 the metro key; fields 15 to 18 are
                    // parsed as integers, and a null result rejects the row.
                    String cityKey = (String) split.get(0);
                    String metroKey = (String) split.get(14);
                    Integer kilometers = StringEquals.parseIntOrNull((String) split.get(15));
                    Integer stationCount = StringEquals.parseIntOrNull((String) split.get(16));
                    Integer lineCount = StringEquals.parseIntOrNull((String) split.get(17));
                    Integer openingMonth = StringEquals.parseIntOrNull((String) split.get(18));
                    TextPattern keyPattern = MetroRankingCheck.keyPattern;
                    // City and metro keys must both match the same keyPattern.
                    if (!keyPattern.matches(cityKey)) {
                        Logger2.logError("Invalid metro ranking city key: " + cityKey);
                        return null;
                    }
                    if (!cityKeys.add(cityKey)) {
                        Logger2.logError("Duplicate metro ranking city key: " + cityKey);
                        return null;
                    }
                    if (!keyPattern.matches(metroKey)) {
                        Logger2.logError("Invalid metro ranking metro key: " + metroKey);
                        return null;
                    }
                    // Kilometers, station count and line count must each be positive, so zero
                    // fails too.
                    if (kilometers == null || kilometers.intValue() <= 0) {
                        ValueLog.logWithValue(split.get(15), "Invalid metro ranking kilometers: ");
                        return null;
                    }
                    if (stationCount == null || stationCount.intValue() <= 0) {
                        ValueLog.logWithValue(split.get(16), "Invalid metro ranking station count: ");
                        return null;
                    }
                    if (lineCount == null || lineCount.intValue() <= 0) {
                        ValueLog.logWithValue(split.get(17), "Invalid metro ranking line count: ");
                        return null;
                    }
                    // The opening month must parse, match monthPattern and have a positive value
                    // above its last two digits, e.g. 201905 gives 2019.
                    if (openingMonth == null
                            || !MetroRankingCheck.monthPattern.matches((CharSequence) split.get(18))
                            || openingMonth.intValue() / 100 <= 0) {
                        ValueLog.logWithValue(split.get(18), "Invalid metro ranking opening month: ");
                        return null;
                    }
                    // the last two digits hold the month
                    int month = openingMonth.intValue() % 100;
                    // Only 1 to 12 pass: 201905 gives month 5 and is kept, while 201913 gives 13
                    // and is rejected.
                    if (month < 1 || month >= 13) {
                        ValueLog.logWithValue(split.get(18), "Invalid metro ranking opening month: ");
                        return null;
                    }
                    // Fields 1, 2 and 7 to 13 are checked for form but not stored.
                    arrayList.add(new RankRule(cityKey, (String) split.get(3), (String) split.get(4), (String) split.get(5), (String) split.get(6), metroKey, kilometers.intValue(), stationCount.intValue(), lineCount.intValue(), openingMonth.intValue()));
                }
                return arrayList;
            }
            // Opens a search for the given text on the More screen's stack.
            case 15: {
                String str = (String) obj;
                str.getClass();
                RouteController routeController = (RouteController) obj2;
                routeController.getClass();
                routeController.routeState.push(ScreenTitle.More, new SearchQuery(str), null);
                return unit;
            }
            // Returns the Paint's measured width for the string, boxed as a Float.
            case 16: {
                String str6 = (String) obj;
                return ((Paint) obj2).measureText(str6);
            }
            // Network counterpart of case 8, opening the route builder on the Network screen.
            case 17: {
                RoutePlanSnapshot routePlanSnapshot = (RoutePlanSnapshot) obj;
                routePlanSnapshot.getClass();
                RouteController routeController = (RouteController) obj2;
                routeController.getClass();
                routeController.openRouteBuilder(ScreenTitle.Network, routePlanSnapshot, EntryPoint.RECOMMENDED);
                return unit;
            }
            // Network counterpart of case 9, reading the pending route instead of the metro
            // selection and applying the result as a route.
            case 18: {
                PlanTransform planTransform = (PlanTransform) obj;
                planTransform.getClass();
                RouteController routeController = (RouteController) obj2;
                routeController.getClass();
                NetworkStateHolder networkStateHolder = routeController.savedRoute;
                LocationData locationData = (LocationData) networkStateHolder.pendingRoute.getValue();
                if (locationData != null) {
                    LocationData transformed = planTransform.apply(locationData);
                    LocationData copy = LocationData.copy(networkStateHolder.getCurrentFlow(), null, null, transformed.width, transformed.height, transformed.scale, transformed.quality, 3);
                    networkStateHolder.currentFlow.setValue(copy);
                    networkStateHolder.applyRoute(transformed, transformed);
                }
                return unit;
            }
            // Opens the network station detail for the numeric station id.
            case 19: {
                int intValue = ((Number) obj).intValue();
                RouteController routeController = (RouteController) obj2;
                routeController.getClass();
                routeController.emitRouteEvent(MapSectionKind.NetworkStationDetail, ScreenTitle.Network, NetworkDetailOptions.INSTANCE, new StationArgs(intValue));
                return unit;
            }
            case 20: {
                ScreenTitle screenTitle = (ScreenTitle) obj;
                screenTitle.getClass();
                ((RouteController) obj2).cancelRoute(screenTitle);
                return unit;
            }
            // Network counterpart of case 11: a match found in the network filters starts loading
            // and yields true.
            case 21: {
                RoutePlanSnapshot routePlanSnapshot = (RoutePlanSnapshot) obj;
                routePlanSnapshot.getClass();
                RouteController routeController = (RouteController) obj2;
                routeController.getClass();
                NavStackManager navStackManager = routeController.routeState;
                ScreenTitle currentState = navStackManager.getCurrentState();
                ScreenTitle screenTitle = ScreenTitle.Network;
                boolean matched = false;
                if (currentState == screenTitle && Collections2.lastElement(navStackManager.getStack(screenTitle)) instanceof RouteEntry) {
                    NetworkStateHolder networkStateHolder = routeController.savedRoute;
                    List filters = networkStateHolder.getFilters();
                    String snapshotId = routePlanSnapshot.id;
                    RoutePlanSnapshot match = Exceptions.findMatch(routePlanSnapshot.index, snapshotId, filters);
                    if (match != null) {
                        networkStateHolder.startLoading(match);
                        matched = true;
                    }
                }
                return matched;
            }
            // Resets network state for a new query, starts a fresh page request keyed by the
            // incremented requestCounter, then pops the top of the Network stack.
            case 22: {
                int intValue = ((Number) obj).intValue();
                RouteController routeController = (RouteController) obj2;
                NetworkStateHolder networkStateHolder = routeController.savedRoute;
                networkStateHolder.resetPending();
                networkStateHolder.clearErrors();
                LocationData copy = LocationData.copy(networkStateHolder.getCurrentFlow(), null, null, null, 0, 0, null, 60);
                networkStateHolder.currentFlow.setValue(copy);
                networkStateHolder.selectedFilter.setValue(EmptyState.Instance);
                networkStateHolder.selectedItem.setValue(null);
                networkStateHolder.pendingRoute.setValue(null);
                networkStateHolder.setConfirmedRoute(null);
                networkStateHolder.setPaymentStatus(null);
                networkStateHolder.setErrorState(null);
                Integer boxedQuery = intValue;
                networkStateHolder.searchQuery.setValue(boxedQuery);
                NetworkArgs networkArgs = new NetworkArgs(intValue);
                // Each reset takes a new id, e.g. counter 5 gives request 6, so PageState ids from
                // earlier requests no longer match.
                int requestId = ++networkStateHolder.requestCounter;
                networkStateHolder.setPageState(new PageState(requestId, networkArgs));
                routeController.routeState.popTop(ScreenTitle.Network);
                return unit;
            }
            // Clears the page state only when its request id equals the argument, so a callback
            // for request 5 leaves a newer request 6 in place.
            case 23: {
                int intValue = ((Number) obj).intValue();
                NetworkStateHolder networkStateHolder = (NetworkStateHolder) obj2;
                PageState pageState = (PageState) networkStateHolder.pageState.getValue();
                if (pageState != null && pageState.requestId == intValue) {
                    networkStateHolder.setPageState(null);
                }
                return unit;
            }
            // Looks the argument up in the bound source and returns what it finds.
            case 24:
                return ((NamedSource) obj2).source.get(obj);
            // Tests the argument with the bound predicate.
            case 25:
                return ((ItemPredicate) obj2).test(obj);
            // Answers true for any argument once the receiver passes its null check.
            case 26:
                ((FlagSource) obj2).getClass();
                return Boolean.TRUE;
            // Moves focus to the given endpoint and returns what setFocus returns.
            case 27: {
                Endpoint endpoint = (Endpoint) obj;
                endpoint.getClass();
                EditableView editableView = (EditableView) obj2;
                editableView.getClass();
                return editableView.setFocus(endpoint, true);
            }
            // Saves the location data as the route, then pops the top of the Route stack.
            case 28: {
                LocationData locationData = (LocationData) obj;
                locationData.getClass();
                RouteController routeController = (RouteController) obj2;
                routeController.getClass();
                routeController.saveRoute(locationData);
                routeController.routeState.popTop(ScreenTitle.Route);
                return unit;
            }
            // Finds a transfer fare for the fix from the current service entries and options; when
            // one exists, saves the current plan copied with its from and to and shows the route,
            // and otherwise nothing changes.
            default: {
                LocationFix locationFix = (LocationFix) obj;
                locationFix.getClass();
                RouteController routeController = (RouteController) obj2;
                routeController.getClass();
                ServiceHolder serviceHolder = ServiceHolder.INSTANCE;
                RankResult findTransferFare = RankingUtils.findTransferFare(locationFix, ServiceHolder.current().data.entries, ServiceHolder.current().options);
                if (findTransferFare != null) {
                    routeController.saveRoute(LocationData.copy(routeController.currentPlan(), findTransferFare.from, findTransferFare.to, null, 0, 0, null, 60));
                    routeController.showRoute();
                }
                return unit;
            }
        }
    }
}
