/*
 * Provides a coroutine context that is created on first request and cancelled when the scope is
 * closed. getSource builds the context from the parent's job plus an optional exception-handling
 * child context, and caches it in a volatile field. closeScope is reached from onComplete and
 * onFailure. It cancels the cached context or, if none exists yet, stores the closed marker, so
 * the next getSource returns a context that is already cancelled. Both paths lock on the same
 * object.
 */
package unnamed;

public final class CloseableCoroutineScope implements CoroutineScope, CloseableScope {
    // Marks a scope that was closed before its context was first requested
    public static final ClosedMarker CLOSED_SENTINEL = new ClosedMarker((byte) 0);
    /**
     * Holds null before first use, the closed marker after an early close, and the built context
     * otherwise.
     */
    public volatile JobContext cachedContext;
    public final JobContext parentContext;
    /**
     * The lock shared by closeScope and getSource.
     */
    public final CloseableCoroutineScope self;

    public CloseableCoroutineScope(JobContext jobContext) {
        this.parentContext = jobContext;
        this.self = this;
    }

    @Override
    public final void onStart() {
    }

    public final void closeScope() {
        synchronized (this.self) {
            JobContext context = this.cachedContext;
            if (context == null) {
                this.cachedContext = CLOSED_SENTINEL;
            } else {
                JobUtil.cancelJob(context, new CancelHandler((byte) 0));
            }
        }
    }

    @Override
    public final void onComplete() {
        closeScope();
    }

    @Override
    public final void onFailure() {
        closeScope();
    }

    @Override
    public final JobContext getSource() {
        JobContext context = this.cachedContext;
        // The volatile read lets calls skip the lock once a real context exists. The child context
        // is built outside the lock and is discarded if another thread stored a context first.
        if (context == null || context == CLOSED_SENTINEL) {
            CoroutineExceptionKey coroutineExceptionKey = (CoroutineExceptionKey) this.parentContext.get(CoroutineExceptionKey.KEY);
            JobContext childContext;
            if (coroutineExceptionKey != null) {
                childContext = new ChildContext(coroutineExceptionKey, this);
            } else {
                childContext = EmptyCoroutineContext.INSTANCE;
            }
            synchronized (this.self) {
                context = this.cachedContext;
                if (context == null) {
                    JobContext jobContext = this.parentContext;
                    JobKey job = (JobKey) jobContext.get(PreferencesSerializer.JOB);
                    context = jobContext.plus(new JobImpl(job)).plus(EmptyCoroutineContext.INSTANCE).plus(childContext);
                } else if (context == CLOSED_SENTINEL) {
                    JobContext jobContext2 = this.parentContext;
                    JobKey job = (JobKey) jobContext2.get(PreferencesSerializer.JOB);
                    CompletableJob completableJob = new JobImpl(job);
                    context = jobContext2.plus(completableJob).plus(EmptyCoroutineContext.INSTANCE).plus(childContext);
                    // The scope is already closed, so the new job is cancelled at once.
                    JobUtil.cancelJob(context, new CancelHandler((byte) 0));
                }
                // Storing the cancelled context replaces the marker, so later calls return it
                // without building another.
                this.cachedContext = context;
            }
        }
        return context;
    }
}
