/*
 * Holds the mutable state of one animation: a current value kept in a StateHolder, a velocity kept
 * in the converter's vector form, frame and finish timestamps, and a running flag. The value is
 * turned into a vector through converter.a, and the vector is turned back through converter.b when
 * the velocity is read or printed.
 */
package unnamed;

public final class AnimationState implements ValueSource
{
    public final ContextHolder converter;
    public final StateHolder valueState;
    public RouteCode velocity;
    public long lastFrameTimeNanos;
    public long finishedTimeNanos;
    public boolean isRunning;

    public AnimationState(final ContextHolder converter, final Object o, final RouteCode routeCode, final long lastFrameTimeNanos, final long finishedTimeNanos, final boolean isRunning) {
        this.converter = converter;
        this.valueState = ResultUtil.v(o);
        RouteCode velocityVector;
        // A supplied velocity goes through ComposeLayout.copyList before it is stored. Without
        // one, a vector is derived from the initial value through converter.a, and d() is called
        // on it before it is stored.
        if (routeCode != null) {
            velocityVector = ComposeLayout.copyList(routeCode);
        }
        else {
            velocityVector = (RouteCode)converter.a.g(o);
            velocityVector.d();
        }
        this.velocity = velocityVector;
        this.lastFrameTimeNanos = lastFrameTimeNanos;
        this.finishedTimeNanos = finishedTimeNanos;
        this.isRunning = isRunning;
    }

    public AnimationState(final ContextHolder contextHolder, final Object o, final RouteCode routeCode, final int n) {
        // Bit 0x4 of n drops the supplied velocity, so it is derived from the value instead. For
        // example, n = 4 passes null and n = 0 keeps routeCode. Both timestamps start at
        // Long.MIN_VALUE and the animation starts not running.
        this(contextHolder, o, (n & 0x4) != 0x0 ? null : routeCode, Long.MIN_VALUE, Long.MIN_VALUE, false);
    }

    @Override
    public final Object getValue() {
        return this.valueState.getValue();
    }

    /**
     * Converts the stored vector velocity back to the caller's value type through converter.b, so
     * the result follows any change made to this.velocity.
     */
    public final Object getVelocity() {
        return this.converter.b.g(this.velocity);
    }

    @Override
    public final String toString() {
        final Object value = this.valueState.getValue();
        final Object velocity = this.getVelocity();
        final boolean isRunning = this.isRunning;
        final long lastFrameTimeNanos = this.lastFrameTimeNanos;
        final long finishedTimeNanos = this.finishedTimeNanos;
        final StringBuilder append = new StringBuilder("AnimationState(value=");
        append.append(value);
        append.append(", velocity=");
        append.append(velocity);
        append.append(", isRunning=");
        append.append(isRunning);
        append.append(", lastFrameTimeNanos=");
        append.append(lastFrameTimeNanos);
        append.append(", finishedTimeNanos=");
        append.append(finishedTimeNanos);
        append.append(")");
        return append.toString();
    }
}
