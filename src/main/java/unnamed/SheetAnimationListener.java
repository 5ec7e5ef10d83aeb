/*
 * One animator update listener whose type byte picks what the animated value drives. Types 0 to 3
 * set the alpha, uniform scale or vertical translation of a holder's view. Any other type sets the
 * progress of a bottom sheet's shape drawable. The target is cast to match the type without any
 * check, so a mismatched target fails at the first update.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final byte type;
    public final Object target;

    public SheetAnimationListener(final Object target, final byte type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animation) {
        switch (this.type) {
            case 0: {
                ((Holder) this.target).view.setAlpha((float) animation.getAnimatedValue());
                break;
            }
            case 1: {
                final float scale = (float) animation.getAnimatedValue();
                final View i = ((Holder) this.target).view;
                i.setScaleX(scale);
                i.setScaleY(scale);
                break;
            }
            case 2: {
                ((Holder) this.target).view.setTranslationY((float) (int) animation.getAnimatedValue());
                break;
            }
            case 3: {
                ((Holder) this.target).view.setTranslationY((float) (int) animation.getAnimatedValue());
                break;
            }
            default: {
                final float elevation = (float) animation.getAnimatedValue();
                final SheetShapeDrawable materialShapeDrawable = ((BottomSheetBehavior) this.target).d0;
                // If the sheet has no shape drawable, the update changes nothing.
                if (materialShapeDrawable != null) {
                    final ShapeState state = materialShapeDrawable.state;
                    // When progress already equals the new value, the method returns without
                    // marking state and path dirty or invalidating the drawable.
                    if (state.progress == elevation) {
                        return;
                    }
                    state.progress = elevation;
                    materialShapeDrawable.stateDirty = true;
                    materialShapeDrawable.pathDirty = true;
                    materialShapeDrawable.invalidateSelf();
                    break;
                }
                break;
            }
        }
    }
}
