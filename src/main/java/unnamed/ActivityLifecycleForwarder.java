/*
 * Forwards only activity pause and resume events to an ActivityListener. Every other lifecycle
 * callback just null-checks its arguments and does nothing else.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Objects;

public final class ActivityLifecycleForwarder implements Application.ActivityLifecycleCallbacks {

    public final ActivityListener listener;

    /**
     * Rejects a null listener here, so the pause and resume callbacks can call it without their
     * own checks.
     */
    public ActivityLifecycleForwarder(ActivityListener listener) {

        this.listener =  Objects.requireNonNull(listener);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Objects.requireNonNull(activity);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Objects.requireNonNull(activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Objects.requireNonNull(activity);
        // The listener gets no Activity argument, so it can't tell which activity paused or
        // resumed.
        this.listener.notifyPaused();
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Objects.requireNonNull(activity);
        this.listener.notifyResumed();
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Objects.requireNonNull(activity);
        // Unlike the other callbacks, a null Bundle here also throws NullPointerException.
        Objects.requireNonNull(bundle);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Objects.requireNonNull(activity);

    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Objects.requireNonNull(activity);
    }
}
