/*
 * Runs a wrapped Runnable. If that Runnable throws, the throwable is stored as a Failure result on
 * this task, the task is completed only when no result was stored before, and the throwable is
 * then rethrown to the caller.
 */
package unnamed;

public final class CancellableTask extends AbstractTask implements Runnable {
    public final Runnable task;

    public CancellableTask(Runnable runnable) {
        // Fails fast with a NullPointerException when the runnable is null.
        runnable.getClass();
        this.task = runnable;
    }

    @Override
    public final String describe() {
        return "task=[" + this.task + "]";
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            this.task.run();
        } catch (Throwable th) {
            Failure failure = new Failure(th);
            // The compare-and-set expects null, so a result or failure stored earlier is never
            // overwritten and completion runs at most once from here.
            if (FutureBase.ATOMIC_HELPER.casValue(this, null, failure)) {
                FutureCompleter.complete(this);
            }
            throw th;
        }
    }
}
