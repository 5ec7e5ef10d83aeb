/*
 * Captures every argument of one ComposableFactory.b call so the call can be replayed later as a
 * two-argument function given a Composer. f forwards the captured fields unchanged, except for the
 * two int masks and the expanded flag.
 */
package unnamed;

public final class ComposableWrapper implements SuspendFunction
{
    public final PlanSnapshot navigator;
    public final ComposeFunction1 header;
    public final Modifier density;
    public final lp4 listState;
    public final w25 scrollState;
    public final ComposeFunction1 footer;
    public final lp2 theme;
    public final wb4 callbacks;
    public final boolean enabled;
    public final int count;
    public final boolean expanded;
    public final RouteMap shape;
    public final cu1 colors;
    public final boolean visible;
    public final ComposeLambda modifierData;
    public final int flags;
    public final int changedBits;

    public ComposableWrapper(
            PlanSnapshot navigator, ComposeFunction1 header, Modifier density,
            lp4 listState, w25 scrollState, ComposeFunction1 footer, lp2 theme,
            wb4 callbacks, boolean enabled, int count, int expanded, RouteMap shape,
            cu1 colors, boolean visible, ComposeLambda modifierData, int flags, int changedBits) {
        this.navigator = navigator;
        this.header = header;
        this.density = density;
        this.listState = listState;
        this.scrollState = scrollState;
        this.footer = footer;
        this.theme = theme;
        this.callbacks = callbacks;
        this.enabled = enabled;
        this.count = count;
        // expanded arrives as an int and is stored as a boolean, and f turns it back into 1 or 0.
        // Any nonzero input therefore replays as 1.
        this.expanded = expanded != 0;
        this.shape = shape;
        this.colors = colors;
        this.visible = visible;
        this.modifierData = modifierData;
        this.flags = flags;
        this.changedBits = changedBits;
    }

    @Override
    public final Object f(final Object o, final Object o2) {
        // The second argument is ignored and the first must be a Composer. flags has bit 0x1
        // forced on before ComposeUtils.Y, so flags 6 is passed as Y(7). changedBits goes through
        // Y as it is.
        ComposableFactory.b(this.navigator, this.header, this.density, this.listState, this.scrollState, this.footer, this.theme, this.callbacks, this.enabled, this.count, this.expanded ? 1 : 0, this.shape, this.colors, this.visible, this.modifierData, (Composer)o, ComposeUtils.Y(this.flags | 0x1), ComposeUtils.Y(this.changedBits));
        return Unit.a;
    }
}
