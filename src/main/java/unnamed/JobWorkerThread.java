/*
 * Runs queued ScheduledTask objects on a dedicated thread for a TaskScheduler. It shares that
 * scheduler's lock, its permit semaphore and its two thread slots. run first takes a permit, then
 * drains the queue. When the queue is empty it waits up to 30 seconds and exits if nothing has
 * arrived. terminate gives the permit back, wakes waiters on the scheduler lock and clears
 * whichever slot (workerThread or networkThread) refers to this thread.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;

public final class JobWorkerThread extends Thread {
    public final BlockingQueue taskQueue;
    public final TaskScheduler scheduler;
    /**
     * Guarded by scheduler.lock; it makes terminate idempotent, so the call inside the loop and
     * the one in the finally block release the permit only once.
     */
    public boolean stopped = false;
    public final Object idleLock;

    public JobWorkerThread(TaskScheduler scheduler, String name, BlockingQueue task) {
        super();
        this.scheduler = scheduler;
        Checks.checkNotNull(task);
        idleLock = new Object();
        taskQueue = task;
        setName(name);
    }

    public final void terminate() {
        synchronized (scheduler.lock) {
            if (stopped) return;
            scheduler.permits.release();
            scheduler.lock.notifyAll();
            if (this == scheduler.workerThread) {
                scheduler.workerThread = null;
            } else if (this == scheduler.networkThread) {
                scheduler.networkThread = null;
            } else {
                scheduler.getLogger().errorLog.log("Current scheduler thread is neither worker nor network");
            }
            stopped = true;
        }
    }

    @Override
    public final void run() {
        boolean isPrepared = false;
        do {
            try {
                // Retries until a permit is obtained, logging each interruption instead of giving
                // up.
                scheduler.permits.acquire();
                isPrepared = true;
            } catch (InterruptedException ex) {
                scheduler.getLogger().warnLog.warn(ex, String.valueOf(getName()).concat(" was interrupted"));
            }
        } while (!isPrepared);

        try {
            int tid = android.os.Process.myTid();
            int priority = android.os.Process.getThreadPriority(tid);

            do {
                ScheduledTask t0 = (ScheduledTask) taskQueue.poll();
                if (t0 != null) {
                    int prio;
                    // Tasks flagged keepPriority run at the priority the thread had when it
                    // started; all others run at background priority, set again before every task.
                    if (t0.keepPriority) {
                        prio = priority;
                    } else {
                        prio = android.os.Process.THREAD_PRIORITY_BACKGROUND;
                    }
                    android.os.Process.setThreadPriority(prio);
                    t0.run();
                } else {
                    synchronized (idleLock) {
                        // The peek inside idleLock skips the wait when a task arrived after the
                        // failed poll.
                        if (taskQueue.peek() == null) {
                            try {
                                long timeout = 30000L;
                                idleLock.wait(timeout);
                            } catch (InterruptedException e) {
                                scheduler.getLogger().warnLog.warn(e, String.valueOf(getName()).concat(" was interrupted"));
                            }
                        }
                    }
                    // Stop only if no task was queued while waiting
                    synchronized(scheduler.lock) {
                        if (taskQueue.peek() == null) {
                            terminate();
                            return;
                        }
                    }
                }
            } while (true);
        } finally {
            terminate();
        }
    }
}
