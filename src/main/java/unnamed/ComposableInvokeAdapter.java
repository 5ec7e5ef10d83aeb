/*
 * Captures the arguments for one Button.render call and replays them when invoked with a Composer.
 * The second invoke argument is only checked as a non-null Integer. The stored flags are passed
 * with bit 1 set, through ComposeUtils.updateChangedFlags.
 */
package unnamed;

public final class ComposableInvokeAdapter implements SuspendFunction {
    public final ScreenTitle scope;
    public final ComposeFunction1 callback;
    public final boolean enabled;
    public final long timeoutMillis;
    public final Modifier content;
    public final int flags;

    public ComposableInvokeAdapter(ScreenTitle scope, ComposeFunction1 callback, boolean enabled, long timeoutMillis, Modifier content, int i) {
        this.scope = scope;
        this.callback = callback;
        this.enabled = enabled;
        this.timeoutMillis = timeoutMillis;
        this.content = content;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        Button.render(this.scope, this.callback, this.enabled, this.timeoutMillis, this.content, composer, ComposeUtils.updateChangedFlags(this.flags | 1));
        return Unit.instance;
    }
}
