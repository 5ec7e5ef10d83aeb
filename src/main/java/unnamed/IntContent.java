/*
 * Restart body for a ColorSpec-based composable. Each invoke calls one of several render functions
 * chosen by $t, passing the composer and a change mask derived from the stored int. The incoming
 * flags are only null-checked.
 */
package unnamed;

public final class IntContent implements SuspendFunction2 {
    public final int $$changed;
    public final ColorSpec $trip;
    public final byte $t;

    public IntContent(int targetId, ColorSpec trip, int composer, byte kind) {
        this.$t = kind;
        this.$$changed = targetId;
        this.$trip = trip;
    }

    public IntContent(ColorSpec trip, int flags, byte kind) {
        this.$t = kind;
        this.$trip = trip;
        this.$$changed = flags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        byte t = this.$t;
        Unit result = Unit.INSTANCE;
        ColorSpec trip = this.$trip;
        int changedValue = this.$$changed;
        Composer c = (Composer) composer;
        ((Integer) flags).getClass();
        // Kinds 0 and 3 to 5, and any other byte, treat the stored int as the caller's change mask
        // and set bit 0 before converting it. Kinds 1 and 2 pass it as a data argument with mask
        // changedFlags(1).
        switch (t) {
            case 0:
                ContentRenderers.render(trip, c, ByteUtils.changedFlags(changedValue | 1));
                break;
            case 1:
                RouteUiKt2.renderDurationText(changedValue, ByteUtils.changedFlags(1), c, trip);
                break;
            case 2:
                ComposeFactory.renderContent(changedValue, ByteUtils.changedFlags(1), c, trip);
                break;
            case 3:
                Coroutines.renderSection(trip, c, ByteUtils.changedFlags(changedValue | 1));
                break;
            case 4:
                ComposableLambdas.renderItem(trip, c, ByteUtils.changedFlags(changedValue | 1));
                break;
            case 5:
                RouteUiKt.LoadingIndicator(trip, c, ByteUtils.changedFlags(changedValue | 1));
                break;
            // Any kind not listed above, such as 6, renders the unavailable message.
            default:
                RouteUiKt.TripUnavailable(trip, c, ByteUtils.changedFlags(changedValue | 1));
                break;
        }
        return result;
    }
}
