/*
 * Holds nine values captured at construction and, each time it is invoked with a Composer and an
 * Integer, passes them all to TimestampUtil.render with that Composer, then returns Unit.
 */
package unnamed;

public final class ActionInvoker2 implements SuspendFunction2 {

    public final ColorSpec layoutScope;
    public final MetroPlanStore measurePolicy;
    public final Density density;
    public final NestedScrollDispatcher flowState;
    public final Arrangement renderer;
    public final FloatAnimator keyboardSettings;
    public final boolean clipToBounds;
    public final FocusManager focusManager;
    public final ActionCallback textStyle;

    public ActionInvoker2(ColorSpec composeFunction2, MetroPlanStore measurePolicy, Density density, NestedScrollDispatcher flowState, Arrangement alignment, FloatAnimator keyboardView, boolean clipToBounds, FocusManager focusManager, ActionCallback textStyle, int changed) {
        this.layoutScope = composeFunction2;
        this.measurePolicy = measurePolicy;
        this.density = density;
        this.flowState = flowState;
        this.renderer = alignment;
        this.keyboardSettings = keyboardView;
        this.clipToBounds = clipToBounds;
        this.focusManager = focusManager;
        this.textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer; anything else fails the
        // cast with ClassCastException.
        Composer composerObj = (Composer) obj;
        int param = ((Integer) obj2).intValue();
        // The flags handed to render come from ByteUtils.updateFlags(1), not from the integer
        // argument.
        int markerRecomposition = ByteUtils.updateFlags(1);
        TimestampUtil.render(this.layoutScope, this.measurePolicy, this.density, this.flowState, this.renderer, this.keyboardSettings, this.clipToBounds, this.focusManager, this.textStyle, composerObj, markerRecomposition);
        return Unit.INSTANCE;
    }
}
