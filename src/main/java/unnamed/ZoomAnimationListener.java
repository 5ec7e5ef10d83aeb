/*
 * On each animation frame, maps the animator's current float onto the range from fromValue to
 * toValue. It then applies that zoom around the touch point of the stored MotionEvent.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;

public final class ZoomAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final float fromValue;
    public final float toValue;
    public final EditableView target;
    public final MotionEvent event;

    public ZoomAnimationListener(final float fromValue, final float toValue, final EditableView target, final MotionEvent event) {
        this.fromValue = fromValue;
        this.toValue = toValue;
        this.target = target;
        this.event = event;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final ValueAnimator valueAnimator2 = valueAnimator;
        valueAnimator2.getClass();
        final Object animatedValue = valueAnimator2.getAnimatedValue();
        animatedValue.getClass();
        // getAnimatedValue must hold a Float, or the unboxing cast fails.
        final float floatValue = (Float) animatedValue;
        final float fromValue = this.fromValue;

        final float event = this.event.getX();
        final float event2 = this.event.getY();
        // The mapping is linear: with fromValue 1, toValue 3 and an animated value of 0.5, the
        // zoom is 0.5 × 2 + 1 = 2, while animated values 0 and 1 give the two ends.
        this.target.applyZoom(floatValue * (this.toValue - fromValue) + fromValue, event, event2);
    }
}
