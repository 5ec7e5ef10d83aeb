/*
 * Animates the top bar of an action bar overlay. Kind 0 slides it to translation 0, and any other
 * kind slides it up by its full height. Both first halt the running hide-offset animations, then
 * store the new animator with the layout's listener attached.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class OverlayAnimationRunnable implements Runnable {

    public final byte kind;
    public final ActionBarOverlayLayout layout;

    public OverlayAnimationRunnable(ActionBarOverlayLayout actionBarOverlayLayout, byte kind) {
        this.kind = kind;
        this.layout = actionBarOverlayLayout;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        ActionBarOverlayLayout layout = this.layout;
        switch (kind) {
            case 0:
                layout.haltActionBarHideOffsetAnimations();
                // Halting first leaves a single animator driving translationY.
                layout.mCurrentActionBarTopAnimator = layout.mActionBarTop.animate().translationY(0).setListener(layout.mTopAnimatorListener);
                return;
            default:
                layout.haltActionBarHideOffsetAnimations();
                layout.mCurrentActionBarTopAnimator = layout.mActionBarTop.animate().translationY(-layout.mActionBarTop.getHeight()).setListener(layout.mTopAnimatorListener);
                return;
        }
    }
}
