/*
 * Wraps one payload object behind a kind tag and implements many unrelated callback and provider
 * interfaces, so one class can stand in for several small adapters. Each method casts the payload
 * to the type it needs, so a method only works on a holder built with a matching payload; on any
 * other payload the cast throws ClassCastException. The largest part checks and ranks transit
 * journeys: reviewJourneys marks broken journeys NG through markStatus, then flags weaker
 * survivors for review by comparing them with dominates and with the best-ranked survivor. Other
 * methods remap indices, forward menu callbacks, schedule delayed tasks, log profile installation
 * results, filter an analytics event, merge text shapes, handle uncaught exceptions, read cached
 * settings and open HTTP requests.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * Both fields are final and set once in a constructor. Among the other methods, only get()
 * branches on kind; for the rest, the payload's class decides which of them can be called.
 */
public final class TaggedHolder implements DelegateListener, Observer, Host, Callback, Producer, PlanLayoutScope, TimedEntry, Provider2, FetchListener {
    /**
     * Tag chosen by the constructor; the byte constructor also uses it to build a default payload,
     * and get() special-cases 17.
     */
    public final byte kind;
    /**
     * Untyped and never replaced after construction; callers must pass a payload of the type that
     * the methods they will call cast it to.
     */
    public final Object payload;

    /**
     * Volatile, so a holder written here by one thread is visible to reads on other threads.
     */
    public static volatile TaggedHolder instance;

    /**
     * Builds a fresh payload from the tag alone: 4 and 28 give an empty ArrayList, 5 an
     * AtomicInteger at zero, 14 a ConcurrentHashMap with initial capacity 16, 25 a ValuesStore,
     * and every other tag an empty HashSet.
     */
    public TaggedHolder(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                this.payload = new ArrayList();
                return;
            case 5:
                this.payload = new AtomicInteger(0);
                return;
            case 14:
                this.payload = new ConcurrentHashMap(16);
                return;
            case 25:
                ValuesStore store = new ValuesStore();
                this.payload = store;
                // A store that is already closed is kept as payload but is not prepared or marked
                // as in composition.
                if (store.closed) {
                    return;
                }
                // A store already in composition is reported through Checks.fail; the flag is set
                // only after prepare has run.
                if (store.inComposition) {
                    Checks.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                }
                store.prepare();
                store.inComposition = true;
                return;
            case 28:
                ArrayList arrayList = new ArrayList();
                this.payload = arrayList;
                return;
            default:
                this.payload = new HashSet();
                return;
        }
    }

    /**
     * Strict dominance test: true only when a departs no earlier than b, arrives no later, has no
     * more ride legs and no greater duration or cost, and the two are not equal on all five.
     * Example: a departing 100 and arriving 500 against b departing 90 and arriving 500, with
     * equal rides, duration and cost, gives true; swapping them gives false, and two identical
     * journeys give false.
     */
    public static boolean dominates(LoadResult a, LoadResult b) {
        Leg firstA = JourneyUtil.firstLeg(a);
        // getClass() on the result works as a null check: a journey with no first or last leg
        // throws NullPointerException here.
        firstA.getClass();
        int i = firstA.departure;
        Leg firstB = JourneyUtil.firstLeg(b);
        firstB.getClass();
        if (i >= firstB.departure) {
            Leg lastA = JourneyUtil.lastLeg(a);
            lastA.getClass();
            int i2 = lastA.arrival;
            Leg lastB = JourneyUtil.lastLeg(b);
            lastB.getClass();
            if (i2 <= lastB.arrival && JourneyUtil.rideLegs(a).size() <= JourneyUtil.rideLegs(b).size() && JourneyUtil.duration(a) <= JourneyUtil.duration(b) && JourneyUtil.cost(a) <= JourneyUtil.cost(b)) {
                Leg firstA2 = JourneyUtil.firstLeg(a);
                firstA2.getClass();
                int i3 = firstA2.departure;
                Leg firstB2 = JourneyUtil.firstLeg(b);
                firstB2.getClass();
                // Reached only when a is at least as good as b everywhere; this block checks the
                // reverse, and if b is also at least as good everywhere the two tie, so the result
                // is false.
                if (i3 <= firstB2.departure) {
                    Leg lastA2 = JourneyUtil.lastLeg(a);
                    lastA2.getClass();
                    int i4 = lastA2.arrival;
                    Leg lastB2 = JourneyUtil.lastLeg(b);
                    lastB2.getClass();
                    if (i4 >= lastB2.arrival && JourneyUtil.rideLegs(a).size() >= JourneyUtil.rideLegs(b).size() && JourneyUtil.duration(a) >= JourneyUtil.duration(b) && JourneyUtil.cost(a) >= JourneyUtil.cost(b)) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Raises the journey's status but never lowers it, ranking statuses by ordinal, then records
     * the reason once. An ordinal above 2 on either status is reported as unexpected, and the
     * method returns without touching status or reasons.
     */
    public static void markStatus(LoadResult journey, JourneyStatus status, String reason) {
        int ordinal = status.ordinal();
        int n;
        if (ordinal == 0) {
            n = 0;
        } else if (ordinal == 1) {
            n = 1;
        } else if (ordinal == 2) {
            n = 2;
        } else {
            AppLogger.unexpectedValue();
            return;
        }
        JourneyStatus status2 = journey.status;
        List list = journey.errors;
        int ordinal2 = status2.ordinal();
        int n2;
        if (ordinal2 == 0) {
            n2 = 0;
        } else if (ordinal2 == 1) {
            n2 = 1;
        } else if (ordinal2 == 2) {
            n2 = 2;
        } else {
            AppLogger.unexpectedValue();
            return;
        }
        // Example: a journey already at ordinal 2 marked with ordinal 1 keeps its status, but the
        // reason is still appended below.
        if (n > n2) {
            journey.status = status;
        }
        // Reasons act as an ordered set: a duplicate string is ignored, so marking twice with one
        // reason leaves one entry.
        if (list.contains(reason)) {
            return;
        }
        list.add(reason);
    }

    /**
     * Payload must be an ArrayList. A SingleItem is appended as is, and an ItemCollection is
     * flattened by appending its items in order; any other item is reported as unexpected and
     * nothing is added.
     */
    public final void addEntries(Item item) {
        ArrayList arrayList = (ArrayList) this.payload;
        if (item instanceof SingleItem) {
            arrayList.add(item);
        } else if (item instanceof ItemCollection) {
            arrayList.addAll(((ItemCollection) item).items);
        } else {
            AppLogger.unexpectedValue();
        }
    }

    @Override
    public final void forwardSelect(View2 view, boolean selected) {
        // Choosing a row calls close on the whole menu tree from its root before the event is
        // forwarded to the listener.
        if (view instanceof RowView) {
            RowView rowView = (RowView) view;
            rowView.parentMenu.getRootMenu().close(false);
        }
        // Forwarding is optional; with no listener the event ends here.
        DelegateListener delegateListener = ((Container) this.payload).listener;
        if (delegateListener != null) {
            delegateListener.forwardSelect(view, selected);
        }
    }

    /**
     * Payload must be a Measure. A ZeroOffset passes through unchanged; any other offset is
     * wrapped with the negated extent, so an extent of 12 wraps it with -12.
     */
    public final RectMeasurer wrapOffset(RectMeasurer yOffset) {
        if (yOffset instanceof ZeroOffset) {
            return yOffset;
        }
        return new NegatedOffset(-((Measure) this.payload).extent(), yOffset);
    }

    /**
     * Turns a profile installer result code into its constant name for the log, then stores the
     * code on the receiver payload. Codes 6, 7 and 8 are logged as errors with message cast to
     * Throwable, so for those codes message must be a Throwable or null; every other code is
     * logged at debug level.
     */
    @Override
    public final void onMessage(int resultCode, Serializable message) {
        String str;
        switch (resultCode) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            // Code 9 and any unlisted code log an empty message but are still passed on to
            // setResultCode.
            default:
                str = "";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", str, (Throwable) message);
        } else {
            Log.d("ProfileInstaller", str);
        }
        ((ProfileInstallReceiver) this.payload).setResultCode(resultCode);
    }

    /**
     * Payload must be an AnalyticsEventSink; the first cast also null-checks it. The event is
     * dropped when its fixed origin or event name is blocked, or when the bundle holds any blocked
     * parameter key; otherwise a marker value of 1 is put into the caller's bundle, which is
     * changed in place, before the event is logged.
     */
    @Override
    public final void logAppOpenEvent(Bundle bundle) {
        ((AnalyticsEventSink) this.payload).getClass();
        if (EventFilters.blockedOrigins.contains("clx")) {
            return;
        }
        if (EventFilters.blockedEvents.contains("_ae")) {
            return;
        }
        // Scans every blocked key by index; one match is enough to drop the whole event.
        KeyList keyList = EventFilters.blockedParams;
        int i = keyList.count;
        for (int i2 = 0; i2 < i; i2++) {
            if (bundle.containsKey((String) keyList.get(i2))) {
                return;
            }
        }
        bundle.putLong("_r", 1L);
        ((AnalyticsEventSink) this.payload).connector.logEvent("clx", "_ae", bundle);
    }

    /**
     * Delegates to the payload's await with the block wrapped in an adapter. A suspension marker
     * is handed back unchanged so the caller suspends; any other result is discarded and replaced
     * by the unit value.
     */
    @Override
    public final Object await(SuspendingAction block, SuspendContinuation continuation) {
        Object obj = ((AnimatableState) this.payload).await(new CollectorAdapter(block, (byte) 0), continuation);
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        if (obj == suspended) {
            return obj;
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Returns the payload as is, except for kind 17, whose payload is another holder wrapping a
     * Context; that case returns the Context's package name.
     */
    @Override
    public final Object get() {
        byte b = this.kind;
        Object obj = this.payload;
        switch (b) {
            case 17:
                Context context = (Context) ((TaggedHolder) obj).payload;
                String packageName = context.getPackageName();
                // A null package name is reported as a non-null provider violation, and null is
                // still returned afterwards.
                if (packageName == null) {
                    AppLogger.nullResult("Cannot return null from a non-@Nullable @Provides method");
                    packageName = null;
                }
                return packageName;
            default:
                return obj;
        }
    }

    /**
     * Linear scan of the payload list of IntTriple for an element equal on all three fields; an
     * empty list gives false.
     */
    public final boolean containsTriple(int first, int second, int third) {
        List list = (List) this.payload;
        if (!list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                IntTriple triple = (IntTriple) it.next();
                if (triple.first == first && triple.second == second && triple.third == third) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Payload must be a Controller. Removes every callback and message posted with item as token,
     * which includes the delayed task that scheduleNext posts for the same item.
     */
    @Override
    public final void cancelPending(View2 item, RowItem position) {
        Controller controller = (Controller) this.payload;
        controller.handler.removeCallbacksAndMessages(item);
    }

    /**
     * Finds item among the controller's entries by owner identity and posts a DelayedTask for the
     * entry after it, 200 milliseconds from now, with item as token so that cancelPending(item)
     * can remove it.
     */
    @Override
    public final void scheduleNext(View2 item, RowItem position) {
        Controller controller = (Controller) this.payload;
        Handler handler = controller.handler;
        // A null token removes every pending callback and message on this handler, so tasks posted
        // earlier here for other items are dropped too.
        handler.removeCallbacksAndMessages(null);
        ArrayList arrayList = controller.entries;
        Iterator it = arrayList.iterator();
        // Finds the index of the first entry whose owner is item, or -1 when none matches.
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            } else if (item == ((Entry) it.next()).owner) {
                break;
            } else {
                i++;
            }
        }
        // An unknown item leaves the handler cleared with nothing newly posted.
        if (i == -1) {
            return;
        }
        int i2 = i + 1;
        // Example: with owners A, B and C, item B yields entry C, and item C yields null because
        // it is last; the task is still posted with that null entry.
        Entry entry = i2 < arrayList.size() ? (Entry) arrayList.get(i2) : null;
        // uptimeMillis is the clock postAtTime uses, so the task runs 200 milliseconds later
        // unless removed first; time in deep sleep is not counted.
        handler.postAtTime(new DelayedTask(this, entry, position, item, (byte) 0), item, SystemClock.uptimeMillis() + 200);
    }

    @Override
    public final void onComplete() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Creates an HTTP request over a connection opened for url and hands it the payload Executor.
     * openConnection only builds the connection object and does not contact the server. A
     * malformed URL becomes IllegalArgumentException and any other I/O failure
     * IllegalStateException; the url must use a scheme whose connection is an HttpURLConnection,
     * or the cast throws ClassCastException.
     */
    public final HttpCallRequest openRequest(String url, String method, RequestParams requestOptions, Callbacks responseListener) {
        HttpURLConnection connection;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("Url is malformed.", e);
        } catch (IOException e) {
            throw new IllegalStateException("Http connection could not be created.", e);
        }
        return new HttpCallRequest(connection, method, requestOptions, responseListener, new Helpers((byte) 12), (Executor) this.payload);
    }

    /**
     * Only casts and null-checks the payload: it throws if the payload is null or not a Context2,
     * and otherwise has no effect.
     */
    public final void ensureInitialized() {
        ((Context2) this.payload).getClass();
    }

    /**
     * Maps an index back using the payload IndexMap: indices below firstBoundary stay, those up to
     * secondBoundary drop by 1, those up to lastIndex + 1 drop by 2, and larger ones clamp to
     * lastIndex. With boundaries 3 and 6 and last index 10: 2 gives 2, 5 gives 4, 9 gives 7, and
     * 12 gives 10.
     */
    @Override
    public final int mapIndexBack(int substitutedIndex) {
        IndexMap indexMap = (IndexMap) this.payload;
        int a = indexMap.firstBoundary;
        if (substitutedIndex <= a - 1) {
            return substitutedIndex;
        }
        int a2 = indexMap.secondBoundary;
        if (substitutedIndex <= a2) {
            return substitutedIndex - 1;
        }
        int a3 = indexMap.lastIndex;
        return substitutedIndex <= a3 + 1 ? substitutedIndex - 2 : a3;
    }

    /**
     * The container's own menu is never handled by the delegate. Any other item must be a RowView,
     * since it is cast before the listener is asked; with no listener the answer is false.
     */
    @Override
    public final boolean delegateCanHandle(View2 item) {
        Container container = (Container) this.payload;
        if (item == container.menu) {
            return false;
        }
        RowItem position = ((RowView) item).item;
        DelegateListener delegateListener = container.listener;
        return delegateListener != null && delegateListener.delegateCanHandle(item);
    }

    /**
     * Walks the sparse array in ascending key order; the first non-empty list decides, giving true
     * only if its first shape is a Segment. Empty lists yield null and are skipped; if every list
     * is empty the result is false.
     */
    public final boolean startsWithTransfer() {
        SparseArray inputDate = (SparseArray) this.payload;
        int size = inputDate.size();
        for (int i = 0; i < size; i++) {
            inputDate.keyAt(i);
            Shape shape = (Shape) ListUtils.firstOrNull((List) inputDate.valueAt(i));
            if (shape != null) {
                return shape instanceof Segment;
            }
        }
        return false;
    }

    /**
     * Shifts an index by how many boundaries of the payload IndexMap it lies past: below
     * firstBoundary it is unchanged, below secondBoundary it moves up 1, up to lastIndex it moves
     * up 2, and beyond that it clamps to lastIndex + 2. With boundaries 3 and 6 and last index 10:
     * 2 gives 2, 4 gives 5, 7 gives 9, and 12 gives 12.
     */
    @Override
    public final int mapIndexForward(int index) {
        IndexMap indexMap = (IndexMap) this.payload;
        int a = indexMap.firstBoundary;
        if (index < a) {
            return index;
        }
        int a2 = indexMap.secondBoundary;
        if (index < a2) {
            return index + 1;
        }
        int a3 = indexMap.lastIndex;
        return index <= a3 ? index + 2 : a3 + 2;
    }

    /**
     * Flattens every list of shapes in ascending key order and combines the Segments among them
     * into one Segment.
     */
    public final Shape mergeSegments() {
        ArrayList arrayList = new ArrayList();
        SparseArray sparseArray = (SparseArray) this.payload;
        int size = sparseArray.size();
        for (int i = 0; i < size; i++) {
            sparseArray.keyAt(i);
            CollectionUtil2.addAll(arrayList, (List) sparseArray.valueAt(i));
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Shape shape = (Shape) it.next();
            if (shape instanceof Segment) {
                arrayList2.add(shape);
            }
        }
        // With no Segment at all, the first shape overall is returned as is, or null if there are
        // no shapes.
        if (arrayList2.isEmpty()) {
            return (Shape) ListUtils.firstOrNull(arrayList);
        }
        // Text comes from the Segments only, joined with single spaces in their flattened order
        // through the NodeTypeSelector transform.
        String joined = ListUtils.joinToString(arrayList2, " ", null, null, new NodeTypeSelector((byte) 22), 30);
        // Bounds, unlike the text, are gathered from every shape. Example: shapes P, S1 and S2
        // give the joined text of S1 and S2 but the bounds of all three.
        ArrayList arrayList3 = new ArrayList();
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            CollectionUtil2.addAll(arrayList3, ((Shape) it2.next()).getBounds());
        }
        return new Segment(joined, arrayList3);
    }

    /**
     * Builds start and end endpoints from the lowest and highest keys of the payload sparse array,
     * which must hold at least one key. The start is the left-bottom corner of the first box of
     * the first shape under the lowest key; the end is the right-bottom corner of the last box of
     * the last shape under the highest key. With a single key, both come from the same list.
     */
    public final ValueHolder computeEndpoints() {
        SparseArray sparseArray = (SparseArray) this.payload;
        int keyAt = sparseArray.keyAt(0);
        List list = (List) sparseArray.get(keyAt);
        TextBox box2 = null;
        Shape shape = list != null ? (Shape) ListUtils.firstOrNull(list) : null;
        List bounds = shape != null ? shape.getBounds() : null;
        TextBox box = bounds != null ? (TextBox) ListUtils.firstOrNull(bounds) : null;
        // Any missing list, shape or box falls back to the point (0, 0), while the endpoint still
        // carries its key.
        PointF pointF = box != null ? new PointF(box.left, box.bottom) : new PointF(0.0f, 0.0f);
        int size = sparseArray.size();
        // SparseArray keeps its keys sorted ascending, so index size - 1 holds the largest key.
        int keyAt2 = sparseArray.keyAt(size - 1);
        List list2 = (List) sparseArray.get(keyAt2);
        Shape shape2 = list2 != null ? (Shape) ListUtils.lastOrNull(list2) : null;
        List bounds2 = shape2 != null ? shape2.getBounds() : null;
        if (bounds2 != null) {
            box2 = (TextBox) ListUtils.lastOrNull(bounds2);
        }
        PointF pointF2 = box2 != null ? new PointF(box2.right, box2.bottom) : new PointF(0.0f, 0.0f);
        return new ValueHolder(new Endpoint(pointF.x, pointF.y, keyAt), new Endpoint(pointF2.x, pointF2.y, keyAt2));
    }

    /**
     * Makes two passes over the journeys, using the payload EmptyTables for lookups. The first
     * pass resets each journey to OK and marks it NG once for each distinct structural problem.
     * The second pass compares the remaining journeys with each other and marks weaker ones
     * REVIEW, never touching the one ranked best for the direction. Statuses and reasons are
     * written onto the journeys in place, and nothing is removed from the list.
     */
    public final void reviewJourneys(ArrayList journeysCompletedInitialPass, Direction direction) {
        EmptyTables emptyTables = (EmptyTables) this.payload;
        direction.getClass();
        Iterator it = journeysCompletedInitialPass.iterator();
        while (it.hasNext()) {
            LoadResult journey = (LoadResult) it.next();
            journey.getClass();
            // Resetting first means a journey that was reviewed before is judged afresh, not by
            // reasons left from an earlier run.
            journey.status = JourneyStatus.OK;
            journey.errors.clear();
            ArrayList arrayList = new ArrayList();
            List reasons = arrayList;
            // An empty journey gets only this reason, since every later check needs at least one
            // leg.
            if (journey.items.isEmpty()) {
                arrayList.add("ng_empty_journey");
            } else {
                if (ClosableUtils.hasRepeatedRoute(emptyTables, journey)) {
                    arrayList.add("ng_repeated_route");
                }
                int size = journey.items.size();
                boolean z = false;
                // Per-leg checks. z records any problem that makes table lookups unsafe or the
                // timeline inconsistent, and it gates the station-loop check below.
                for (int i = 0; i < size; i++) {
                    Leg leg = (Leg) journey.items.get(i);
                    int i2 = leg.departure;
                    int i3 = leg.routeIndex;
                    if (i2 > leg.arrival) {
                        arrayList.add("ng_time_reversal");
                        z = true;
                    }
                    if (i > 0 && leg.departure < ((Leg) journey.items.get(i - 1)).arrival) {
                        arrayList.add("ng_leg_overlap");
                        z = true;
                    }
                    int i4 = leg.fromStop;
                    // Stop indices are checked before any lookup; a bad stop skips the transfer
                    // and ride checks for this leg.
                    if (i4 < 0 || i4 >= emptyTables.fieldDescs.length || leg.toStop < 0 || leg.toStop >= emptyTables.fieldDescs.length) {
                        arrayList.add("ng_invalid_stop");
                    } else if (leg.isTransfer) {
                        // A transfer leg passes when the tables hold a connection between its two
                        // stops; continue skips the flag set at the end of the loop body.
                        if (RouteGraphUtils.findConnection(emptyTables, i4, leg.toStop) != null) {
                            continue;
                        }
                        arrayList.add("ng_missing_connection");
                    } else if (i3 < 0 || i3 >= emptyTables.serviceDescs.length) {
                        arrayList.add("ng_invalid_route");
                    } else {
                        // An out-of-range trip sets the flag but does not stop the ride-index
                        // checks.
                        int i5 = leg.tripIndex;
                        if (i5 < 0 || i5 >= emptyTables.tripDescs.length) {
                            arrayList.add("ng_invalid_trip");
                            z = true;
                        }
                        Route2 route2 = emptyTables.serviceDescs[i3];
                        int i6 = leg.boardIndex;
                        // A ride needs 0 <= boardIndex < alightIndex < stopCount on its route; for
                        // example, boarding at 2 and alighting at 2 fails.
                        if (i6 < 0 || leg.alightIndex < 0 || i6 >= leg.alightIndex || leg.alightIndex >= route2.stopCount) {
                            arrayList.add("ng_invalid_ride_index");
                        } else {
                            int boardStop = RouteGraphUtils.stopAt(emptyTables, route2, i6);
                            int alightStop = RouteGraphUtils.stopAt(emptyTables, route2, leg.alightIndex);
                            // The stops at the board and alight positions must be the leg's own
                            // from and to stops; a match skips the flag below.
                            if (leg.fromStop == boardStop && leg.toStop == alightStop) {
                                continue;
                            }
                            arrayList.add("ng_ride_stop_mismatch");
                        }
                    }
                    // Reached by every leg that hit an invalid stop, a missing connection, an
                    // invalid route or ride index, or a stop mismatch.
                    z = true;
                }
                // Runs only when every leg passed the range checks above. It fails when a station
                // is reached twice: the first leg's start station is seeded, each transfer to a
                // different station adds its target, and each ride adds every station after
                // boarding up to alighting. Example: a ride through A, B and C followed by a
                // transfer from C to A reaches A again. Only one loop reason is ever added.
                if (!z) {
                    Integer[] numArr = new Integer[1];
                    Leg firstLeg = JourneyUtil.firstLeg(journey);
                    firstLeg.getClass();
                    numArr[0] = Integer.valueOf(emptyTables.fieldDescs[firstLeg.fromStop].stationId);
                    HashSet visited = new HashSet(MapSizing.capacity(1));
                    visited.add(numArr[0]);
                    Iterator it2 = journey.items.iterator();
                    while (it2.hasNext()) {
                        Leg leg2 = (Leg) it2.next();
                        if (leg2.isTransfer) {
                            int fromStation = emptyTables.fieldDescs[leg2.fromStop].stationId;
                            int toStation = emptyTables.fieldDescs[leg2.toStop].stationId;
                            // A transfer within one station never counts as a revisit; add returns
                            // false only when the target station was already seen.
                            if (fromStation == toStation || visited.add(Integer.valueOf(toStation))) {
                                continue;
                            }
                        } else {
                            Route2 route22 = emptyTables.serviceDescs[leg2.routeIndex];
                            // The boarding stop is not added; only stops after boarding, up to and
                            // including alighting, count.
                            int i8 = leg2.boardIndex + 1;
                            int i9 = leg2.alightIndex;
                            boolean looped = false;
                            if (i8 <= i9) {
                                while (true) {
                                    if (!visited.add(Integer.valueOf(emptyTables.fieldDescs[RouteGraphUtils.stopAt(emptyTables, route22, i8)].stationId))) {
                                        looped = true;
                                        break;
                                    }
                                    if (i8 == i9) {
                                        break;
                                    }
                                    i8++;
                                }
                            }
                            if (!looped) {
                                continue;
                            }
                        }
                        arrayList.add("ng_station_loop");
                        break;
                    }
                }
                List list = journey.items;
                if (!list.isEmpty()) {
                    Iterator it3 = list.iterator();
                    while (it3.hasNext()) {
                        Leg leg3 = (Leg) it3.next();
                        int i10 = leg3.departure;
                        int i11 = leg3.arrival;
                        // One reason covers the whole journey: the first leg with a time below 0
                        // or above 86400 adds it and ends the scan.
                        if (i10 < 0 || i11 < 0 || i10 > 86400 || i11 > 86400) {
                            arrayList.add("ng_service_day_overflow");
                            break;
                        }
                    }
                }
                // Removes duplicates, such as a time reversal found on several legs, so markStatus
                // is called once per distinct reason.
                reasons = ListUtils.toList(ListUtils.toMutableSet(reasons));
            }
            // For an empty journey, reasons is the same list that holds its single reason, so it
            // is marked here as well.
            Iterator it4 = reasons.iterator();
            while (it4.hasNext()) {
                markStatus(journey, JourneyStatus.NG, (String) it4.next());
            }
        }
        // Only journeys that are not NG take part from here on; journeys marked REVIEW during this
        // loop still count as rivals for the others.
        ArrayList arrayList2 = new ArrayList();
        Iterator it5 = journeysCompletedInitialPass.iterator();
        while (it5.hasNext()) {
            LoadResult loadResult = (LoadResult) it5.next();
            if (loadResult.status != JourneyStatus.NG) {
                arrayList2.add(loadResult);
            }
        }
        // The journey ranked first by the direction's comparator is exempt from every check below;
        // with no survivors it is null and the loop does nothing.
        LoadResult loadResult2 = (LoadResult) ListUtils.minWithOrNull(arrayList2, new JourneyComparator(direction, (byte) 0));
        Iterator it6 = arrayList2.iterator();
        while (it6.hasNext()) {
            LoadResult loadResult3 = (LoadResult) it6.next();
            if (loadResult3 != loadResult2) {
                boolean dominated = false;
                // A journey is dominated when any other survivor is strictly better on every
                // measure used by dominates.
                if (!arrayList2.isEmpty()) {
                    Iterator it7 = arrayList2.iterator();
                    while (it7.hasNext()) {
                        LoadResult loadResult4 = (LoadResult) it7.next();
                        if (loadResult4 != loadResult3 && dominates(loadResult4, loadResult3)) {
                            dominated = true;
                            break;
                        }
                    }
                }
                boolean shortDirectDominance = false;
                // Only journeys with more than one ride are compared with short direct trips,
                // meaning survivors with exactly one ride and a duration of at most 900.
                if (JourneyUtil.rideCount(loadResult3) > 1) {
                    ArrayList arrayList3 = new ArrayList();
                    Iterator it8 = arrayList2.iterator();
                    while (it8.hasNext()) {
                        LoadResult loadResult5 = (LoadResult) it8.next();
                        if (loadResult5 != loadResult3) {
                            arrayList3.add(loadResult5);
                        }
                    }
                    ArrayList arrayList4 = new ArrayList();
                    Iterator it9 = arrayList3.iterator();
                    while (it9.hasNext()) {
                        LoadResult loadResult6 = (LoadResult) it9.next();
                        if (JourneyUtil.rideCount(loadResult6) == 1 && JourneyUtil.duration(loadResult6) <= 900) {
                            arrayList4.add(loadResult6);
                        }
                    }
                    Iterator it10 = arrayList4.iterator();
                    while (it10.hasNext()) {
                        LoadResult loadResult7 = (LoadResult) it10.next();
                        // A short direct trip counts when it dominates the candidate, or when the
                        // two depart within 600 of each other and the candidate either takes at
                        // least twice as long or arrives at least 600 later. Example: a candidate
                        // departing at 1000 and taking 1500, against a direct trip departing at
                        // 1200 and taking 700, counts because 1500 is at least 1400.
                        if (!dominates(loadResult7, loadResult3)) {
                            Leg candidateFirst = JourneyUtil.firstLeg(loadResult3);
                            candidateFirst.getClass();
                            int i11 = candidateFirst.departure;
                            Leg directFirst = JourneyUtil.firstLeg(loadResult7);
                            directFirst.getClass();
                            if (Math.abs(i11 - directFirst.departure) > 600) {
                                continue;
                            }
                            if (JourneyUtil.duration(loadResult3) < JourneyUtil.duration(loadResult7) << 1) {
                                Leg candidateLast = JourneyUtil.lastLeg(loadResult3);
                                candidateLast.getClass();
                                int i12 = candidateLast.arrival;
                                Leg directLast = JourneyUtil.lastLeg(loadResult7);
                                directLast.getClass();
                                if (i12 - directLast.arrival < 600) {
                                    continue;
                                }
                            }
                        }
                        shortDirectDominance = true;
                        break;
                    }
                }
                if (dominated) {
                    markStatus(loadResult3, JourneyStatus.REVIEW, "review_dominated_by_candidate");
                }
                if (shortDirectDominance) {
                    markStatus(loadResult3, JourneyStatus.REVIEW, "review_short_direct_dominance");
                }
                // Looks for consecutive rides on the same line that meet at one station. It is
                // reported only for journeys already flagged above, and the scan stops at the
                // first such pair either way.
                List rideLegs = JourneyUtil.rideLegs(loadResult3);
                int size2 = rideLegs.size() - 1;
                for (int i13 = 0; i13 < size2; i13++) {
                    Leg leg4 = (Leg) rideLegs.get(i13);
                    Leg leg5 = (Leg) rideLegs.get(i13 + 1);
                    int i14 = leg4.routeIndex;
                    // Pairs whose route indices are out of range are skipped rather than failing.
                    if (i14 >= 0 && i14 < emptyTables.serviceDescs.length && leg5.routeIndex >= 0 && leg5.routeIndex < emptyTables.serviceDescs.length) {
                        Route2 route = RouteGraphUtils.route(emptyTables, i14);
                        Route2 route23 = emptyTables.serviceDescs[leg5.routeIndex];
                        if (route.lineId == route23.lineId) {
                            StopNode stopNode = emptyTables.fieldDescs[leg4.toStop];
                            StopNode stopNode2 = emptyTables.fieldDescs[leg5.fromStop];
                            if (stopNode.stationId == stopNode2.stationId) {
                                if (dominated || shortDirectDominance) {
                                    markStatus(loadResult3, JourneyStatus.REVIEW, "review_same_line_station_reboard");
                                }
                                break;
                            }
                        }
                    }
                }
                // The shortest duration is taken over all survivors, the candidate included; for
                // example, with a best of 2000, a candidate taking 3900 is 1900 over and is
                // marked, since the threshold is 1800.
                if (!arrayList2.isEmpty()) {
                    Iterator it11 = arrayList2.iterator();
                    if (!it11.hasNext()) {
                        AppLogger.emptyCollection();
                        return;
                    }
                    int v2 = JourneyUtil.duration((LoadResult) it11.next());
                    while (it11.hasNext()) {
                        int v3 = JourneyUtil.duration((LoadResult) it11.next());
                        if (v2 > v3) {
                            v2 = v3;
                        }
                    }
                    if (JourneyUtil.duration(loadResult3) - v2 >= 1800) {
                        markStatus(loadResult3, JourneyStatus.REVIEW, "review_duration_too_long_vs_best_final");
                    }
                    // For directions other than ARRIVE and LAST, the candidate is compared with
                    // the earliest arrival among survivors; for those two it is compared with the
                    // latest departure. In both cases a gap of 1800 or more marks it.
                    if (direction != Direction.ARRIVE && direction != Direction.LAST) {
                        Iterator it13 = arrayList2.iterator();
                        if (!it13.hasNext()) {
                            AppLogger.emptyCollection();
                            return;
                        }
                        Leg leg8 = JourneyUtil.lastLeg((LoadResult) it13.next());
                        leg8.getClass();
                        int i17 = leg8.arrival;
                        while (it13.hasNext()) {
                            Leg leg9 = JourneyUtil.lastLeg((LoadResult) it13.next());
                            leg9.getClass();
                            int i18 = leg9.arrival;
                            if (i17 > i18) {
                                i17 = i18;
                            }
                        }
                        Leg candidateLast = JourneyUtil.lastLeg(loadResult3);
                        candidateLast.getClass();
                        if (candidateLast.arrival - i17 >= 1800) {
                            markStatus(loadResult3, JourneyStatus.REVIEW, "review_arrival_too_late_vs_best_final");
                        }
                    } else {
                        Iterator it12 = arrayList2.iterator();
                        if (!it12.hasNext()) {
                            AppLogger.emptyCollection();
                            return;
                        }
                        Leg leg6 = JourneyUtil.firstLeg((LoadResult) it12.next());
                        leg6.getClass();
                        int i15 = leg6.departure;
                        while (it12.hasNext()) {
                            Leg leg7 = JourneyUtil.firstLeg((LoadResult) it12.next());
                            leg7.getClass();
                            int i16 = leg7.departure;
                            if (i15 < i16) {
                                i15 = i16;
                            }
                        }
                        Leg candidateFirst = JourneyUtil.firstLeg(loadResult3);
                        candidateFirst.getClass();
                        if (i15 - candidateFirst.departure >= 1800) {
                            markStatus(loadResult3, JourneyStatus.REVIEW, "review_depart_too_early_vs_best_final");
                        }
                    }
                }
            }
        }
    }

    /**
     * Payload must be a CrashHandler. Synchronizing on it means one uncaught exception is handled
     * at a time. The report job, stamped with the current time, is queued on the handler's
     * workers, and this thread blocks until it finishes. A timeout or any other failure is logged
     * and swallowed, so the method returns normally.
     */
    public final void uncaughtException(CrashSettingsSource settings, Thread thread, Throwable th) {
        CrashHandler crashHandler = (CrashHandler) this.payload;
        synchronized (crashHandler) {
            StringBuilder sb = new StringBuilder("Handling uncaught exception \"");
            sb.append(th);
            sb.append("\" from thread ");
            String name = thread.getName();
            sb.append(name);
            String message = sb.toString();
            // The message is always built but written only when the tag allows debug level.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            CrashThreads.check();
            long currentTimeMillis = System.currentTimeMillis();
            // Keeps the submitted task so that the wait below can block on it while the lock is
            // still held.
            PendingTask task = ((TaskQueue) crashHandler.workers.queue).submit(new CrashReportJob(crashHandler, currentTimeMillis, th, thread, settings));
            try {
                TaskAwait.await(task);
            } catch (TimeoutException e) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e2) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e2);
            }
        }
    }

    /**
     * Payload must be the settings File. A missing file yields null; otherwise the whole file is
     * read and parsed as one JSON object.
     */
    public final JSONObject readCachedSettings() {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        FileInputStream fileInputStream = null;
        try {
            File file = (File) this.payload;
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
                return null;
            }
            fileInputStream = new FileInputStream(file);
            return new JSONObject(StreamUtil.readFully(fileInputStream));
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
            return null;
        } finally {
            StreamUtil.closeQuietly(fileInputStream, "Error while closing settings cache file.");
        }
    }

    /**
     * Kind 19. The null check makes a missing table set fail at construction rather than later in
     * reviewJourneys.
     */
    public TaggedHolder(EmptyTables transitTables) {
        this.kind = 19;
        transitTables.getClass();
        this.payload = transitTables;
    }

    /**
     * Generic form that stores any payload under the given tag without checks.
     */
    public TaggedHolder(Object obj, byte kind) {
        this.kind = kind;
        this.payload = obj;
    }

    /**
     * Kind 6, with the bottom-sheet behavior as payload; a SheetCallback is constructed with this
     * holder.
     */
    public TaggedHolder(BottomSheetBehavior behavior) {
        this.kind = 6;
        this.payload = behavior;
        new SheetCallback(this, (byte) 2);
    }

    /**
     * Kind 7; the payload is the settings file that readCachedSettings later reads.
     */
    public TaggedHolder(KeyValueStore sharedPreferencesStore) {
        this.kind = (byte) 7;
        this.payload = sharedPreferencesStore.file("com.crashlytics.settings.json");
    }

    /**
     * Kind 16, with a helper wrapping the given TextView as payload.
     */
    public TaggedHolder(TextView textView) {
        this.kind = (byte) 16;
        this.payload = new TextViewHelper(textView);
    }
}
