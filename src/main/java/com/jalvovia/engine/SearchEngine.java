/*
 * Turns a search id into static search state (stations, type, option, service day and minute) and
 * serves the searches that read it: the day's schedule, the candidate ways from departure to
 * arrival, and the final filtering and ordering of timed journeys into UIRoutes. setSearchId must
 * run first, because it clears the previous search, loads the data and sets pathMode. patterns
 * needs lowerBounds, which is computed backwards from the arrival, and its Finder prunes with
 * those bounds. All state is static, so only one search can be in progress at a time.
 */
package com.jalvovia.engine;

import com.jalvovia.engine.metro.Schedule;
import com.jalvovia.engine.metro.Station;
import com.jalvovia.engine.metro.Way;
import com.jalvovia.engine.ui.UIRoute;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The search request: the search id that LogicSearch.getSID builds, system UNO id + yyyyMMddHHmm +
 * departure UNO id + arrival UNO id + V0<type><option + 1>. Type 0 departs after the time, 1 arrives
 * by it, 2 takes the date's first trains, 3 its last; option 0 orders by time, 1 by transfers.
 * Both searches walk the same ways through the network (patterns) and shape their results here.
 */
public final class SearchEngine {
    /**
     * Set by setSearchId: true when the loaded city has no timetables (no time.csv), so that the
     * search runs on run times alone (PathSearch) instead of the timetables (RouteSearch).
     */
    public static boolean pathMode;

    /** At most this many rides (transfers + 1) and routes. */
    private static final int MAX_RIDES = 4;
    private static final int MAX_ROUTES = 5;
    /** Before this minute a time belongs to the previous day's service (trains after midnight). */
    private static final int DAY_START = 180;
    /**
     * Stands for both "no way to the arrival" in the bounds and "any time of day" for last-train
     * searches; at 2^20 it stays far above any real minute count, and adding minutes to it cannot
     * overflow an int.
     */
    private static final int UNREACHABLE = 1 << 20;

    /**
     * -1 means the id did not name two known stations, and patterns then returns nothing.
     */
    private static int depId = -1;
    private static int arrId = -1;
    /**
     * type is 0 to 3 as described above; option is 0 (by time) or 1 (by transfers).
     */
    private static int type;
    private static int option;
    /** The service day at 00:00 and the search time in minutes from it (may pass 1440). */
    private static Calendar day;
    private static int minute;

    private SearchEngine() {
    }

    /**
     * Takes the city id, then 12 time characters, then the two station ids run together, then four
     * mode characters; for a city id of 8 characters the station ids start at index 20 and end 4
     * before the end.
     */
    public static void setSearchId(String sid) {
        clear();
        MetroData.loadData();
        pathMode = MetroData.trips.isEmpty();
        String s = sid == null ? "" : sid.toUpperCase(Locale.ROOT);
        String system = MetroData.city.id.toUpperCase(Locale.ROOT);
        // A wrong prefix, a length too short for the time and mode, or no "V0" in the tail returns
        // with the state just cleared, so every later call sees no search.
        if (!s.startsWith(system) || s.length() < system.length() + 16 || !s.startsWith("V0", s.length() - 4)) {
            return;
        }
        type = s.charAt(s.length() - 2) - '0';
        // The last character is option + 1, so "1" gives 0 and "2" gives 1.
        option = s.charAt(s.length() - 1) - '1';
        String ids = s.substring(system.length() + 12, s.length() - 4);
        // The two ids have no separator, so each split point is tried from the left and the first
        // one where both halves are known stations wins; with 8-character ids the split is found
        // at i = 8. If no split matches, both ids stay -1.
        for (int i = 1; i < ids.length(); i++) {
            Station dep = MetroData.getStation(ids.substring(0, i));
            Station arr = MetroData.getStation(ids.substring(i));
            if (dep != null && arr != null) {
                depId = dep.id;
                arrId = arr.id;
                break;
            }
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm", Locale.US);
            // Non-lenient parsing makes an out-of-range field such as month 13 throw, instead of
            // rolling over into another date, and that leaves day null.
            format.setLenient(false);
            Calendar c = Calendar.getInstance();
            c.setTime(format.parse(s.substring(system.length(), system.length() + 12)));
            minute = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            // Depart-after and arrive-by searches before 03:00 belong to the previous service day:
            // 00:30 becomes minute 30 + 1440 = 1470 on the day before. First and last trains keep
            // the calendar date because they take the whole day.
            if (minute < DAY_START && (type == 0 || type == 1)) {
                c.add(Calendar.DATE, -1);
                minute += 1440;
            }
            day = c;
        } catch (ParseException e) {
            // A null day makes scheduleId return null and patterns return an empty list.
            day = null;
        }
    }

    /**
     * Runs at the start of setSearchId, so a rejected id never leaves stations or a day from the
     * search before it.
     */
    static void clear() {
        depId = -1;
        arrId = -1;
        type = 0;
        option = 0;
        day = null;
        minute = 0;
    }

    /**
     * Types 1 and 3 judge routes by departure, latest first, and finish and beats switch to that.
     */
    static boolean arriveBy() {
        return type == 1 || type == 3;
    }

    /** First or last train: the whole service day counts. */
    static boolean wholeDay() {
        return type == 2 || type == 3;
    }

    /** The time a timetable search starts from (or ends at, arriving by it): first and last trains take the whole day. */
    static int serviceTime() {
        // Type 2 starts at minute 0 and type 3 uses UNREACHABLE as an end later than any train;
        // other types use minute, which can pass 1440 after the early-morning shift.
        return type == 2 ? 0 : type == 3 ? UNREACHABLE : minute;
    }

    /**
     * The raw search minute, whatever the type.
     */
    static int time() {
        return minute;
    }

    /** The schedule that runs on the search day (schedule.csv days), or null. */
    static String scheduleId() {
        if (day == null) {
            return null;
        }
        // Calendar counts Sunday 1 .. Saturday 7; the data counts Monday 1 .. Sunday 7
        int weekday = (day.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        // Schedules are tried in list order and the first whose day list holds the weekday wins. A
        // Saturday gives (7 + 5) % 7 + 1 = 6; a Sunday gives (1 + 5) % 7 + 1 = 7.
        for (Schedule schedule : MetroData.schedules) {
            if (MetroData.scheduleDays.get(schedule.id).contains(String.valueOf(weekday))) {
                return schedule.id;
            }
        }
        return null;
    }

    /** The ways from the departure to the arrival, none longer than the shortest by much. */
    static List<Journey.Leg[]> patterns() {
        List<Journey.Leg[]> found = new ArrayList<>();
        // A failed parse, an unknown station or the same station at both ends gives no patterns.
        if (day == null || depId < 0 || arrId < 0 || depId == arrId) {
            return found;
        }
        Finder finder = new Finder();
        finder.bound = lowerBounds();
        int shortest = finder.bound[depId];
        // The departure cannot reach the arrival through any way or walk.
        if (shortest >= UNREACHABLE) {
            return found;
        }
        // Allows twice the shortest time, but never less than 30 minutes more than it: a shortest
        // of 10 gives max(20, 40) = 40 and a shortest of 40 gives 80. Change minutes, which the
        // bound leaves out, count against this limit in visit.
        finder.limit = Math.max(shortest * 2, shortest + 30);
        finder.found = found;
        finder.seen = new boolean[MetroData.station2s.size()];
        // Marking the departure keeps every path from coming back through it; the walk starts with
        // no minutes, no rides, no previous line (-1) and no previous walk.
        finder.seen[depId] = true;
        finder.visit(depId, 0, 0, -1, false);
        return found;
    }

    /** The fewest run minutes from each station to the arrival, changes left out. */
    private static int[] lowerBounds() {
        // Relaxes every way and walk again and again until a full pass changes nothing, so each
        // station ends with the smallest run time to the arrival.
        int[] bound = new int[MetroData.station2s.size()];
        Arrays.fill(bound, UNREACHABLE);
        bound[arrId] = 0;
        boolean changed = true;
        while (changed) {
            changed = false;
            for (Way way : MetroData.ways) {
                List<Integer> minutes = MetroData.wayMinutes.get(way.id);
                // Walking a way backwards lets one pass carry a bound down its whole length. With
                // cumulative minutes [0, 2, 5] and the last stop at 0, k = 1 gets 3 and k = 0 gets
                // 5. Ways are directed, so a stop only learns from stops after it.
                for (int k = way.stationIds.size() - 2; k >= 0; k--) {
                    int t = bound[way.stationIds.get(k + 1)] + minutes.get(k + 1) - minutes.get(k);
                    if (t < bound[way.stationIds.get(k)]) {
                        bound[way.stationIds.get(k)] = t;
                        changed = true;
                    }
                }
            }
            // A walk is {from, to, minutes}, so the start station gains the walk time on top of
            // the end station's bound.
            for (int[] walk : MetroData.walks) {
                if (bound[walk[1]] + walk[2] < bound[walk[0]]) {
                    bound[walk[0]] = bound[walk[1]] + walk[2];
                    changed = true;
                }
            }
        }
        return bound;
    }

    /** Depth-first through rides and walks: no station twice, no two rides on one line in a row. */
    private static final class Finder {
        /**
         * bound comes from lowerBounds; limit is the total-minute budget; seen marks the stations
         * on the current partial path; found collects a copy of each complete path; path holds the
         * legs of the current partial path.
         */
        int[] bound;
        int limit;
        boolean[] seen;
        List<Journey.Leg[]> found;
        final List<Journey.Leg> path = new ArrayList<>();

        /**
         * minutes counts rides, changes and walks so far; lastLine is the previous ride's line (-1
         * before the first ride) and lastWalk says whether the previous leg was a walk.
         */
        void visit(int station, int minutes, int rides, int lastLine, boolean lastWalk) {
            // Reaching the arrival records a copy and stops here, so no path ever passes through
            // the arrival.
            if (station == arrId) {
                found.add(path.toArray(new Journey.Leg[0]));
                return;
            }
            for (Way way : MetroData.ways) {
                List<Integer> stations = way.stationIds;
                List<Integer> run = MetroData.wayMinutes.get(way.id);
                // i stops short of a way's last stop because a ride needs a later stop, and the
                // loop ends once MAX_RIDES rides are used, which allows at most three transfers.
                for (int i = 0; i < stations.size() - 1 && rides < MAX_RIDES; i++) {
                    // Right after a ride on a line, another ride on that same line is skipped, so
                    // staying aboard counts as one ride; after a walk, the same line may be
                    // boarded again.
                    if (stations.get(i) != station || (!lastWalk && way.lineId == lastLine)) {
                        continue;
                    }
                    // The first ride and a ride after a walk cost no change time. Otherwise the
                    // change needs an entry under "station:fromLine:toLine", for example "3:0:1",
                    // and with no entry the change is not allowed.
                    Integer change = 0;
                    if (rides > 0 && !lastWalk) {
                        change = MetroData.transfers.get(station + ":" + lastLine + ":" + way.lineId);
                        if (change == null) {
                            continue;
                        }
                    }
                    int j = i + 1;
                    // The ride grows stop by stop until the way ends or it would pass a station
                    // already on the path. Each stop passed is marked, so deeper branches cannot
                    // reuse it.
                    for (; j < stations.size() && !seen[stations.get(j)]; j++) {
                        int next = stations.get(j);
                        seen[next] = true;
                        // Run minutes are cumulative along the way: with minutes 5, change 3 and
                        // cumulative 12 at j and 4 at i, t = 5 + 3 + 8 = 16.
                        int t = minutes + change + run.get(j) - run.get(i);
                        // A stop whose elapsed time plus its remaining bound goes over the limit
                        // is not left at, but the ride still continues past it.
                        if (t + bound[next] <= limit) {
                            path.add(Journey.Leg.ride(way, i, j));
                            visit(next, t, rides + 1, way.lineId, false);
                            path.remove(path.size() - 1);
                        }
                    }
                    // Unmarks only the stops this ride marked (i + 1 up to j - 1). j itself was
                    // seen already or lies past the end, and the caller's marks must stay for the
                    // next way.
                    for (int k = i + 1; k < j; k++) {
                        seen[stations.get(k)] = false;
                    }
                }
            }
            for (int[] walk : MetroData.walks) {
                // Two walks in a row are never taken. A walk keeps rides and lastLine unchanged
                // and sets lastWalk, so the next ride pays no change time.
                if (lastWalk || walk[0] != station || seen[walk[1]] || minutes + walk[2] + bound[walk[1]] > limit) {
                    continue;
                }
                seen[walk[1]] = true;
                path.add(Journey.Leg.walk(walk));
                visit(walk[1], minutes + walk[2], rides, lastLine, true);
                path.remove(path.size() - 1);
                seen[walk[1]] = false;
            }
        }
    }

    /**
     * The routes to show: the timed journeys that no other beats on every count (on the side the
     * search asks about: earlier or equal arrival, or later or equal departure when arriving by a
     * time or taking last trains; transfers; fare), in the order the option asks for:
     * by arrival (by departure, latest first, when arriving by a time), or by transfers and then so.
     */
    static List<UIRoute> finish(List<Journey> journeys) {
        // price runs on every journey before the dominance pass and the sort, both of which read
        // fare and transfers.
        for (Journey j : journeys) {
            j.price();
        }
        List<Journey> kept = new ArrayList<>();
        // Compares every pair, which is quadratic in the number of journeys. Journeys equal on
        // every count do not beat each other, so all of them are kept.
        for (Journey j : journeys) {
            boolean beaten = false;
            for (Journey o : journeys) {
                beaten |= o != j && beats(o, j);
            }
            if (!beaten) {
                kept.add(j);
            }
        }
        // Arrival is the last leg's arrival; departure is negated so that a later first departure
        // sorts first.
        Comparator<Journey> byArrival = Comparator.comparingInt(j -> j.arr[j.legs.length - 1]);
        Comparator<Journey> byDeparture = Comparator.comparingInt(j -> -j.dep[0]);
        // Arrive-by puts the latest departure first and then the earliest arrival; other types put
        // the earliest arrival first and then the latest departure. Remaining ties go to fewer
        // transfers, then to the lower fare.
        Comparator<Journey> order = arriveBy() ? byDeparture.thenComparing(byArrival) : byArrival.thenComparing(byDeparture);
        order = order.thenComparingInt(j -> j.transfers).thenComparing(j -> j.fare);
        // Option 1 puts the fewest transfers first, with the time order inside each transfer
        // count.
        if (option == 1) {
            order = Comparator.<Journey>comparingInt(j -> j.transfers).thenComparing(order);
        }
        kept.sort(order);
        String walkUno = walkUno();
        List<UIRoute> routes = new ArrayList<>();
        // Only the first MAX_ROUTES of the sorted list become routes, numbered from 1.
        for (int i = 0; i < kept.size() && i < MAX_ROUTES; i++) {
            routes.add(kept.get(i).toRoute(i + 1, day, walkUno));
        }
        return routes;
    }

    /**
     * o beats j when it is no worse on time, transfers and fare and better on at least one of
     * them. Arriving at the same minute with 1 transfer instead of 2, at an equal fare, beats.
     * When arriving by a time, the time is the negated departure, so leaving later counts as
     * better.
     */
    private static boolean beats(Journey o, Journey j) {
        int oTime = arriveBy() ? -o.dep[0] : o.arr[o.legs.length - 1];
        int jTime = arriveBy() ? -j.dep[0] : j.arr[j.legs.length - 1];
        int fareOrder = o.fare.compareTo(j.fare);
        return oTime <= jTime && o.transfers <= j.transfers && fareOrder <= 0
                && (oTime < jTime || o.transfers < j.transfers || fareOrder < 0);
    }

    /** The UNO of walks: the first id with WL at characters 2-3. */
    private static String walkUno() {
        // Takes the smallest matching id in string order, not the first in the map, so the answer
        // never depends on the map's iteration order; with no match, it uses the city key followed
        // by "WL", upper-cased.
        String uno = null;
        for (String id : MetroData.unoMap.keySet()) {
            if (id.length() >= 4 && id.startsWith("WL", 2) && (uno == null || id.compareTo(uno) < 0)) {
                uno = id;
            }
        }
        return uno != null ? uno : (MetroData.city.key + "WL").toUpperCase(Locale.ROOT);
    }
}
