/*
 * Two helpers that set the pending-intent background activity start mode on a caller's
 * ActivityOptions in place, each passing its own fixed mode value.
 */
package unnamed;

import android.app.ActivityOptions;

public abstract class BackgroundStartModes {
   public static void setVisibleBackgroundStart(ActivityOptions options) {
      options.setPendingIntentBackgroundActivityStartMode(4);
   }

   public static void setBackgroundStartAllowed(ActivityOptions options) {
      options.setPendingIntentBackgroundActivityStartMode(1);
   }
}
