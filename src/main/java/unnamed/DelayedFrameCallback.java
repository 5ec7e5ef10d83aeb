/*
 * Runs work when a Choreographer frame arrives, in one of two modes set by the constructor. Mode 0
 * runs the given FrameTask directly. Mode 1 posts a DeferredTask for the stored context onto the
 * main looper through an asynchronous Handler.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class DelayedFrameCallback implements Choreographer.FrameCallback {
   public final byte mode;
   public final Object target;

   public DelayedFrameCallback(FrameTask target) {
      this.mode = 0;
      this.target = target;
   }

   public DelayedFrameCallback(ProfileInstallerInitializer initializer, Context context) {
      this.mode = 1;
      this.target = context;
   }

   @Override
   public final void doFrame(long frameTimeNanos) {
      byte mode = this.mode;
      Object target = this.target;
      switch(mode) {
      case 0:
         ((FrameTask)target).run();
         break;
      default:
         Context context = (Context)target;
         // An async handler's messages are not held back by synchronization barriers on the main
         // looper.
         Handler handler = Handler.createAsync(Looper.getMainLooper());
         // start the deferred work 5 to 6 seconds later
         int jitter = (new Random()).nextInt(1000);
         // nextInt(1000) returns 0 to 999, so the delay is 5000 to 5999 ms.
         handler.postDelayed(new DeferredTask(context, (byte)0), jitter + 5000);
      }

   }
}
