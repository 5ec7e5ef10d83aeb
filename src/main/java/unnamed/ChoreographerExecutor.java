/*
 * Coroutine dispatcher that queues Runnables and drains them on the Android main looper. One
 * DispatchCallback is both posted to the Handler and registered as a Choreographer frame callback.
 * All queue and flag access happens under `lock`, while the tasks themselves run outside it.
 * `scheduled` ensures only one drain is requested until the queue is found empty.
 */
package unnamed;

import android.os.Handler;
import android.view.Choreographer;

import java.util.ArrayList;

public final class ChoreographerExecutor extends BaseDispatcher {
   public static final LazyValue SCHEDULER;
   public static final FrameCallbackSource DEFAULT_FRAME_CALLBACK;
   public final Choreographer choreographer;
   public final Handler handler;
   public final Object lock;
   public final TaskDeque pending;
   public boolean scheduled;
   public ArrayList tasks;
   public boolean frameScheduled;
   public ArrayList frameTasks;
   public final DispatchCallback frameRunnable;
   public final ChoreographerClock frameCallbackHelper;

   public ChoreographerExecutor(Choreographer choreographer, Handler handler) {
      this.choreographer = choreographer;
      this.handler = handler;
      lock = new Object();
      pending = new TaskDeque();
      tasks = new ArrayList();
      frameTasks = new ArrayList();
      frameRunnable = new DispatchCallback(this);
      frameCallbackHelper = new ChoreographerClock(choreographer, this);
   }

   @Override
   public final void dispatch(CoroutineContextHolder context, Runnable block) {
      synchronized (lock) {
         pending.addLast(block);
         // While a drain is already pending, new blocks are only enqueued. Posting again would
         // only add an extra drain.
         if (!scheduled) {
            scheduled = true;
            handler.post(frameRunnable);
            if (!frameScheduled) {
               frameScheduled = true;
               choreographer.postFrameCallback(frameRunnable);
            }
         }
      }
   }

   // runs queued tasks until the queue stays empty, then clears the scheduled flag
   public final void drainQueue() {
      boolean more;
      do {
         Runnable task;
         synchronized (lock) {
            TaskDeque queue = pending;
            task = (Runnable) (queue.isEmpty() ? null : queue.removeFirst());
         }

         // Each task runs with the lock released, so other threads can keep dispatching, and the
         // next task is fetched under the lock again.
         while (task != null) {
            task.run();
            synchronized (lock) {
               TaskDeque queue = pending;
               task = (Runnable) (queue.isEmpty() ? null : queue.removeFirst());
            }
         }

         // The empty check and the clearing of scheduled share one critical section with
         // dispatch's check. A block added after the inner loop stopped therefore triggers another
         // pass here instead of being left without a drain.
         synchronized (lock) {
            if (pending.isEmpty()) {
               more = false;
               scheduled = false;
            } else {
               more = true;
            }
         }

      } while (more);

   }

   static {
      LazyInitializer initializer = new LazyInitializer((byte) 11);
      SCHEDULER = new LazyValue(initializer);
      DEFAULT_FRAME_CALLBACK = new FrameCallbackSource((byte) 0);
   }
}
