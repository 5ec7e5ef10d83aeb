/*
 * Callback for scroll changes of a NestedScrollView, receiving consumed and unconsumed deltas, a
 * type and a consumed array.
 */
package unnamed;

import androidx.core.widget.NestedScrollView;

public interface NestedScrollListener extends ScrollListenerBase {
    void onScrollChanged(NestedScrollView view, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed);
}
