package com.jalvovia.engine;

import com.jalvovia.engine.metro.Way;
import com.jalvovia.engine.ui.UIDetail;
import com.jalvovia.engine.ui.UIRoute;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** One way through the network (its legs) and, once timed, the minutes of each leg. */
final class Journey {

    /** A ride on a way between two of its station positions, or a walk between two stations. */
    static final class Leg {
        final Way way;
        /**
         * For a ride, from and to are station positions on the way. For a walk, they are station
         * ids.
         */
        final int from;
        final int to;
        final int minutes;
        final int meters;
        /**
         * Only walks can set newFare. Rides always use false.
         */
        final boolean newFare;

        private Leg(Way way, int from, int to, int minutes, int meters, boolean newFare) {
            this.way = way;
            this.from = from;
            this.to = to;
            this.minutes = minutes;
            this.meters = meters;
            this.newFare = newFare;
        }

        static Leg ride(Way way, int from, int to) {
            List<Integer> minutes = MetroData.wayMinutes.get(way.id);
            List<Integer> meters = MetroData.wayMeters.get(way.id);
            // Minutes and meters are cumulative from the way's first station, so a leg takes the
            // difference: 14 - 5 gives 9 minutes.
            return new Leg(way, from, to, minutes.get(to) - minutes.get(from), meters.get(to) - meters.get(from), false);
        }

        /** walk: {fromStationId, toStationId, minutes, meters, newFare}. */
        static Leg walk(int[] walk) {
            return new Leg(null, walk[0], walk[1], walk[2], walk[3], walk[4] == 1);
        }

        int station(boolean end) {
            int i = end ? to : from;
            return way == null ? i : way.stationIds.get(i);
        }
    }

    final Leg[] legs;
    /**
     * dep and arr hold minutes added to the day passed to toRoute, one entry per leg. Values past
     * 1439 fall on the next day.
     */
    final int[] dep;
    final int[] arr;
    /** Per leg, the times of its way's trains ([station position][train]); null to use run times. */
    private final int[][][] tables;
    /**
     * The index of the train taken on each timed leg. toRoute uses it for the stop times.
     */
    private final int[] train;
    private final boolean timetable;
    int rides;
    int transfers;
    BigDecimal fare = BigDecimal.ZERO;
    private String[] legFares;

    /** schedule: the schedule whose timetables time the rides; null to time them by run times. */
    Journey(Leg[] legs, String schedule) {
        this.legs = legs;
        dep = new int[legs.length];
        arr = new int[legs.length];
        tables = new int[legs.length][][];
        train = new int[legs.length];
        timetable = schedule != null;
        for (int k = 0; k < legs.length; k++) {
            if (legs[k].way != null) {
                rides++;
                if (schedule != null) {
                    // Key "wayId:scheduleId". Without a timetable for that schedule, tables[k]
                    // stays null and the leg cannot be boarded.
                    tables[k] = MetroData.trips.get(legs[k].way.id + ":" + schedule);
                }
            }
        }
        // Walks do not count: three rides give two transfers. A journey of walks only gives 0.
        transfers = Math.max(0, rides - 1);
    }

    /** Minutes to change lines before leg k: between two rides at one station. */
    private int change(int k) {
        if (k == 0 || legs[k].way == null || legs[k - 1].way == null) {
            return 0;
        }
        // Key "station:fromLine:toLine". A missing row counts as 0 minutes here.
        Integer minutes = MetroData.transfers.get(legs[k].station(false) + ":" + legs[k - 1].way.lineId + ":" + legs[k].way.lineId);
        return minutes == null ? 0 : minutes;
    }

    /** The times of leg k's trains at a station position of its way, or null. */
    private int[] times(int k, int position) {
        return tables[k] == null ? null : tables[k][position];
    }

    /** Takes train i for leg k; false when the leg's timetable has no such train. */
    private boolean board(int k, int i) {
        int[] from = times(k, legs[k].from);
        int[] to = times(k, legs[k].to);
        // i can arrive as -1 or past the last train. The limit is the shorter column, because the
        // i-th time at each station is the same train.
        if (from == null || to == null || i < 0 || i >= Math.min(from.length, to.length)) {
            return false;
        }
        train[k] = i;
        dep[k] = from[i];
        arr[k] = to[i];
        return true;
    }

    /** The earliest trains from start on; false when a leg has none. */
    boolean forward(int start) {
        int t = start;
        for (int k = 0; k < legs.length; k++) {
            Leg leg = legs[k];
            // The change time comes before the search, so a train leaving during the change is
            // missed.
            int ready = t + change(k);
            if (leg.way != null && timetable) {
                int[] from = times(k, leg.from);
                int i = 0;
                // Finds the first train leaving at or after ready. This relies on the times being
                // ascending.
                while (from != null && i < from.length && from[i] < ready) {
                    i++;
                }
                if (!board(k, i)) {
                    return false;
                }
            } else {
                // Walks, and rides with no timetable, leave as soon as ready and take their fixed
                // minutes.
                dep[k] = ready;
                arr[k] = ready + leg.minutes;
            }
            // The next leg is ready when this one arrives.
            t = arr[k];
        }
        return true;
    }

    /** The latest trains that arrive by end; false when a leg has none. */
    boolean backward(int end) {
        int t = end;
        for (int k = legs.length - 1; k >= 0; k--) {
            Leg leg = legs[k];
            if (leg.way != null && timetable) {
                int[] to = times(k, leg.to);
                // Finds the last train arriving at or before t. The result is -1 when there is
                // none.
                int i = to == null ? -1 : to.length - 1;
                while (i >= 0 && to[i] > t) {
                    i--;
                }
                if (!board(k, i)) {
                    return false;
                }
            } else {
                arr[k] = t;
                dep[k] = t - leg.minutes;
            }
            // The leg before must arrive early enough to leave room for this leg's change time.
            t = dep[k] - change(k);
        }
        // a walk after a ride starts when that ride arrives
        for (int k = 1; k < legs.length; k++) {
            // Runs in order, so a chain of walks follows on. A walk at leg 0 keeps its
            // latest-start time.
            if (legs[k].way == null) {
                dep[k] = arr[k - 1];
                arr[k] = dep[k] + legs[k].minutes;
            }
        }
        return true;
    }

    /** Works out the fares: one starts at the first ride and at each ride after a walk that leaves the paid area. */
    void price() {
        legFares = new String[legs.length];
        Arrays.fill(legFares, "0");
        int first = -1;
        int meters = 0;
        // Starts true so the first ride opens a fare.
        boolean fresh = true;
        for (int k = 0; k < legs.length; k++) {
            if (legs[k].way == null) {
                // A walk with newFare makes the next ride open a fare. Other walks keep the
                // running fare.
                fresh |= legs[k].newFare;
                continue;
            }
            if (fresh && first >= 0) {
                // The running fare is settled on its first ride's leg before a new one opens.
                legFares[first] = fareOf(meters);
            }
            if (fresh) {
                first = k;
                meters = 0;
                fresh = false;
            }
            // Rides under one fare add their meters, and walks add none. Rides of 3000 m and 4000
            // m are priced once at 7000 m on the first ride's leg, and the second ride shows "0".
            meters += legs[k].meters;
        }
        if (first >= 0) {
            legFares[first] = fareOf(meters);
        }
        fare = BigDecimal.ZERO;
        for (String f : legFares) {
            // new BigDecimal(String) keeps the decimal exactly. A fare cell that is not a number
            // throws NumberFormatException.
            fare = fare.add(new BigDecimal(f));
        }
    }

    private static String fareOf(int meters) {
        String fare = "0";
        // Rows ascend by meters, and the first row whose limit covers the distance wins. With
        // (6000, 3) and (12000, 4), 7000 m gives 4. Past the last limit, the last fare is used. No
        // rows gives "0".
        for (String[] row : MetroData.fares) {
            fare = row[1];
            if (meters <= Loader.toDouble(row[0])) {
                break;
            }
        }
        return fare;
    }

    UIRoute toRoute(int number, Calendar day, String walkUno) {
        UIRoute route = new UIRoute();
        int distance = 0;
        for (int k = 0; k < legs.length; k++) {
            Leg leg = legs[k];
            UIDetail detail = new UIDetail();
            detail.depSta = stationUno(leg.station(false));
            detail.arvSta = stationUno(leg.station(true));
            detail.depTime = time(day, dep[k]);
            detail.arrTime = time(day, arr[k]);
            detail.distance = String.valueOf(leg.meters);
            detail.fare = legFares[k];
            if (leg.way == null) {
                detail.line = walkUno;
            } else {
                detail.line = MetroData.getLine(leg.way.lineId).unoId;
                detail.direction = leg.way.unoId;
                List<Integer> minutes = MetroData.wayMinutes.get(leg.way.id);
                // Only the stops strictly between boarding and alighting.
                for (int p = leg.from + 1; p < leg.to; p++) {
                    detail.staList.add(stationUno(leg.way.stationIds.get(p)));
                    int[] times = times(k, p);
                    // The train's own time at that stop, or else dep plus the run time from the
                    // boarding station.
                    int t = times != null && train[k] < times.length ? times[train[k]] : dep[k] + minutes.get(p) - minutes.get(leg.from);
                    detail.stopTimes.add(time(day, t));
                }
            }
            distance += leg.meters;
            route.detail.add(detail);
        }
        route.number = String.valueOf(number);
        // Needs at least one leg.
        route.depTime = time(day, dep[0]);
        route.arrTime = time(day, arr[legs.length - 1]);
        // Counts from the first departure to the last arrival, with waits included.
        route.totalMinutes = String.valueOf(arr[legs.length - 1] - dep[0]);
        route.transfer = String.valueOf(transfers);
        // "3.50" shows as "3.5". toPlainString keeps "300" from becoming "3E+2".
        route.fare = fare.stripTrailingZeros().toPlainString();
        route.distance = String.valueOf(distance);
        return route;
    }

    private static String stationUno(int stationId) {
        return MetroData.getStation(stationId).unoId;
    }

    private static String time(Calendar day, int minutes) {
        // Cloned so the caller's day is not moved. add rolls over, so minute 1500 is 01:00 on the
        // next day.
        Calendar c = (Calendar) day.clone();
        c.add(Calendar.MINUTE, minutes);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm", Locale.US);
        // Formats in the day's own time zone, not the device's.
        format.setTimeZone(c.getTimeZone());
        return format.format(c.getTime());
    }
}
