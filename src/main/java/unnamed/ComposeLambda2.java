/*
 * Composable lambda that re-invokes one of two render functions with its captured navigation,
 * enabled flag, callback and changed flags. A kind of 0 selects IconCatalog.render; any other kind
 * selects RectHelper.render. The composer argument is passed straight through.
 */
package unnamed;

public final class ComposeLambda2 implements BinaryFunction {
    public ComposeLambda2(Navigation navigation, boolean enabled, ActionCallback callback, int changedFlags, byte kind) {
        this.kind = kind;
        this.navigation = navigation;
        this.enabled = enabled;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    public final Navigation navigation;
    public final boolean enabled;
    public final ActionCallback callback;
    public final int changedFlags;
    public final byte kind;

    @Override
    public final Object apply(Object composable, Object integer) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int changedFlags = this.changedFlags;
        final ActionCallback callback = this.callback;
        boolean enabled = this.enabled;
        Navigation navigation = this.navigation;
        // The first argument must be a Composer and the second an Integer, or the casts throw
        // ClassCastException.
        final Composer composer = (Composer) composable;
        ((Integer) integer).intValue();
        switch (kind) {
            case 0:
                // The lowest bit is forced on before ByteUtils.updateFlags. For example,
                // changedFlags 6 becomes 7. Both branches transform the flags in the same way.
                int updatedFlags = ByteUtils.updateFlags(changedFlags | 1);
                IconCatalog.render(navigation, enabled, callback, composer, updatedFlags);
                return unit;
            default:
                int otherUpdatedFlags = ByteUtils.updateFlags(changedFlags | 1);
                RectHelper.render(navigation, enabled, callback, composer, otherUpdatedFlags);
                return unit;
        }
    }
}
