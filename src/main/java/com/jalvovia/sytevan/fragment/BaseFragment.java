/*
 * Gives every screen fragment shared helpers built on SupportFragment and its _mActivity host.
 * Toolbar setup runs through one private method that looks up the toolbar views and then shows or
 * hides the back icon, title, button and search box depending on which arguments are given.
 * Loading dialog, toast and keyboard calls are posted to the UI thread, so they may be called from
 * worker threads. The loading calls check that the fragment is still attached both before posting
 * and again when the posted task runs. Back handling for tab screens uses TOUCH_TIME to need two
 * presses close together before the activity closes.
 */
package com.jalvovia.sytevan.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import cn.sytevan.mmlib.MMMsg;
import cn.sytevan.mmlib.MMStr;

import com.dyhdyh.widget.loadingbar2.LoadingBar;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalvovia.engine.MetroData;
import com.jalvovia.sytevan.R;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

public class BaseFragment extends SupportFragment {

    /**
     * Length of the double back press window in milliseconds: a second press within 2000 ms of the
     * first closes the activity.
     */
    protected static final long WAIT_TIME = 2000L;

    protected FloatingActionButton closeFab;

    protected MaterialToolbar   toolbar;
    protected MaterialButton    toolbarButton;
    protected SearchView        toolbarSearch;
    protected TextView          toolbarTitle;

    /**
     * Time of the last back press that only showed the hint; it starts at 0, so the first press is
     * always far outside WAIT_TIME and only shows the message.
     */
    protected long TOUCH_TIME = 0;

    // Initialization
    private void initToolbar(View view) {
        // Layouts without this toolbar id leave toolbar and its child views null, and every
        // toolbar setter below then does nothing.
        toolbar = view.findViewById(R.id.toolbar_sub);
        if (toolbar != null) {
            toolbarTitle    = toolbar.findViewById(R.id.toolbar_title);
            toolbarButton   = toolbar.findViewById(R.id.toolbar_button);
            toolbarSearch   = toolbar.findViewById(R.id.toolbar_search);
        }
    }

    // FAB
    private void onCloseFabClick(View v) {
        _mActivity.onBackPressed();
    }

    public void initCloseFab(View view) {
        closeFab = view.findViewById(R.id.close_fab);
        if (closeFab != null) {
            closeFab.setOnClickListener(this::onCloseFabClick);
        }
    }

    // Logic
    public boolean onBackPressedFromTab() {
        // Example: a press at 10000 ms stores 10000; a press at 11500 gives 1500 < 2000 and
        // finishes, while a press at 12500 gives 2500, stores the new time and shows the hint
        // again.
        if (System.currentTimeMillis() - TOUCH_TIME < WAIT_TIME) {
            _mActivity.finish();
        }
        else {
            TOUCH_TIME = System.currentTimeMillis();
            showMsg(MetroData.getText("MsgPressAgain"));
        }
        // Always true, so the back press is consumed whether or not the activity finishes.
        return true;
    }

    public void startFragment(ISupportFragment fragment) {
        start(fragment);
    }

    public void startFromTab(ISupportFragment fragment) {
        // The parent must be a MainFragment or the cast throws; a null parent does nothing, and
        // otherwise the new fragment is started by the main fragment that hosts the tabs, not by
        // this tab.
        MainFragment mainFragment = (MainFragment) getParentFragment();
        if (mainFragment != null) {
            mainFragment.start(fragment);
        }
    }

    public void hideSoftKeyboard() {
        // Hide the keyboard on the UI thread
        if (_mActivity != null) {
            _mActivity.runOnUiThread(this::hideSoftInput);
        }
    }

    public RecyclerView.OnScrollListener getScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a user drag hides the keyboard; settling or programmatic scrolling leaves
                // it as it is.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideSoftKeyboard();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        };
    }

    // Loading Dialog
    public void startLoading(String msg) {
        // Nothing is posted once the fragment is detached or the activity is finishing.
        if (_mActivity == null || _mActivity.isFinishing() || !isAdded()) return;
        _mActivity.runOnUiThread(() -> startLoadingOnUi(msg));
    }

    public void updateLoading(String msg) {
        if (_mActivity == null || _mActivity.isFinishing() || !isAdded()) return;
        _mActivity.runOnUiThread(() -> updateLoadingOnUi(msg));
    }

    public void stopLoading() {
        if (_mActivity == null || _mActivity.isFinishing() || !isAdded()) return;
        _mActivity.runOnUiThread(this::stopLoadingOnUi);
    }

    private void startLoadingOnUi(String msg) {
        // Checked again here because the fragment or activity can change state between posting and
        // running.
        if (_mActivity == null || _mActivity.isFinishing() || !isAdded()) return;

        // The message goes to the dialog as its extras; updateLoadingOnUi makes the same call, so
        // an update shows the dialog again with the new text.
        LoadingBar.dialog(_mActivity)
                .extras(new Object[]{msg})
                .show();
    }

    private void updateLoadingOnUi(String msg) {
        if (_mActivity == null || _mActivity.isFinishing() || !isAdded()) return;

        LoadingBar.dialog(_mActivity)
                .extras(new Object[]{msg})
                .show();
    }

    private void stopLoadingOnUi() {
        if (_mActivity == null || _mActivity.isFinishing() || !isAdded()) return;

        // Cancels the dialog tied to this activity, which ends any dialog opened by start or
        // update.
        LoadingBar.dialog(_mActivity).cancel();
    }

    // Window Background
    public void updateWindowBackground(boolean isDay) {
        // Day uses a fixed colour resource; night copies the fragment root view's background onto
        // the window, and with no view or no background the window keeps its current background.
        if (isDay) {
            _mActivity.getWindow().setBackgroundDrawableResource(R.color.sytevan_m3_window_bg);
        }
        else {
            View rootView = getView();
            if (rootView != null) {
                Drawable background = rootView.getBackground();
                if (background != null) {
                    _mActivity.getWindow().setBackgroundDrawable(background);
                }
            }
        }
    }

    // Toast
    public void showMsg(String message) {
        // Unlike the loading calls there is no attached check here, so _mActivity must be set when
        // this is called.
        _mActivity.runOnUiThread(() -> showMsgOnUi(message));
    }

    private void showMsgOnUi(String msg) {
        MMMsg.showLongToast(_mActivity, msg);
    }

    public void showSuccess() {
        showMsg(MetroData.getText("MsgSuccess"));
    }

    public void showTryAgain(Exception exception) {
        String msg = MetroData.getText("MsgTryAgain");
        // With no exception or an empty message only the try-again text is shown; a message such
        // as "timeout" is added on a second line below it.
        if (exception == null || MMStr.isEmpty(exception.getMessage())) {
            showMsg(msg);
        }
        else {
            showMsg(MMStr.format("%s\n%s", msg, exception.getMessage()));
        }
    }

    // Toolbar
    public void initToolbarTitle(View view, Boolean showBack, CharSequence title) {
        // Passes null for button and search, so those two parts are hidden.
        initToolbar(view, showBack, title, null, null, null, null);
    }

    public void initToolbarButton(View view, Boolean showBack, CharSequence title, String button, View.OnClickListener buttonOnClick) {
        initToolbar(view, showBack, title, button, buttonOnClick, null, null);
    }

    public void initToolbarSearch(View view, Boolean showBack, String searchHint, SearchView.OnQueryTextListener onQueryTextListener) {
        // A null title hides the title view while the search box is shown.
        initToolbar(view, showBack, null, null, null, searchHint, onQueryTextListener);
    }

    /**
     * All three public variants end here; each setter hides its part when its arguments are
     * missing, so one toolbar layout serves title-only, button and search screens.
     */
    private void initToolbar(View view, Boolean showBack, CharSequence title, String button, View.OnClickListener buttonOnClick, String searchHint, SearchView.OnQueryTextListener onQueryTextListener) {
        // Init Instances
        initToolbar(view);

        setToolbarBack(showBack);
        setToolbarTitle(title);
        setToolbarButton(button, buttonOnClick);
        setToolbarSearch(searchHint, onQueryTextListener);
    }

    private void onToolbarBackClick(View v) {
        _mActivity.onBackPressed();
    }

    private void setToolbarBack(Boolean showBack) {
        if (toolbar != null) {
            // showBack is unboxed here, so it must not be null.
            if (showBack) {
                toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
                toolbar.setNavigationOnClickListener(this::onToolbarBackClick);
            }
            else {
                toolbar.setNavigationIcon(null);
            }
        }
    }

    private void setToolbarTitle(CharSequence title) {
        if (toolbarTitle != null) {
            if (MMStr.isEmpty(title)) {
                toolbarTitle.setVisibility(View.GONE);
            }
            else {
                toolbarTitle.setVisibility(View.VISIBLE);
                toolbarTitle.setText(title);
            }
        }
    }

    private void setToolbarButton(String button, View.OnClickListener buttonOnClick) {
        if (toolbarButton != null) {
            // The button is shown only when it has both text and a click listener.
            if (MMStr.isEmpty(button) || buttonOnClick == null) {
                toolbarButton.setVisibility(View.GONE);
            }
            else {
                toolbarButton.setVisibility(View.VISIBLE);
                toolbarButton.setText(button);
                toolbarButton.setOnClickListener(buttonOnClick);
            }
        }
    }

    private void setToolbarSearch(String searchHint, SearchView.OnQueryTextListener onQueryTextListener) {
        if (toolbarSearch != null) {
            // Search is shown only with both a listener and a non-empty hint.
            if (onQueryTextListener == null || MMStr.isEmpty(searchHint)) {
                toolbarSearch.setVisibility(View.GONE);
            }
            else {
                toolbarSearch.setVisibility(View.VISIBLE);
                // The search field starts expanded rather than as an icon, and clearFocus stops it
                // from holding focus once set up.
                toolbarSearch.setIconifiedByDefault(false);
                toolbarSearch.setQueryHint(searchHint);
                toolbarSearch.setOnQueryTextListener(onQueryTextListener);
                toolbarSearch.clearFocus();
            }
        }
    }
}
