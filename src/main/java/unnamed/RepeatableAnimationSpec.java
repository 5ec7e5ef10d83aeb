/*
 * Wraps an animation for infinite repetition and rejects, at construction, any animation that
 * would take zero time. create wraps the computed animation in an Interpolator.
 */
package unnamed;

public final class RepeatableAnimationSpec implements Factory {

    public final Computable animation;

    public RepeatableAnimationSpec(Computable computable) {
        this.animation = computable;
        // A tween fails only when both its duration and delay are 0, a snap always fails, and a
        // SortedIndexMapper fails when its source duration is 0. Any other type passes.
        if (computable instanceof TweenSpec) {
            TweenSpec tweenSpec = (TweenSpec) computable;
            if (tweenSpec.durationMillis != 0 || tweenSpec.delayMillis != 0) {
                return;
            }
        } else if (!(computable instanceof SnapSpec)
                && (!(computable instanceof SortedIndexMapper) || ((SortedIndexMapper) computable).source.duration != 0)) {
            return;
        }
        Logger2.illegalArgument("Animation to be infinitely repeated cannot have a 0-duration");
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof RepeatableAnimationSpec && ((RepeatableAnimationSpec) obj).animation.equals(this.animation);
    }

    @Override
    public final int hashCode() {
        // Equality compares only the animation, and the hash adds just the constant
        // RepeatMode.Restart hash, so the two stay consistent.
        int hash = (RepeatMode.Restart.hashCode() + (this.animation.hashCode() * 31)) * 31;
        return hash;
    }

    @Override
    public final InterpolationStrategy create(ContextHolder contextHolder) {
        return new Interpolator(this.animation.compute(contextHolder));
    }
}
