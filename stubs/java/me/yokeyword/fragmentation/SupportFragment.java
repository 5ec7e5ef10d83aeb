/*
 * Stand-in for Fragmentation's me.yokeyword.fragmentation.SupportFragment (the library is served by
 * no registry): an androidx Fragment that is one screen of a stack kept with plain fragment
 * transactions. start puts a screen over the current one in the host activity's fragment manager,
 * on its back stack, and hides the one below; pop takes it off again. Tabs are child fragments
 * loaded at once and then shown and hidden. A fragment hears onSupportVisible each time it comes
 * into sight (first show, showHideFragment, the screen above popped), onLazyInitView once just
 * before the first of these, and onBackPressedSupport from SupportActivity.onBackPressed.
 */
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class SupportFragment extends Fragment implements ISupportFragment {

    /** The host activity, set in onAttach. */
    protected FragmentActivity _mActivity;

    private Bundle savedState;
    private boolean supportVisible;
    private boolean lazyInitDone;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        _mActivity = requireActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && isParentVisible()) {
            setSupportVisible(true);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        setSupportVisible(!hidden && isResumed() && isParentVisible());
    }

    /** Called once, just before the first onSupportVisible. */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    /** Called each time this fragment comes into sight. */
    public void onSupportVisible() {
    }

    /** Back was pressed while this fragment is in sight; true when it has handled it. */
    public boolean onBackPressedSupport() {
        return false;
    }

    /** Puts toFragment over the screen now on top of the activity's stack. */
    public void start(ISupportFragment toFragment) {
        // This always stacks in the activity's manager, even when called from a child fragment;
        // the library uses the caller's own fragment manager.
        FragmentManager manager = _mActivity.getSupportFragmentManager();
        Fragment below = topShown(manager);
        manager.beginTransaction()
                .add(below.getId(), (Fragment) toFragment)
                .hide(below)
                .addToBackStack(null)
                .commit();
    }

    /** Takes the top screen off the stack this fragment is in. */
    public void pop() {
        getParentFragmentManager().popBackStack();
    }

    /** Adds the child fragments into containerId; only the one at showPosition is shown. */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            transaction.add(containerId, (Fragment) toFragments[i]);
            if (i != showPosition) {
                transaction.hide((Fragment) toFragments[i]);
            }
        }
        transaction.commit();
    }

    /** Shows one child fragment and hides another. */
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction().show((Fragment) showFragment);
        if (hideFragment != showFragment) {
            transaction.hide((Fragment) hideFragment);
        }
        transaction.commit();
    }

    /** The fragment of that class in the stack this fragment is in, or null. */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return find(getParentFragmentManager(), fragmentClass);
    }

    /** The child fragment of that class, or null. */
    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return find(getChildFragmentManager(), fragmentClass);
    }

    public void hideSoftInput() {
        View focus = _mActivity.getCurrentFocus();
        View view = focus != null ? focus : _mActivity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Offers back to the child in sight first, then to this fragment. */
    boolean dispatchBackPressed() {
        SupportFragment child = topShown(getChildFragmentManager());
        return (child != null && child.dispatchBackPressed()) || onBackPressedSupport();
    }

    private boolean isParentVisible() {
        Fragment parent = getParentFragment();
        return !(parent instanceof SupportFragment) || ((SupportFragment) parent).supportVisible;
    }

    private void setSupportVisible(boolean visible) {
        if (visible == supportVisible) return;
        supportVisible = visible;
        if (visible) {
            if (!lazyInitDone) {
                lazyInitDone = true;
                onLazyInitView(savedState);
            }
            onSupportVisible();
        }
        // Children in sight follow their parent.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment) {
                ((SupportFragment) child).setSupportVisible(visible && !child.isHidden() && child.isResumed());
            }
        }
    }

    /** The last added SupportFragment of the manager that is not hidden: the one on top. */
    static SupportFragment topShown(FragmentManager manager) {
        List<Fragment> fragments = manager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportFragment && !fragment.isHidden()) {
                return (SupportFragment) fragment;
            }
        }
        return null;
    }

    static <T extends ISupportFragment> T find(FragmentManager manager, Class<T> fragmentClass) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragmentClass.isInstance(fragment)) {
                return fragmentClass.cast(fragment);
            }
        }
        return null;
    }
}
