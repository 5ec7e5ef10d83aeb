/*
 * Broadcast receiver that, on its first delivery, releases every PlayServicesChecker in the
 * instances map while holding PlayServicesChecker.lock, then unregisters itself from the context
 * it was built with.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicReference;

public final class ShutdownReceiver extends BroadcastReceiver {
   public final Context context;
   public static final AtomicReference pending = new AtomicReference();

   public ShutdownReceiver(final Context context) {
      this.context = context;
   }

   @Override
   public final void onReceive(final Context receiverContext, final Intent intent) {
      synchronized (PlayServicesChecker.lock) {
         for (PlayServicesChecker checker : (Iterable<PlayServicesChecker>)(Snapshot)PlayServicesChecker.instances.values()) {
            checker.release();
         }
      }

      // Unregistering through the stored context, not the delivered one, ends further deliveries
      // to this instance.
      this.context.unregisterReceiver(this);
   }
}
