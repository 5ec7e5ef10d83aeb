/*
 * Passes the insets to the view's dispatchApplyWindowInsets and returns the insets it gives back.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsDispatch {
    public static WindowInsets dispatchInsets(View view, WindowInsets windowInsets) {
        int value = InsetsFlags.value;
        return view.dispatchApplyWindowInsets(windowInsets);
    }
}
