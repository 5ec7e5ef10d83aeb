/*
 * Composable body whose kind byte $t picks one of three jobs. Kind 0 places a bottom-sheet section
 * aligned in a box. Kind 1 fills that section with a loading indicator, an unavailable message or
 * the trip's colour bar. Kind 2 draws the trip header. Kind 0 remembers a kind-1 instance under a
 * fixed key, so the two share the same trip and loading flag.
 */
package unnamed;

public final class ContentLambda4 implements TernaryFunction {
    public final boolean $isLoading;
    public final ResolvedTripDetail $trip;
    public final byte $t;

    /**
     * Shortcut for kind 2, the header body.
     */
    public ContentLambda4(ResolvedTripDetail trip, boolean isLoading) {
        this.$t = 2;
        this.$isLoading = isLoading;
        this.$trip = trip;
    }

    public ContentLambda4(boolean isLoading, ResolvedTripDetail trip, byte kind) {
        this.$t = kind;
        this.$isLoading = isLoading;
        this.$trip = trip;
    }

    @Override
    public final Object apply(Object receiver1, Object receiver2, Object flags) {
        byte t = this.$t;
        Unit result = Unit.INSTANCE;
        ResolvedTripDetail trip = this.$trip;
        boolean isLoading = this.$isLoading;
        Composer composer;
        int flags2;
        switch (t) {
            case 0:
                BoxScope scope = (BoxScope) receiver1;
                composer = (Composer) receiver2;
                flags2 = (Integer) flags;
                scope.getClass();
                // When the caller passed no change state for the scope, the composer is asked and
                // 4 (changed) or 2 (unchanged) is recorded.
                if ((flags2 & 6) == 0) {
                    if (composer.changed(scope)) flags2 |= 4;
                    else flags2 |= 2;
                }
                // Skipping is only possible when the masked bits equal 18, that is bit 16 and the
                // unchanged bit 2 set with bit 1 clear.
                if (composer.shouldExecute((flags2 & 1), ((flags2 & 19) != 18))) {
                    RouteUiKt2.renderBottomSheetSection(SizeModifiers.alignedIn(ShareDefaults.DEFAULT, scope), 0.0F, ComposableLambdas.rememberLambda(64375686, new ContentLambda4(isLoading, trip, (byte) 1), composer), composer, 384, 2);
                } else composer.skipToGroupEnd();
                break;
            case 1:
                ColorSpec spec = (ColorSpec) receiver1;
                composer = (Composer) receiver2;
                flags2 = (Integer) flags;
                spec.getClass();
                if ((flags2 & 6) == 0) {
                    if (composer.changed(spec)) flags2 |= 4;
                    else flags2 |= 2;
                }
                if (composer.shouldExecute((flags2 & 1), ((flags2 & 19) != 18))) {
                    if (isLoading) {
                        // Each branch opens a replace group with its own key, so switching between
                        // loading, unavailable and loaded swaps the group's content instead of
                        // reusing it.
                        composer.startReplaceGroup(1735494291);
                        RouteUiKt.LoadingIndicator(spec, composer, flags2 & 14);
                        composer.endGroup(false);
                    } else if (trip == null) {
                        composer.startReplaceGroup(1735496919);
                        RouteUiKt.TripUnavailable(spec, composer, flags2 & 14);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(1735499363);
                        // Shifts the spec's change bits up three places into the second parameter
                        // slot and sets 8; for flags2 = 4 this passes 40.
                        RouteUiKt.RouteColorBar(trip, spec, composer, ((flags2 << 3) & 112) | 8);
                        composer.endGroup(false);
                    }
                } else composer.skipToGroupEnd();
                break;
            case 2:
                ItemScope scope2 = (ItemScope) receiver1;
                composer = (Composer) receiver2;
                flags2 = (Integer) flags;
                scope2.getClass();
                if (!composer.shouldExecute((flags2 & 1), ((flags2 & 17) != 16))) {
                    composer.skipToGroupEnd();
                    break;
                }

                Modifier modifier2 = SizeModifiers.padding(ModifierCompanion.INSTANCE, 0.0F, 16.0F, 0.0F, 8.0F, 5);
                // Reads trip.summary, so this kind needs a non-null trip.
                RouteUiKt.TripHeader(trip.summary, isLoading, modifier2, composer, 0);
                break;
        }
        return result;
    }
}
