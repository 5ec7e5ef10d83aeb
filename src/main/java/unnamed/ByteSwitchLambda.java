/*
 * Composable lambda that chooses a composable by kind. Kind 0 renders IndexedContent, and every
 * other kind renders IndexedItem. Both get the captured value and the changed flags derived from
 * 1, and Unit is returned.
 */
package unnamed;

public final class ByteSwitchLambda
implements SuspendFunction2 {
    public final byte kind;
    public final int value;

    public ByteSwitchLambda(int value, int unused, byte kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composer, Object n) {
        byte by = this.kind;
        Unit unit = Unit.INSTANCE;
        int n2 = this.value;
        Composer composer2 = (Composer)composer;
        ((Integer)n).getClass();
        switch (by) {
            default: {
                ComposeUiKt.IndexedItem(n2, ByteUtils.updateChangedFlags(1), composer2);
                return unit;
            }
            // Case 0 leaves the switch and falls through to the IndexedContent call below.
            case 0: 
        }
        IndexedContentKt.IndexedContent(n2, ByteUtils.updateChangedFlags(1), composer2);
        return unit;
    }
}
