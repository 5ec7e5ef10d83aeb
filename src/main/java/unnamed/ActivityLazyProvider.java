/*
 * Builds one activity-bound object per produce() call, picked by the type byte: a fully-drawn
 * report, a tracker wrapping that report, a registered observer, a view-model factory, or a
 * back-press dispatcher.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public final class ActivityLazyProvider implements Producer {
    public final ComponentActivity activity;
    public final byte type;

    public ActivityLazyProvider(ComponentActivity componentActivity, byte b) {
        this.type = b;
        this.activity = componentActivity;
    }

    @Override // unnamed.Producer
    public final Object produce() {
        int i = this.type;
        ComponentActivity componentActivity = this.activity;
        switch (i) {
            case 0:
                componentActivity.reportFullyDrawn();
                return UnitValue.INSTANCE;
            case 1:
                // The nested type-0 provider is passed uncalled, so reportFullyDrawn does not run
                // here.
                return new FullyDrawnTracker(componentActivity.t, new ActivityLazyProvider(componentActivity, (byte) 0));
            case 2:
                ActivityLifecycleObserver observer = new ActivityLifecycleObserver();
                componentActivity.a().addObserver(observer);
                return observer;
            case 3:
                // Extras become null when the activity has no intent.
                return new StateViewModelFactory(componentActivity.getApplication(), componentActivity, componentActivity.getIntent() != null ? componentActivity.getIntent().getExtras() : null);
            default:
                // Any type other than 0 to 3 lands here; on API 33 and above the dispatcher is
                // also linked through o, directly when already on the main looper, otherwise via a
                // task posted to it.
                BackPressDispatcher dispatcher = new BackPressDispatcher(new BackPressFallback(componentActivity, (byte) 0));
                boolean z = Build.VERSION.SDK_INT >= 33;
                if (z) {
                    if (RouteUiKt.equalsNullSafe(Looper.myLooper(), Looper.getMainLooper())) {
                        componentActivity.o.addListener(new ContextReadyListener(dispatcher, componentActivity));
                    } else {
                        new Handler(Looper.getMainLooper()).post(new MainThreadTask(componentActivity, dispatcher, (byte) 1));
                    }
                }
                return dispatcher;
        }
    }
}
