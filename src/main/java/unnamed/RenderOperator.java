/*
 * Composable callback that draws an indicator at the captured start coordinates with the captured
 * options, passing flags from ByteUtils.updateChangedFlags(439). The integer argument is only
 * null-checked, and Unit is returned.
 */
package unnamed;

public final class RenderOperator implements SuspendFunction2 {

    public final float startX;
    public final float startY;
    public final ComposableLambda options;

    public RenderOperator(float startX, float startY, ComposableLambda options, int unused) {
        this.startX = startX;
        this.startY = startY;
        this.options = options;
    }

    @Override
    public final Object apply(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        int i = ByteUtils.updateChangedFlags(439);
        IndicatorComposables.drawIndicator(startX, startY, options, composer, i);
        return Unit.INSTANCE;
    }
}
