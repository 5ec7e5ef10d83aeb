/*
 * The getters describe one timed entry. The two default methods turn departure and arrival second
 * counts into two-digit hours:minutes text, and use -1 to mean no time.
 */
package unnamed;

public interface ClockTimes {
   String getName();

   int getDepartureSeconds();

   int getStopIndex();

   int getDelay();

   int getPlatform();

   int getTripIndex();

   int getArrivalSeconds();

   String getHeadsign();

   /**
    * -1 gives an empty string. Otherwise, 90000 wraps to 3600 and prints 01:00, and -3600 becomes
    * 82800 and prints 23:00.
    */
   default String formatDeparture() {
      int seconds = this.getDepartureSeconds();
      if(seconds == -1) {
         return "";
      } else {
         // Wrap into a single day before splitting into hours and minutes.
         int normalizedSeconds = seconds % 86400;
         if(normalizedSeconds < 0) {
            normalizedSeconds += 86400;
         }

         int hours = normalizedSeconds / 3600;
         int minutes = normalizedSeconds % 3600 / 60;
         return StringBuilders.concat(Strings.padStart(2, String.valueOf(hours)), ":", Strings.padStart(2, String.valueOf(minutes)));
      }
   }

   /**
    * Applies the same rule as formatDeparture to the arrival seconds.
    */
   default String formatArrival() {
      int seconds = this.getArrivalSeconds();
      if(seconds == -1) {
         return "";
      } else {
         int normalizedSeconds = seconds % 86400;
         if(normalizedSeconds < 0) {
            normalizedSeconds += 86400;
         }

         int hours = normalizedSeconds / 3600;
         int minutes = normalizedSeconds % 3600 / 60;
         return StringBuilders.concat(Strings.padStart(2, String.valueOf(hours)), ":", Strings.padStart(2, String.valueOf(minutes)));
      }
   }
}
