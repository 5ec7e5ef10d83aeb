/*
 * A continuation that hands any exception it is resumed with to the wrapped action callback, and
 * reports itself as not trusted.
 */
package unnamed;

public final class ResumeWithExceptionContinuation extends ContinuationBase {

    public final ActionCallback continuation;

    public ResumeWithExceptionContinuation(ActionCallback actionCallback) {
        this.continuation = actionCallback;
    }

    @Override
    public final boolean isTrusted() {
        return false;
    }

    @Override
    public final void resumeWithException(Throwable th) {
        this.continuation.invoke(th);
    }
}
