/*
 * Stored call that renders invoker with the saved spec, time and flags when it is invoked with a
 * Composer and an Integer. invoke checks both arguments through their casts, ignores the integer's
 * value, sets the lowest bit of mode, passes it through ByteUtils.updateFlags and returns Unit.
 */
package unnamed;

public final class ScheduledInvocation implements SuspendFunction2 {
    public final byte flags;
    public final ColorSpec invoker;
    public final int mode;
    public final float modeSpec;
    public final long timeMillis;

    public ScheduledInvocation(ColorSpec invoker, float modeSpec, long timeMillis, int mode, int flags) {
        this.invoker = invoker;
        this.modeSpec = modeSpec;
        this.timeMillis = timeMillis;
        this.mode = mode;
        // Only the low eight bits of flags are kept.
        this.flags = (byte) flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Composer) obj).getClass();
        ((Integer) obj2).intValue();
        int changed = ByteUtils.updateFlags(this.mode | 1);
        Renderer.render(this.invoker, this.modeSpec, this.timeMillis, (Composer) obj, changed, this.flags);
        return Unit.a;
    }
}
