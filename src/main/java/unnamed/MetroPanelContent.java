/*
 * Draws one of three Compose panel bodies as a three-argument composable function, chosen by
 * variant. Variant 0 wraps a bottom-sheet section around a nested variant-1 instance that gets the
 * same timetable, index, callback and flags. Variant 1 shows the timetable or, failing that, a
 * loading view, load-failed text or unavailable text. Any other variant shows a loading indicator,
 * a failure message or a list. The list constructor fixes variant 2 and reuses the data and extra
 * fields for the list and provider.
 */
package unnamed;

import com.jalvovia.sytevan.R;

import java.util.List;

public final class MetroPanelContent implements ComposeFunction3 {
    public final byte variant;
    public final Object data;
    public final Object extra;
    public final ComposeFunction1 callback;
    public final boolean loading;
    public final boolean failed;

    /**
     * Always sets variant 2, which reaches the default branch of d.
     */
    public MetroPanelContent(boolean loading, boolean failed, List list, ProviderInfo2 providerInfo2, ComposeFunction1 composeFunction1) {
        this.variant = 2;
        this.loading = loading;
        this.failed = failed;
        this.data = list;
        this.extra = providerInfo2;
        this.callback = composeFunction1;
    }

    public MetroPanelContent(yf4 timetable, Integer num, ComposeFunction1 composeFunction1, boolean loading, boolean failed, byte variant) {
        this.variant = variant;
        this.data = timetable;
        this.extra = num;
        this.callback = composeFunction1;
        this.loading = loading;
        this.failed = failed;
    }

    @Override
    public final Object d(Object p1, Object p2, Object p3) {
        Unit unit = Unit.a;
        Object extra = this.extra;
        Object data = this.data;
        switch (this.variant) {
            case 0:
                a33 paddingValues = (a33) p1;
                Composer composer = (Composer) p2;
                int intValue = (Integer) p3;
                // Fills in the change field for the first argument when its low two bits are 0: 4
                // when composer.f returns true, 2 otherwise.
                if ((intValue & 6) == 0) {
                    intValue |= composer.f(paddingValues) ? 4 : 2;
                }
                // Q gets bit 0 and whether the bits masked by 0x13 differ from 18. For example, a
                // mask value of 18 passes false. When Q returns false, T() is called and nothing
                // is drawn.
                if (composer.Q(intValue & 1, (intValue & 0x13) != 18)) {
                    // The nested body is a new variant-1 instance wrapped by ComposableFactory.a0
                    // under a fixed key, so it sees this instance's data, extra, callback and
                    // flags.
                    RouteUiKt2.renderBottomSheetSection(SizeModifiers.L(PaddingModifiers.c, paddingValues), 0.0f, ComposableFactory.a0(1757481190, new MetroPanelContent((yf4) data, (Integer) extra, this.callback, this.loading, this.failed, (byte) 1), composer), composer, 384, 2);
                    return unit;
                } else {
                    composer.T();
                    return unit;
                }
            case 1:
                yf4 timetable = (yf4) data;
                Integer selectedIndex = (Integer) extra;
                Modifier modifier = (Modifier) p1;
                Composer composer2 = (Composer) p2;
                int intValue2 = (Integer) p3;
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer2.f(modifier) ? 4 : 2;
                }
                if (!composer2.Q(intValue2 & 1, (intValue2 & 0x13) != 18)) {
                    composer2.T();
                    return unit;
                }
                // Priority order: a non-null timetable wins even while loading or failed, and
                // loading wins over failed. When none holds, the unavailable text is shown. Each
                // branch opens its own keyed group with Z and closes it with q(false).
                if (timetable != null) {
                    composer2.Z(1017278973);
                    // (intValue2 << 9) & 7168 moves the modifier's change field from the bits 2,
                    // 4, 8 to 1024, 2048, 4096, where u expects its fourth argument. For example,
                    // 4 becomes 2048.
                    ComposableFactory.u(timetable, selectedIndex, this.callback, modifier, composer2, (intValue2 << 9) & 7168);
                    composer2.q(false);
                    return unit;
                } else if (loading) {
                    composer2.Z(1017287673);
                    ComposableFactory.x(modifier, composer2, intValue2 & 14);
                    composer2.q(false);
                    return unit;
                } else if (failed) {
                    composer2.Z(1017290422);
                    // (intValue2 << 3) & 112 moves the same field to the bits 16, 32, 64 that t
                    // expects. For example, 2 becomes 16.
                    ComposableFactory.t((intValue2 << 3) & 112, composer2, modifier, JourneyUtil.R(R.string.timetable_load_failed, composer2));
                    composer2.q(false);
                    return unit;
                } else {
                    composer2.Z(1017296886);
                    ComposableFactory.t((intValue2 << 3) & 112, composer2, modifier, JourneyUtil.R(R.string.timetable_unavailable, composer2));
                    composer2.q(false);
                    return unit;
                }
            default:
                List list = (List) data;
                ProviderInfo2 providerInfo2 = (ProviderInfo2) extra;
                Modifier modifier2 = (Modifier) p1;
                Composer composer3 = (Composer) p2;
                int intValue3 = (Integer) p3;
                if ((intValue3 & 6) == 0) {
                    intValue3 |= composer3.f(modifier2) ? 4 : 2;
                }
                if (composer3.Q(intValue3 & 1, (intValue3 & 0x13) != 18)) {
                    if (loading) {
                        // Sets up a node inline between c0 and q(true). The branch on composer.S
                        // calls k or l0, then the U calls write the value, the local map, the key
                        // hash and the resolved modifier. The indicator is drawn inside, then
                        // q(true) closes the node and q(false) closes the group.
                        composer3.Z(-596909253);
                        ComposeValue composeValue = ComposeHelper.c(Colors.t, false);
                        int hashCode = Long.hashCode(composer3.T);
                        CompositionLocalRef compositionLocalRef = composer3.l();
                        Modifier resolveModifierWithKey = ComposeLayout.resolveModifierWithKey(composer3, modifier2);
                        ComposeCompanion.c.getClass();
                        composer3.c0();
                        if (composer3.S) {
                            composer3.k(EffectKeys.g0);
                        } else {
                            composer3.l0();
                        }
                        ComposeUtils.U(ComposeKeys.w, composer3, composeValue);
                        ComposeUtils.U(ComposeKeys.v, composer3, compositionLocalRef);
                        ComposeUtils.U(ComposeKeys.x, composer3, Integer.valueOf(hashCode));
                        ComposeUtils.S(composer3);
                        ComposeUtils.U(ComposeKeys.u, composer3, resolveModifierWithKey);
                        LoadingIndicators.animateIndicator(null, 0L, 0.0f, 0L, 0, 0.0f, composer3, 0, 63);
                        composer3.q(true);
                        composer3.q(false);
                        return unit;
                    } else if (failed) {
                        composer3.Z(-596902056);
                        ModifierUtils.L(JourneyUtil.R(R.string.common_content_load_failed, composer3), modifier2, composer3, (intValue3 << 3) & 112, 0);
                        composer3.q(false);
                        return unit;
                    } else {
                        composer3.Z(-596895851);
                        // The ActionDispatcher is cached in the composer. It is rebuilt and stored
                        // with i0 only when the list, the provider's ordinal or the callback
                        // changed, or when nothing is cached yet (ComposeLocals.a). Otherwise the
                        // cached one is reused.
                        boolean changed = composer3.h(list) | composer3.d(providerInfo2.ordinal());
                        ComposeFunction1 composeFunction1 = this.callback;
                        boolean changedAny = changed | composer3.f(composeFunction1);
                        Object cached = composer3.L();
                        if (changedAny || cached == ComposeLocals.a) {
                            ActionDispatcher actionDispatcher = new ActionDispatcher((byte) 14, list, providerInfo2, composeFunction1, false);
                            composer3.i0(actionDispatcher);
                            cached = actionDispatcher;
                        }
                        TimestampUtil.a(modifier2, null, null, null, null, null, false, null, (ComposeFunction1) cached, composer3, intValue3 & 14, 510);
                        composer3.q(false);
                        return unit;
                    }
                } else {
                    composer3.T();
                    return unit;
                }
        }
    }
}
