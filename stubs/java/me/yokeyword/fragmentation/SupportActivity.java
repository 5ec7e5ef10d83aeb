/*
 * Stand-in for Fragmentation's me.yokeyword.fragmentation.SupportActivity (the library is served by
 * no registry): an androidx AppCompatActivity that holds the root screen of the stack and hands
 * back presses down to the fragment in sight (its deepest child in sight first, then the parents).
 * When none of them handles it, onBackPressedSupport pops the activity's back stack, or finishes
 * the activity when only the root is left.
 */
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class SupportActivity extends AppCompatActivity {

    /** Adds the root screen into containerId; screens started later go into the same container. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        getSupportFragmentManager().beginTransaction().add(containerId, (Fragment) toFragment).commit();
    }

    /** The fragment of that class in the activity's stack, or null. */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportFragment.find(getSupportFragmentManager(), fragmentClass);
    }

    @Override
    public void onBackPressed() {
        SupportFragment top = SupportFragment.topShown(getSupportFragmentManager());
        if (top == null || !top.dispatchBackPressed()) {
            onBackPressedSupport();
        }
    }

    /** Back that no fragment handled: pops the top screen, or finishes at the root. */
    public void onBackPressedSupport() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        }
        else {
            finish();
        }
    }
}
