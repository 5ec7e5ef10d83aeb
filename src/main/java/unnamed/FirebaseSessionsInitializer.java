/*
 * Starts Firebase Sessions for an app. It null-checks its four collaborators, logs a debug line,
 * and registers the lifecycle callbacks on the app's Application context. It then passes a new ra,
 * built from itself and those callbacks, to vb2.v. If the context is not an Application, nothing
 * is registered and an error naming the context's class is logged.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public final class FirebaseSessionsInitializer {
    public final m51 firebaseApp;
    public final b54 sessionInitiator;

    public FirebaseSessionsInitializer(
        m51 firebaseApp,
        b54 sessionInitiator,
        ng0 coroutineContext,
        z44 lifecycleCallbacks
    ) {
        // getClass throws NullPointerException on a null argument, so construction fails before
        // any field is set.
        firebaseApp.getClass();
        sessionInitiator.getClass();
        coroutineContext.getClass();
        lifecycleCallbacks.getClass();

        this.firebaseApp = firebaseApp;
        this.sessionInitiator = sessionInitiator;
        Log.d("FirebaseSessions", "Initializing Firebase Sessions 4.0.2.");
        // firebaseApp.a() is called before its a field is read for the application context.
        firebaseApp.a();
        Context appContext = firebaseApp.a.getApplicationContext();
        if (appContext instanceof Application) {
            Application application = (Application) appContext;
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
            // Runs only after the callbacks are registered; fa5.l(coroutineContext) supplies the
            // first argument to vb2.v.
            vb2.v(fa5.l(coroutineContext), null, null, new ra(
                this, lifecycleCallbacks, null, (byte) 3
            ), 3);
            return;
        }
        Log.e("FirebaseSessions", "Failed to register lifecycle callbacks, unexpected context " +
            String.valueOf(appContext.getClass()) + ".");
    }
}
