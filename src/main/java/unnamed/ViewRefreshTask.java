/*
 * A Runnable whose work depends on its mode byte. Mode 0 reads a static field of
 * AlarmManagerSchedulerBroadcastReceiver and returns. Mode 1 updates every view held in
 * TransformHolder.ROOT_VIEWS while holding the registry's lock. Any other mode, including the 2
 * set by the TaskSource constructor, does nothing. Below SDK 30, mode 1 resets each view's
 * showLayoutBounds and posts a LayoutBoundsAction only if the value changed, and from SDK 30 it
 * posts one to every view.
 */
package unnamed;

import android.os.Build;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class ViewRefreshTask implements Runnable {
    public final byte mode;

    public ViewRefreshTask(TaskSource taskSource, int i) {
        // Both arguments are ignored, and the task is always mode 2.
        this.mode = (byte) 2;
    }

    public ViewRefreshTask(byte mode) {
        this.mode = mode;
    }

    private final void doNothing() {
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                int i = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            case 1:
                ViewRegistry viewRegistry = TransformHolder.ROOT_VIEWS;
                // The count and the views array are read while holding the registry's lock.
                synchronized (viewRegistry) {
                    if (Build.VERSION.SDK_INT < 30) {
                        // count is read once, and only the first count slots of views are visited.
                        int count = viewRegistry.size;

                        for (int i2 = 0; i2 < count; i2++) {
                            TransformHolder view = (TransformHolder) viewRegistry.views[i2];

                            // The old value is saved before the reset so a change can be detected
                            // afterwards.
                            boolean updated = view.getShowLayoutBounds();
                            Class viewClass = TransformHolder.VIEW_CLASS;
                            view.setShowLayoutBounds(IndexOverflow.defaultLayoutBounds());

                            // Only views whose flag actually changed get a LayoutBoundsAction,
                            // with variant 2.
                            if (updated != view.getShowLayoutBounds()) {
                                view.post(new LayoutBoundsAction(view, (byte) 2));
                            }
                        }
                    } else {
                        int count = viewRegistry.size;

                        for (int i3 = 0; i3 < count; i3++) {
                            TransformHolder view = (TransformHolder) viewRegistry.views[i3];
                            // From SDK 30 every view gets variant 3, with no comparison.
                            view.post(new LayoutBoundsAction(view, (byte) 3));
                        }
                    }
                }
                return;
            default:
                return;
        }
    }
}
