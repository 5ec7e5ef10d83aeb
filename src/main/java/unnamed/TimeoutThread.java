/*
 * A thread that starts itself and waits on its latch for up to the timeout. If the latch is not
 * counted down in time, or the wait is interrupted, it calls onTimeout on the target if still
 * reachable and sets fired.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TimeoutThread extends Thread {

   public final WeakReference target;
   public final long timeoutMillis;
   public final CountDownLatch latch;
   public boolean fired;

   public TimeoutThread(TimeoutTarget target, long timeoutMillis) {
      // The target is held weakly so the waiting thread does not keep it alive; a collected target
      // gets no callback.
      this.target = new WeakReference<>(target);
      this.timeoutMillis = timeoutMillis;
      this.latch = new CountDownLatch(1);
      this.fired = false;
      // Started last, after every field is set, because run reads them at once.
      this.start();
   }

   @Override
   public final void run() {
      Reference reference = this.target;
      try {
         if (!this.latch.await(this.timeoutMillis, TimeUnit.MILLISECONDS)) {
            TimeoutTarget target = (TimeoutTarget) reference.get();
            if (target != null) {
               target.onTimeout();
               this.fired = true;
               return;
            }
         }
      } catch (InterruptedException e) {
         TimeoutTarget target = (TimeoutTarget) reference.get();
         if (target != null) {
            target.onTimeout();
            this.fired = true;
         }
      }
   }

}
