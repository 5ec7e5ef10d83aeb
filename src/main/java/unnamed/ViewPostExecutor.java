/*
 * Executor that passes every task to the view's postOnAnimation rather than running it on the
 * calling thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ViewPostExecutor implements Executor {
    public final HostView view;

    public ViewPostExecutor(final HostView view) {
        this.view = view;
    }

    @Override
    public final void execute(final Runnable runnable) {
        this.view.postOnAnimation(runnable);
    }
}
