/*
 * When cancellation is signalled, resumes the wrapped continuation with Unit so the waiter does
 * not stay suspended. isEnabled always reports false.
 */
package unnamed;

public final class ContinuationCancelHandler extends ContinuationBase {
    public final ContinuationResumer continuation;

    public ContinuationCancelHandler(ContinuationResumer continuationResumer) {
        this.continuation = continuationResumer;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final void onCancel(Throwable th) {
        // The cancel cause is ignored, and resume always gets Unit.
        this.continuation.resume(Unit.INSTANCE);
    }
}
