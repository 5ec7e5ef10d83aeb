/*
 * Composable body that draws one icon, loaded from the destination's iconRes, with the stored
 * label, or skips its group when the composer reports no work. Both branches of invoke perform
 * identical steps, so the $id value does not change the output.
 */
package unnamed;

public final class ContentLambda5 implements SuspendFunction2 {
    public final ScreenTitle destination;
    public final String label;
    public final byte $id;

    public ContentLambda5(ScreenTitle destination, String label, byte b) {
        this.$id = b;
        this.destination = destination;
        this.label = label;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        byte b = this.$id;
        ScreenTitle dest = this.destination;
        if (b != 0) {
            Composer comp = (Composer)p1;
            int p2m = (Integer) p2;
            // Passes bit 0 of the flags and whether their low two bits differ from 2. For example,
            // p2=2 passes 0 and false, and p2=3 passes 1 and true.
            if (comp.shouldExecute(p2m & 1, (p2m & 3) != 2)) {
                DispatchTarget.drawIcon(OffsetMath.loadIcon(dest.iconRes, 0, comp), this.label, null, 0L, comp, 8, 12);
            } else {
                comp.skipToGroupEnd();
            }
            return unit;
        }

        Composer comp= (Composer) p1;
        int p2m = (int) p2;
        if (comp.shouldExecute(p2m & 1, (p2m & 3) != 2)) {
            DispatchTarget.drawIcon(OffsetMath.loadIcon(dest.iconRes, 0, comp), this.label, null, 0L, comp, 8, 12);
        } else {
            comp.skipToGroupEnd();
        }
        return unit;

    }
}
