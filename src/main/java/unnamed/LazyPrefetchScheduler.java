/*
 * Turns a prefetch request for an index into a PrefetchRequest and hands it to the scheduler held
 * in recomposer, returning the request as a handle.
 */
package unnamed;

import android.os.Trace;

public final class LazyPrefetchScheduler {
    public final DrawScope requestQueue = new DrawScope((byte) 26);
    public final ActionCallback contentProvider;
    public ObserverList recomposer;
    public int lastIndex = -1;
    public int pendingCount;
    public int firstIndex = -1;

    public LazyPrefetchScheduler(ActionCallback actionCallback) {
        this.contentProvider = actionCallback;
    }

    public final PrefetchHandle schedulePrefetch(int i, long j, boolean isUrgent, ActionCallback actionCallback) {
        // When no recomposer is set, nothing is queued and the shared EmptyPrefetch handle is
        // returned.
        ObserverList scheduler = this.recomposer;
        if (scheduler != null) {
            Dispatchable dispatchable = (Dispatchable) scheduler.target;
            boolean z = dispatchable instanceof ScheduledTask;
            PrefetchRequest request = new PrefetchRequest(scheduler, i, this.requestQueue, actionCallback);
            request.offset = new LongValue(j);
            // A ScheduledTask target gets a QueuedItem tagged 1 when urgent and 0 otherwise. The
            // task is posted to its handler only while posted is false, so a request that arrives
            // while posted is true is only queued.
            if (z) {
                if (isUrgent) {
                    ScheduledTask task = (ScheduledTask) dispatchable;
                    task.queue.add(new QueuedItem(1, request));
                    if (!task.posted) {
                        task.posted = true;
                        task.handler.post(task);
                    }
                } else {
                    ScheduledTask task = (ScheduledTask) dispatchable;
                    task.queue.add(new QueuedItem(0, request));
                    if (!task.posted) {
                        task.posted = true;
                        task.handler.post(task);
                    }
                }
            } else {
                // Any other target takes the request through its own enqueue.
                dispatchable.enqueue(request);
            }
            // Records the scheduled index as a system trace counter.
            Trace.setCounter("compose:lazy:schedule_prefetch:index", i);
            return request;
        }
        return EmptyPrefetch.INSTANCE;
    }
}
