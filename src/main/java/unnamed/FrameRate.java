/*
 * Forwards a requested frame rate to the given View.
 */
package unnamed;

import android.view.View;

public abstract class FrameRate {
    public static final void setFrameRate(View v, float fps) {
        v.setRequestedFrameRate(fps);
    }
}
