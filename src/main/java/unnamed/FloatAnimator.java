/*
 * Contract for animating an AnimationState toward a float, reporting through a callback.
 */
package unnamed;

public interface FloatAnimator {
   Object animate(AnimationState state, float value, AnimationCallback callback);
}
