/*
 * Timetable of one service at a station: an id, a name and hours, a list of TimetableDay entries
 * whose routes hold departures. The first and last departure methods walk this nesting from one
 * end and format the time found. Equality and hash use id, name and hours.
 */
package unnamed;

import java.util.ArrayList;

public final class StationTimetableService {
    public final int id;
    public final String name;
    public final ArrayList hours;

    public StationTimetableService(int id, String name, ArrayList hours) {
        this.id = id;
        this.name = name;
        this.hours = hours;
    }

    /**
     * Takes the first day, then its first route, then that route's first departure. If any of
     * these levels is empty the result is "". Later days are not searched, so an empty first day
     * gives "" even when later days have departures.
     */
    public final String firstDepartureTime() {
        String time;
        TimetableDay day = (TimetableDay)Collections2.firstOrNull(this.hours);
        if (day != null) {
            TimetableRoute route = (TimetableRoute)Collections2.firstOrNull(day.routes);
            if (route != null) {
                StationTimetableDeparture departure = (StationTimetableDeparture)Collections2.firstOrNull(route.departures);
                if (departure != null) {
                    Time time2 = departure.time;
                    time = time2.format();
                } else {
                    time = null;
                }
            } else {
                time = null;
            }
        } else {
            time = null;
        }
        return time == null ? "" : time;
    }

    /**
     * Mirror of firstDepartureTime from the last end: last day, last route, last departure, or ""
     * when any level is empty.
     */
    public final String lastDepartureTime() {
        String time;
        TimetableDay day = (TimetableDay)Collections2.lastOrNull(this.hours);
        if (day != null) {
            TimetableRoute route = (TimetableRoute)Collections2.lastOrNull(day.routes);
            if (route != null) {
                StationTimetableDeparture departure = (StationTimetableDeparture)Collections2.lastOrNull(route.departures);
                if (departure != null) {
                    Time time2 = departure.time;
                    time = time2.format();
                } else {
                    time = null;
                }
            } else {
                time = null;
            }
        } else {
            time = null;
        }
        return time == null ? "" : time;
    }

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof StationTimetableService)) return false;
        StationTimetableService service = (StationTimetableService)object;
        if (this.id != service.id) return false;
        if (!this.name.equals(service.name)) return false;
        if (!this.hours.equals(service.hours)) return false;
        return true;
    }

    public final int hashCode() {
        // Mixes id and name through Formatter2.hashString with multiplier 31, then adds the hash
        // of the hours list.
        return this.hours.hashCode() + Formatter2.hashString(Integer.hashCode(this.id) * 31, 31, this.name);
    }

    public final String toString() {
        return "StationTimetableService(id=" + this.id + ", name=" + this.name + ", hours=" + this.hours + ")";
    }
}
