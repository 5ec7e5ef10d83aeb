/*
 * Restart lambda that calls routeText again with the captured text, callback, modifier, seed and
 * enabled flag when invoked with a composer.
 */
package unnamed;

public final class RouteTextContent implements SuspendFunction2 {
    public final String text;
    public final Callable modifier;
    public final Modifier style;
    public final long seed;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;

    public RouteTextContent(String str, Callable callable, Modifier modifier, long j, boolean z, int i, int i2) {
        this.text = str;
        this.modifier = callable;
        this.style = modifier;
        this.seed = j;
        this.enabled = z;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 1 is set on the captured changed flags before they go through updateFlags. The
        // default flags are passed unchanged, and the second argument is only checked for null.
        RouteTextComposables.routeText(this.text, this.modifier, this.style, this.seed, this.enabled, composer, ComposeUtils.updateFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
