/*
 * Schedules a runnable on one handler for the main looper, which all instances share and which is
 * created lazily. postDelayed2 cancels any pending post before posting again, so each instance has
 * at most one post pending. lastScheduledAt stores the wall-clock time of the last scheduling, and
 * cancel resets it to zero.
 */
package unnamed;

import android.os.Handler;

public abstract class DelayedTask {
   public static volatile LooperHandler mainHandler;
   public volatile long lastScheduledAt;
   public final ServiceHost measurement;
   public final TaskRunnable runnable;

   public DelayedTask(ServiceHost measurement) {
      Checks.checkNotNull(measurement);
      this.measurement = measurement;
      this.runnable = new TaskRunnable(this, measurement, (byte) 9);
   }

   public final void postDelayed2(long delayMillis) {
      this.cancel();
      // A negative delay leaves the task cancelled and does not reschedule it.
      if (delayMillis >= 0L) {
         ServiceHost measurement = this.measurement;
         // getClass() here only throws if clock() returns null; the time itself comes from
         // System.currentTimeMillis.
         measurement.clock().getClass();
         this.lastScheduledAt = System.currentTimeMillis();
         if (!this.getHandler().postDelayed(this.runnable, delayMillis)) {
            measurement.logger().errorLog.logValue(delayMillis, "Failed to schedule delayed post. time");
         }
      }
   }

   public final boolean isScheduled() {
      return this.lastScheduledAt != 0L;
   }

   public final void cancel() {
      this.lastScheduledAt = 0L;
      this.getHandler().removeCallbacks(this.runnable);
   }

   public final Handler getHandler() {
      if (DelayedTask.mainHandler != null) {
         return DelayedTask.mainHandler;
      }

      LooperHandler handler;
      // Double-checked locking on the class. The volatile field makes a handler built by one
      // thread visible to the others. The second null check stops concurrent callers from each
      // creating a handler.
      synchronized (DelayedTask.class) {
         if (DelayedTask.mainHandler == null) {
            DelayedTask.mainHandler = new LooperHandler(this.measurement.context().getMainLooper(), (byte) 2);
         }
         handler = DelayedTask.mainHandler;
      }
      return handler;
   }

   public abstract void runTask();
}
