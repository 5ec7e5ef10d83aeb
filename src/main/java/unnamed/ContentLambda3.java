/*
 * Composable lambda that stores every argument of a ToggleRow call and replays them with the
 * supplied composer each time it is invoked. The captured changed flags get their lowest bit set
 * before they go through updateChangedFlags, and the mask is passed on as stored.
 */
package unnamed;

public final class ContentLambda3 implements SuspendFunction2
{
    public final int $$changed;
    public final Callback $color$delegate;
    public final ColorSpec $dividerColor$delegate;
    public final boolean $enabled;
    public final boolean $isLight;
    public final byte $mask;

    public ContentLambda3(final boolean enabled, final boolean isLight, final Callback color, final ColorSpec dividerColor, final int changed, final int mask) {
        this.$enabled = enabled;
        this.$isLight = isLight;
        this.$color$delegate = color;
        this.$dividerColor$delegate = dividerColor;
        this.$$changed = changed;
        // Only the low eight bits of mask are kept, so 0x1FF is stored as -1 and passed to
        // ToggleRow as -1.
        this.$mask = (byte) mask;
    }

    @Override
    public final Object invoke(final Object composer, final Object n) {
        final Composer composer2 = (Composer)composer;
        ((Integer)n).getClass();
        ComposeUiKt.ToggleRow(this.$enabled, this.$isLight, this.$color$delegate, this.$dividerColor$delegate, composer2, ByteUtils.updateChangedFlags(this.$$changed | 0x1), this.$mask);
        return Unit.INSTANCE;
    }
}
