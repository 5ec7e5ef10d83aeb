/*
 * Disposes the held Disposable each time the handler is invoked, whatever throwable is passed,
 * including null. isOnCancelling always reports false.
 */
package unnamed;

public final class CompletionCallback2 extends ContinuationBase {

    public final Disposable callback;

    public CompletionCallback2(Disposable callback) {
        this.callback = callback;
    }

    @Override
    public final boolean isOnCancelling() {
        boolean result = false;

        return result;
    }

    @Override
    public final void invoke(Throwable th) {
        this.callback.dispose();
    }
}
