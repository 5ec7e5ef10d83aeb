/*
 * Scroll listener for a ListPopup that ignores scroll positions and reacts only to scroll-state
 * changes.
 */
package unnamed;

import android.widget.AbsListView;
import android.widget.PopupWindow;

public final class PopupScrollListener implements AbsListView.OnScrollListener {

    public final ListPopup owner;

    public PopupScrollListener(ListPopup owner) {
        this.owner = owner;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        ListPopup owner = this.owner;
        ResizePopupRunnable resizeRunnable = owner.resizeRunnable;
        PopupWindow popupWindow = owner.popup;
        // State 1 is SCROLL_STATE_TOUCH_SCROLL. When a drag starts, and unless the popup's input
        // method mode is 2 (INPUT_METHOD_NOT_NEEDED), a queued resize is cancelled and run at
        // once, provided a content view exists.
        if (scrollState == 1) {
            if (popupWindow.getInputMethodMode() == 2) {
                return;
            }
            if (popupWindow.getContentView() != null) {
                owner.handler.removeCallbacks(resizeRunnable);
                resizeRunnable.run();
            }
        }
    }
}
