/*
 * Static helpers over Android's OnBackInvokedDispatcher: they fetch an activity's dispatcher,
 * register a callback wrapped in a ug, and unregister it later.
 */
package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackDispatcherHelper {

    public static OnBackInvokedDispatcher getBackDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    /**
     * The dispatcher arrives as Object and is cast. The returned ug is the object that must later
     * be handed to unregisterBackCallback.
     */
    public static OnBackInvokedCallback registerBackCallback(Object dispatcher, ci callback) {
        ug cb = new ug(callback, (byte) 1);
        z2.o((OnBackInvokedDispatcher) dispatcher, cb);
        return cb;
    }

    public static void unregisterBackCallback(Object dispatcher, Object callback) {
        OnBackInvokedCallback cb = z2.g(callback);
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback(cb);
    }
}
