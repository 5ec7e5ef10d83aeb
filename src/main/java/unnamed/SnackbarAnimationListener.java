/*
 * An animation listener that drives show and hide effects for a TransientBar, with mode choosing
 * the behaviour. At animation end it calls onHidden for modes 0 and 2, and onShown for every other
 * mode. At animation start, mode 1 fades o and p in and mode 2 fades them out, both using r as the
 * interpolator. Other modes only run the adapter's default start handling.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.ViewPropertyAnimator;

import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarAnimationListener extends AnimatorListenerAdapter {
   public final byte mode;
   public final TransientBar callback;

   public SnackbarAnimationListener(TransientBar callback, byte mode) {
      super();
      this.mode = mode;
      this.callback = callback;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      byte mode = this.mode;
      TransientBar callback = this.callback;
      switch(mode) {
      case 0:
         callback.onHidden();
         break;
      case 1:
         callback.onShown();
         break;
      case 2:
         callback.onHidden();
         break;
      default:
         callback.onShown();
         break;
      }

   }

   @Override
   public final void onAnimationStart(Animator animator) {
      byte mode = this.mode;
      TransientBar callback = this.callback;
      SnackbarContentLayout content;
      long duration;
      TimeInterpolator interpolator;
      switch(mode) {
      case 1:
         content = callback.contentLayout;
         int totalDuration = callback.animationDuration;
         int fadeInDuration = callback.fadeInDuration;
         // Alpha is set to 0 first, so the fade always starts from fully transparent.
         content.o.setAlpha(0.0F);
         ViewPropertyAnimator messageAnimator = content.o.animate().alpha(1.0F);
         duration = (long)fadeInDuration;
         interpolator = content.r;
         // Fade in during the last part of the overall animation.
         long startDelay = (long)(totalDuration - fadeInDuration);
         messageAnimator.setDuration(duration).setInterpolator(interpolator).setStartDelay(startDelay).start();
         // p is animated only while VISIBLE (0), with the same duration, interpolator and delay as
         // o, so both finish together. With 250 ms in total and a 150 ms fade, both start after
         // 100 ms.
         if(content.p.getVisibility() == 0) {
            content.p.setAlpha(0.0F);
            content.p.animate().alpha(1.0F).setDuration(duration).setInterpolator(interpolator).setStartDelay(startDelay).start();
         }
         return;
      case 2:
         content = callback.contentLayout;
         int fadeOutDuration = callback.fadeOutDuration;
         // The fade-out starts at once, with no delay, and runs from alpha 1 to 0 over
         // fadeOutDuration.
         content.o.setAlpha(1.0F);
         ViewPropertyAnimator fadeAnimator = content.o.animate().alpha(0.0F);
         duration = (long)fadeOutDuration;
         interpolator = content.r;
         fadeAnimator.setDuration(duration).setInterpolator(interpolator).setStartDelay(0L).start();
         if(content.p.getVisibility() == 0) {
            content.p.setAlpha(1.0F);
            content.p.animate().alpha(0.0F).setDuration(duration).setInterpolator(interpolator).setStartDelay(0L).start();
         }
         return;
      default:
         super.onAnimationStart(animator);
         return;
      }

   }

   /**
    * The int argument is not stored, so this behaves the same as the two-argument constructor.
    */
   public SnackbarAnimationListener(TransientBar callback, int unused, byte mode) {
      super();
      this.mode = mode;
      this.callback = callback;
   }
}
