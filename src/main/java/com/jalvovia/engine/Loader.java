package com.jalvovia.engine;

import cn.sytevan.mmlib.MMFile;

import com.jalvovia.engine.metro.Line;
import com.jalvovia.engine.metro.Link;
import com.jalvovia.engine.metro.Schedule;
import com.jalvovia.engine.metro.ScheduleTime;
import com.jalvovia.engine.metro.SrcUNO;
import com.jalvovia.engine.metro.Station;
import com.jalvovia.engine.metro.StationInfo;
import com.jalvovia.engine.metro.Way;
import com.jalvovia.engine.path.PathLatLng;
import com.jalvovia.engine.path.PathRail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Reads the data files through MMFile (asset path or internal absolute path). Every file is UTF-8
 * CSV: the first row names the columns and is skipped; a field may be quoted ("a, b", "" for a
 * quote). A missing file reads as no rows. Ids are 0-based row indexes; UNO ids are upper case.
 *
 * Global, under mmPath (v202005/):
 *   text.csv          key,en,cn,tw,ja,ko,ru,fr,es,de,pt,it: one text per language code; an empty
 *                     cell falls back to en. The header gives langCodeList; the row LangName gives
 *                     langNameList. Formats hold "%s" where formatText/formatTextPair put their
 *                     arguments; FormatYMD/FormatMD are SimpleDateFormat patterns.
 * Per city, under cityPath (v202005/<city>/<yyyyMMdd>/):
 *   lang.csv          the same layout as text.csv: the city's own texts over the global ones, and
 *                     the rows MainLang and SubLang, the name columns each app language shows
 *                     (read without the en fallback: an empty SubLang means no second name).
 *   city.csv          key,id,lang,currency,latitude,longitude (one row; id is the system UNO).
 *   uno.csv           id,nameA,nameCN,nameTW,nameJA,searchText,title,iconText,color,latitude,
 *                     longitude,x,y: every named object. Characters 3-4 of the id tell its type
 *                     (ST station, LN line, WY way, WL walk, SY system).
 *   station.csv       id,unoId
 *   line.csv          id,unoId (a line's stations are those of its first way)
 *   way.csv           id,lineId,unoId,scheduleIds (schedule ids separated by spaces)
 *   link.csv          wayId,stationId,meters,minutes: the stations of each way in running order,
 *                     with distance and run time from the way's first station.
 *   transferfrom.csv  stationId,fromLineId,toLineId,minutes: changing lines inside a station;
 *                     lines meeting at a station without a row here do not connect.
 *   transferto.csv    fromStationId,toStationId,minutes,meters,newFare: walks between stations;
 *                     newFare 1 means the walk leaves the paid area, so the next ride starts a fare.
 *   schedule.csv      id,nameA,nameCN,nameTW,nameJA,flags,days: flags are the ten flag0..flag9
 *                     characters (the schedule's slot is its first "1"); days are the ISO weekdays
 *                     (1 Monday .. 7 Sunday) the schedule runs on.
 *   time.csv          wayId,scheduleId,stationId,times: the times at one station of a way, one row
 *                     per way x schedule x station (the terminal's row holds arrivals). times is
 *                     the first time as HHMM (HH may pass 23), then the minutes to each next time,
 *                     "g*n" standing for n gaps of g minutes. The i-th time of every station of a
 *                     way and schedule is the same train. No time.csv: searches use run times.
 *   fare.csv          meters,fare: the fare for rides up to that distance, ascending.
 *   info.csv          stationId,lang,exitText,exitUrl,facilityText,facilityUrl,floorUrl (the row
 *                     of the app language, else en; texts use <;> and <n>).
 *   path.csv          lineUno,latitude,longitude: each line's track points in order (optional).
 */
final class Loader {

    private Loader() {
    }

    static List<String[]> rows(String dir, String file) {
        List<String[]> rows = table(dir, file);
        // the header
        if (!rows.isEmpty()) {
            rows.remove(0);
        }
        return rows;
    }

    /** All rows of a file, the header first. */
    private static List<String[]> table(String dir, String file) {
        List<String[]> rows = new ArrayList<>();
        // A null or empty dir reads as no rows, the same as a missing file.
        if (dir == null || dir.isEmpty()) {
            return rows;
        }
        // readText gives "" for a missing file, and "" parses to no rows.
        String text = MMFile.readText(MMFile.joinPath(dir, file));
        int i = 0;
        int n = text.length();
        List<String> row = new ArrayList<>();
        StringBuilder field = new StringBuilder();
        boolean quoted = false;
        while (i < n) {
            char c = text.charAt(i++);
            if (quoted) {
                // Commas and line ends inside quotes stay in the field.
                if (c != '"') {
                    field.append(c);
                } else if (i < n && text.charAt(i) == '"') {
                    field.append('"');
                    i++;
                } else {
                    quoted = false;
                }
            } else if (c == '"') {
                // A quote can open in the middle of a field and is not kept: a"b,c"d is the single
                // field ab,cd.
                quoted = true;
            } else if (c == ',') {
                row.add(field.toString());
                field.setLength(0);
            } else if (c == '\n' || c == '\r') {
                // CRLF ends one row, and a lone CR or LF also ends a row.
                if (c == '\r' && i < n && text.charAt(i) == '\n') {
                    i++;
                }
                endRow(rows, row, field);
            } else {
                field.append(c);
            }
        }
        // The last row need not end with a line break.
        endRow(rows, row, field);
        return rows;
    }

    private static void endRow(List<String[]> rows, List<String> row, StringBuilder field) {
        row.add(field.toString());
        field.setLength(0);
        // A blank line, one empty field, is dropped. ",," is kept as a row of empty fields.
        if (row.size() > 1 || !row.get(0).isEmpty()) {
            rows.add(row.toArray(new String[0]));
        }
        row.clear();
    }

    static String col(String[] row, int i) {
        // Short rows read their missing columns as "".
        return i < row.length ? row[i] : "";
    }

    static int num(String[] row, int i) {
        try {
            return Integer.parseInt(col(row, i).trim());
        } catch (NumberFormatException e) {
            // Blank or non-numeric cells give -1, which is never a 0-based id.
            return -1;
        }
    }

    /** Adds a texts file into texts ("code:key" -> text); returns its language codes. */
    static List<String> loadTexts(String dir, String file, Map<String, String> texts) {
        List<String> codes = new ArrayList<>();
        List<String[]> rows = table(dir, file);
        // The header's columns after the key are the language codes. No header gives no codes.
        for (int i = 1; !rows.isEmpty() && i < rows.get(0).length; i++) {
            codes.add(rows.get(0)[i].trim());
        }
        // Math.min skips the header and still works on an empty table.
        for (String[] row : rows.subList(Math.min(1, rows.size()), rows.size())) {
            for (int i = 0; i < codes.size(); i++) {
                String value = col(row, i + 1);
                // An empty cell only fills a missing key, so lang.csv keeps text.csv's text where
                // its own cell is empty. A non-empty cell overwrites.
                if (!value.isEmpty() || !texts.containsKey(codes.get(i) + ":" + row[0])) {
                    texts.put(codes.get(i) + ":" + row[0], value);
                }
            }
        }
        return codes;
    }

    /** The network: uno, station, line, way, link and transfer files, and the city record. */
    static void loadCity(String dir, String key) {
        City city = new City();
        city.key = key;
        // Only the last row counts. Without city.csv the key argument stays and the other fields
        // stay empty or 0.
        for (String[] r : rows(dir, "city.csv")) {
            city.key = col(r, 0);
            city.id = col(r, 1);
            city.lang = col(r, 2);
            city.currency = col(r, 3);
            city.latitude = toDouble(col(r, 4));
            city.longitude = toDouble(col(r, 5));
        }
        MetroData.city = city;
        DM.gCity = city;
        for (String[] r : rows(dir, "uno.csv")) {
            SrcUNO u = new SrcUNO();
            u.id = col(r, 0);
            u.nameA = col(r, 1);
            u.nameCN = col(r, 2);
            u.nameTW = col(r, 3);
            u.nameJA = col(r, 4);
            u.searchText = col(r, 5);
            u.title = col(r, 6);
            u.iconText = col(r, 7);
            u.color = col(r, 8);
            u.latitude = col(r, 9);
            u.longitude = col(r, 10);
            u.x = col(r, 11);
            u.y = col(r, 12);
            // A repeated uno id keeps its last row.
            MetroData.unoMap.put(u.id, u);
        }
        for (String[] r : rows(dir, "station.csv")) {
            Station s = new Station();
            s.id = num(r, 0);
            s.unoId = col(r, 1);
            MetroData.station2s.add(s);
            MetroData.stationMap.put(s.unoId, s);
            SrcUNO u = MetroData.unoMap.get(s.unoId);
            // stations stays index-aligned with station2s: an unknown uno id gives an empty
            // SrcUNO, not a gap.
            MetroData.stations.add(u == null ? new SrcUNO() : u);
        }
        for (String[] r : rows(dir, "line.csv")) {
            MetroData.lines.add(new Line(num(r, 0), col(r, 1)));
        }
        for (String[] r : rows(dir, "way.csv")) {
            Way w = new Way();
            w.id = num(r, 0);
            w.lineId = num(r, 1);
            w.unoId = col(r, 2);
            // Trimmed, then split on runs of spaces. An empty cell gives no schedule ids.
            for (String s : col(r, 3).trim().split(" +")) {
                if (!s.isEmpty()) {
                    w.scheduleIds.add(s);
                }
            }
            MetroData.ways.add(w);
            // These lists are indexed by way id, so way.csv must list ids 0, 1, 2 and so on in
            // order.
            MetroData.wayMeters.add(new ArrayList<>());
            MetroData.wayMinutes.add(new ArrayList<>());
            MetroData.scheduleTimes.add(new ArrayList<>());
        }
        for (String[] r : rows(dir, "link.csv")) {
            Way w = MetroData.getWay(num(r, 0));
            if (w == null) {
                continue;
            }
            // Rows of a way must come in running order, because their positions are the station
            // positions.
            w.stationIds.add(num(r, 1));
            MetroData.wayMeters.get(w.id).add(num(r, 2));
            MetroData.wayMinutes.get(w.id).add(num(r, 3));
        }
        for (Way w : MetroData.ways) {
            // a Link for each station a train leaves from: every station but the way's last
            List<Link> wayLinks = new ArrayList<>();
            // A way of n stations gets n-1 links. The last station only receives trains.
            for (int i = 0; i < w.stationIds.size() - 1; i++) {
                Link link = new Link();
                link.stationId = w.stationIds.get(i);
                link.wayId = w.id;
                Arrays.fill(link.startIndex, -1);
                Arrays.fill(link.endIndex, -1);
                wayLinks.add(link);
            }
            MetroData.links.addAll(wayLinks);
            MetroData.wayLinks.add(wayLinks);
            Line line = MetroData.getLine(w.lineId);
            // Only the first way of a line gives the line its stations.
            if (line != null && line.stationIds.isEmpty()) {
                line.stationIds.addAll(w.stationIds);
            }
        }
        for (String[] r : rows(dir, "transferfrom.csv")) {
            // Key "station:fromLine:toLine". A repeated row replaces the earlier one.
            MetroData.transfers.put(num(r, 0) + ":" + num(r, 1) + ":" + num(r, 2), num(r, 3));
        }
        for (String[] r : rows(dir, "transferto.csv")) {
            // The order from, to, minutes, meters, newFare is the order Journey.Leg.walk reads.
            MetroData.walks.add(new int[]{num(r, 0), num(r, 1), num(r, 2), num(r, 3), num(r, 4)});
        }
    }

    /** Schedules, timetables and fares (MetroData.loadData). */
    static void loadData(String dir) {
        for (String[] r : rows(dir, "schedule.csv")) {
            Schedule s = new Schedule();
            s.id = col(r, 0);
            s.nameA = col(r, 1);
            s.nameCN = col(r, 2);
            s.nameTW = col(r, 3);
            s.nameJA = col(r, 4);
            // Padded with zeros and cut to ten characters: "01" gives 0100000000, which is slot 1.
            String f = (col(r, 5) + "0000000000").substring(0, 10);
            s.flag0 = f.substring(0, 1);
            s.flag1 = f.substring(1, 2);
            s.flag2 = f.substring(2, 3);
            s.flag3 = f.substring(3, 4);
            s.flag4 = f.substring(4, 5);
            s.flag5 = f.substring(5, 6);
            s.flag6 = f.substring(6, 7);
            s.flag7 = f.substring(7, 8);
            s.flag8 = f.substring(8, 9);
            s.flag9 = f.substring(9, 10);
            MetroData.schedules.add(s);
            MetroData.scheduleDays.put(s.id, col(r, 6));
            // No "1" gives slot -1, and that schedule's times then get no link indexes.
            MetroData.scheduleSlots.put(s.id, f.indexOf('1'));
        }
        for (String[] r : rows(dir, "time.csv")) {
            Way w = MetroData.getWay(num(r, 0));
            Integer slot = MetroData.scheduleSlots.get(col(r, 1));
            // Rows of unknown ways or schedules are skipped.
            if (w == null || slot == null) {
                continue;
            }
            int[] times = parseTimes(col(r, 3));
            // One int[] per station position of the way, filled as rows come in. Journey reads it
            // by the key "wayId:scheduleId".
            int[][] trips = MetroData.trips.get(w.id + ":" + col(r, 1));
            if (trips == null) {
                trips = new int[w.stationIds.size()][];
                MetroData.trips.put(w.id + ":" + col(r, 1), trips);
            }
            // a station met twice on a way (a loop) takes its rows in running order
            int station = num(r, 2);
            int pos = 0;
            // Takes the first unfilled position of that station. A station not on the way, or a
            // row beyond its visits, is skipped.
            while (pos < trips.length && (trips[pos] != null || w.stationIds.get(pos) != station)) {
                pos++;
            }
            if (pos == trips.length) {
                continue;
            }
            trips[pos] = times;
            List<ScheduleTime> list = MetroData.scheduleTimes.get(w.id);
            // Only positions a train leaves from have a link. The terminal's arrival row has none.
            Link link = pos < w.stationIds.size() - 1 ? MetroData.wayLinks.get(w.id).get(pos) : null;
            if (link != null && slot >= 0 && times.length > 0) {
                // Marks this row's span in the way's scheduleTimes: three times appended after ten
                // entries give 10..12.
                link.startIndex[slot] = list.size();
                link.endIndex[slot] = list.size() + times.length - 1;
            }
            for (int t : times) {
                ScheduleTime st = new ScheduleTime();
                st.minutes = t;
                list.add(st);
            }
        }
        for (String[] r : rows(dir, "fare.csv")) {
            MetroData.fares.add(new String[]{col(r, 0), col(r, 1)});
        }
    }

    private static int[] parseTimes(String text) {
        List<Integer> list = new ArrayList<>();
        for (String token : text.trim().split(" +")) {
            if (token.isEmpty()) {
                continue;
            }
            if (list.isEmpty()) {
                int hhmm = Integer.parseInt(token);
                // HHMM to minutes: 2530 gives 25*60+30 = 1530, past midnight.
                list.add(hhmm / 100 * 60 + hhmm % 100);
                continue;
            }
            int star = token.indexOf('*');
            // "0600 5*3 7" gives 360, 365, 370, 375 and 382. A malformed token throws
            // NumberFormatException out of loadData.
            int gap = Integer.parseInt(star < 0 ? token : token.substring(0, star));
            int count = star < 0 ? 1 : Integer.parseInt(token.substring(star + 1));
            for (int i = 0; i < count; i++) {
                list.add(list.get(list.size() - 1) + gap);
            }
        }
        int[] times = new int[list.size()];
        for (int i = 0; i < times.length; i++) {
            times[i] = list.get(i);
        }
        return times;
    }

    /** Station info rows (MetroData.prepare), keyed "stationId:lang". */
    static void loadInfo(String dir) {
        for (String[] r : rows(dir, "info.csv")) {
            StationInfo info = new StationInfo();
            info.exitText = col(r, 2);
            info.exitUrl = col(r, 3);
            info.facilityText = col(r, 4);
            info.facilityUrl = col(r, 5);
            info.floorUrl = col(r, 6);
            // Key "stationId:lang". A repeated key keeps its last row.
            MetroData.infos.put(num(r, 0) + ":" + col(r, 1), info);
        }
    }

    /** Track points (DM.loadPath): one PathRail for each run of rows of the same line. */
    static void loadPath(String dir) {
        List<PathLatLng> points = DM.gPathLatLngList;
        for (String[] r : rows(dir, "path.csv")) {
            String line = col(r, 0);
            List<PathRail> rails = DM.gPathRailList;
            PathRail rail = rails.isEmpty() ? null : rails.get(rails.size() - 1);
            // A new rail starts whenever the line differs from the row before, so a line split
            // into two runs gets two rails.
            if (rail == null || !rail.lineUno.equals(line)) {
                rail = new PathRail();
                rail.lineUno = line;
                rail.pathStart = points.size();
                rails.add(rail);
            }
            // pathEnd is inclusive: it is the index of the point added next.
            rail.pathEnd = points.size();
            points.add(new PathLatLng(toDouble(col(r, 1)), toDouble(col(r, 2))));
        }
    }

    static double toDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            // Blank or malformed numbers read as 0.
            return 0;
        }
    }
}
