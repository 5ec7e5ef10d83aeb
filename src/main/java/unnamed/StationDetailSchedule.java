/*
 * Holds one station's schedule: an id, a name and departure times in seconds, with -1 marking no
 * time. The constructor derives firstTime and lastTime from the first and last entries, each
 * shifted and wrapped into one day and joined as hour, colon and minute through padLeft, or left
 * empty for -1. It also groups the entries by hour. equals, hashCode and toString look only at id,
 * name and departureTimes, from which the derived fields follow.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StationDetailSchedule {
   public final int id;
   public final String name;
   public final List<Integer> departureTimes;
   public final String firstTime;
   public final String lastTime;

   public StationDetailSchedule(int id, String name, List<Integer> departureTimes) {
      this.id = id;
      this.name = name;
      this.departureTimes = departureTimes;
      // Each time is shifted by three hours and wrapped into one day; -1 stays -1
      int firstSeconds = ((Number)Collections2.first(departureTimes)).intValue();
      int firstOfDay;
      if (firstSeconds == -1) {
         firstOfDay = -1;
      } else {
         // Java's % keeps the sign, so a negative sum is lifted back into 0..86399: an entry of
         // -20000 becomes -9200 after the shift and then 77200, which is hour 21 and minute 26.
         firstSeconds += 10800;
         firstOfDay = firstSeconds % 86400;
         if (firstOfDay < 0) {
            firstOfDay += 86400;
         }
      }

      String lastText = "";
      String firstText;
      if (firstOfDay == -1) {
         firstText = "";
      } else {
         // firstOfDay is already in range, so this second wrap leaves it unchanged; 3725 seconds
         // gives hour 1 and minute 2.
         int seconds = firstOfDay % 86400;
         if (seconds < 0) {
            seconds += 86400;
         }
         int hour = seconds / 3600;
         int minute = seconds % 3600 / 60;
         firstText = Formatter2.concat(StringSplitter.padLeft(2, String.valueOf(hour)), ":", StringSplitter.padLeft(2, String.valueOf(minute)));
      }

      this.firstTime = firstText;
      int lastSeconds = ((Number)Collections2.last(departureTimes)).intValue();
      int lastOfDay;
      if (lastSeconds == -1) {
         lastOfDay = -1;
      } else {
         // This uses the same shift and wrap as the first time: a last entry of 79200 becomes
         // 90000 and then 3600, which is hour 1 and minute 0.
         lastSeconds += 10800;
         lastOfDay = lastSeconds % 86400;
         if (lastOfDay < 0) {
            lastOfDay += 86400;
         }
      }

      if (lastOfDay != -1) {
         int seconds = lastOfDay % 86400;
         if (seconds < 0) {
            seconds += 86400;
         }
         int hour = seconds / 3600;
         int minute = seconds % 3600 / 60;
         lastText = Formatter2.concat(StringSplitter.padLeft(2, String.valueOf(hour)), ":", StringSplitter.padLeft(2, String.valueOf(minute)));
      }

      this.lastTime = lastText;
      // Insertion order keeps the hours in the order they first appear among the departures, not
      // sorted.
      LinkedHashMap byHour = new LinkedHashMap<>();
      Iterator iterator = departureTimes.iterator();

      while (iterator.hasNext()) {
         Object departure = iterator.next();
         int seconds = ((Number)departure).intValue();
         int secondOfDay;
         if (seconds == -1) {
            secondOfDay = -1;
         } else {
            seconds += 10800;
            secondOfDay = seconds % 86400;
            if (secondOfDay < 0) {
               secondOfDay += 86400;
            }
         }

         // A -1 entry truncates to hour 0 under integer division, so it joins the hour 0 bucket.
         Integer hour = secondOfDay / 3600;
         Object bucket = byHour.get(hour);
         if (bucket == null) {
            bucket = Formatter2.putEmptyList(byHour, hour);
         }

         ((List)bucket).add(departure);
      }

      // The hourly groups are built here but not kept
      ArrayList groups = new ArrayList<>(byHour.size());
      for (Map.Entry entry : (Set<Map.Entry>)byHour.entrySet()) {
         int hour = ((Number)entry.getKey()).intValue();
         Iterable departures = (List)entry.getValue();
         String hourText = StringSplitter.padLeft(2, String.valueOf(hour));
         ArrayList minutes = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(departures, 10));
         for (Number number : (Iterable<Number>)departures) {
            int seconds = number.intValue();
            int secondOfDay;
            if (seconds == -1) {
               secondOfDay = -1;
            } else {
               seconds += 10800;
               secondOfDay = seconds % 86400;
               if (secondOfDay < 0) {
                  secondOfDay += 86400;
               }
            }

            // Only the minute within the hour is kept; a -1 entry gives -1 % 3600 / 60 = 0.
            minutes.add(StringSplitter.padLeft(2, String.valueOf(secondOfDay % 3600 / 60)));
         }

         groups.add(new DepartureGroup(hourText, minutes));
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof StationDetailSchedule) {
            StationDetailSchedule schedule = (StationDetailSchedule)other;
            // Compares the three constructor inputs only; firstTime and lastTime follow from
            // departureTimes and need no separate check.
            if (this.id == schedule.id && this.name.equals(schedule.name) && this.departureTimes.equals(schedule.departureTimes)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // Combines id and name through Formatter2.hashWith, then adds the list's hash, so it covers
      // the same fields that equals uses.
      int result = Formatter2.hashWith(Integer.hashCode(this.id) * 31, 31, this.name);
      return this.departureTimes.hashCode() + result;
   }

   @Override
   public final String toString() {
      return StringFormat.begin(this.id, "StationDetailSchedule(id=", ", name=", this.name, ", departureTimes=").append(this.departureTimes).append(")").toString();
   }
}
