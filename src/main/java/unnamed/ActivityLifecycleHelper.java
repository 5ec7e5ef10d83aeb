/*
 * Attaches a reporting fragment to an activity under a fixed tag and registers lifecycle callbacks
 * on it, then forwards lifecycle events to activities that own a lifecycle.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;

public abstract class ActivityLifecycleHelper {
    public static void injectIfNeeded(final Activity activity) {
        LifecycleFragment.LifecycleCallbacks.Companion.getClass();
        activity.registerActivityLifecycleCallbacks(new LifecycleFragment.LifecycleCallbacks());
        FragmentManager manager = activity.getFragmentManager();
        if (manager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            manager.beginTransaction().add(new LifecycleFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            // Runs the add at once, so a later call in the same pass finds the fragment by tag and
            // does not add a second one.
            manager.executePendingTransactions();
        }
    }

    public static void dispatch(final Activity activity, final LifecycleEvent event) {
        event.getClass();
        // Activities that are not lifecycle owners, or that return a null lifecycle, receive no
        // event.
        if (activity instanceof LifecycleOwner) {
            CallbackRegistry callbackRegistry = ((LifecycleOwner) activity).getLifecycle();
            if (callbackRegistry instanceof CallbackRegistry) {
                callbackRegistry.handleEvent(event);
            }
        }
    }
}
