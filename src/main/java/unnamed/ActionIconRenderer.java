/*
 * Draws one small icon or text label through a composer, picking what to draw from the variant
 * byte fixed at construction and the tint from the stored palette. invoke treats its two arguments
 * as a Composer and a boxed int of change flags, then runs the same pattern in every branch. It
 * passes two values taken from the flags to the composer's Q check, draws on a true result, and
 * calls skipToGroupEnd on a false one. Every branch returns Unit.INSTANCE.
 */
package unnamed;

import com.jalvovia.sytevan.R;

public final class ActionIconRenderer implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 9 have their own cases, and any other byte,
     * negatives included, uses the default branch.
     */
    public final byte variant;
    public final AppPalette theme;

    /**
     * The palette comes first and the variant second, which is the reverse of the field order.
     */
    public ActionIconRenderer(AppPalette palette, byte b) {
        this.variant = b;
        this.theme = palette;
    }

    @Override
    public final Object invoke(Object composer, Object $changed) {
        byte variant = this.variant;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        Unit unit = Unit.INSTANCE;
        AppPalette palette = this.theme;
        // A non-Composer first argument makes the cast throw ClassCastException. A null second
        // argument makes the Integer unboxing throw NullPointerException.
        switch (variant) {
            case 0:
                Composer composer2 = (Composer) composer;
                int $changed2 = ((Integer) $changed).intValue();
                // Q receives the low flag bit and whether the two low bits differ from 2. For
                // example, $changed 2 gives (0, false) and $changed 3 gives (1, true).
                if (composer2.Q(1 & $changed2, (3 & $changed2) != 2)) {
                    // The close icon is padded by 16. Its tint is the first constant only when
                    // equalsNullSafe finds the palette equal to ColorSchemeDefaults.darkPalette,
                    // and every other palette gets the second constant.
                    IconBlock.render(MetroHelpers.closeIcon(), StringResources.stringResource(R.string.action_close, composer2), ShareDefaults.padding(modifierCompanion, 16.0f), RouteUiKt.equalsNullSafe(palette, ColorSchemeDefaults.darkPalette) ? IconCatalog.shiftBitsUp(4292203480L) : IconCatalog.shiftBitsUp(4282137667L), composer2, 384, 0);
                } else {
                    // This path draws nothing and only moves the composer past this group.
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer3 = (Composer) composer;
                int $changed3 = ((Integer) $changed).intValue();
                if (composer3.Q(1 & $changed3, (3 & $changed3) != 2)) {
                    // Unlike the padded branches, this passes a null modifier with the trailing
                    // arguments 0 and 4, and tints with palette.value.
                    IconBlock.render(MetroHelpers.closeIcon(), StringResources.stringResource(R.string.action_clear, composer3), null, palette.value, composer3, 0, 4);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 2:
                Composer composer4 = (Composer) composer;
                int $changed4 = ((Integer) $changed).intValue();
                if (composer4.Q(1 & $changed4, (3 & $changed4) != 2)) {
                    // Draws the search icon labelled with the common search string.
                    IconBlock.render(CommonUi.getSearchIcon(), StringResources.stringResource(R.string.common_search, composer4), null, palette.value, composer4, 0, 4);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 3:
                Composer composer5 = (Composer) composer;
                int $changed5 = ((Integer) $changed).intValue();
                if (composer5.Q(1 & $changed5, (3 & $changed5) != 2)) {
                    // Variant 3 draws exactly what variant 1 draws.
                    IconBlock.render(MetroHelpers.closeIcon(), StringResources.stringResource(R.string.action_clear, composer5), null, palette.value, composer5, 0, 4);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            case 4:
                Composer composer6 = (Composer) composer;
                int $changed6 = ((Integer) $changed).intValue();
                if (composer6.Q(1 & $changed6, (3 & $changed6) != 2)) {
                    // Draws the same search icon as variant 2 but with the network search string
                    // as its label.
                    IconBlock.render(CommonUi.getSearchIcon(), StringResources.stringResource(R.string.network_search, composer6), null, palette.value, composer6, 0, 4);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            case 5:
                Composer composer7 = (Composer) composer;
                int $changed7 = ((Integer) $changed).intValue();
                if (composer7.Q(1 & $changed7, (3 & $changed7) != 2)) {
                    // This is the only branch that draws text instead of an icon. It shows the
                    // privacy title in palette.topBar and leaves the other optional arguments at
                    // their defaults through the final mask 122.
                    CommonUi.drawLabel(StringResources.stringResource(R.string.privacy_basic_title, composer7), null, palette.topBar, 0L, null, null, null, composer7, 0, 122);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            case 6:
                Composer composer8 = (Composer) composer;
                int $changed8 = ((Integer) $changed).intValue();
                if (composer8.Q(1 & $changed8, (3 & $changed8) != 2)) {
                    // The arrow has no content description, is padded by 20 and is tinted with
                    // palette.routePrimaryText.
                    IconBlock.render(RouteUiKt2.buildArrowRightAltIcon(), null, ShareDefaults.padding(modifierCompanion, 20.0f), palette.routePrimaryText, composer8, 432, 0);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            case 7:
                Composer composer9 = (Composer) composer;
                int $changed9 = ((Integer) $changed).intValue();
                if (composer9.Q(1 & $changed9, (3 & $changed9) != 2)) {
                    IconBlock.render(UiAndProtoUtils.getArrowBackIcon(), StringResources.stringResource(R.string.action_back, composer9), null, palette.value, composer9, 0, 4);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;
            case 8:
                Composer composer10 = (Composer) composer;
                int $changed10 = ((Integer) $changed).intValue();
                if (composer10.Q(1 & $changed10, (3 & $changed10) != 2)) {
                    // Variant 8 draws exactly what variant 6 draws.
                    IconBlock.render(RouteUiKt2.buildArrowRightAltIcon(), null, ShareDefaults.padding(modifierCompanion, 20.0f), palette.routePrimaryText, composer10, 432, 0);
                } else {
                    composer10.skipToGroupEnd();
                }
                return unit;
            case 9:
                Composer composer11 = (Composer) composer;
                int $changed11 = ((Integer) $changed).intValue();
                if (composer11.Q(1 & $changed11, (3 & $changed11) != 2)) {
                    // The close icon is labelled "clear", padded by 18 and tinted with
                    // palette.subtle, a different tint from the other clear icons.
                    IconBlock.render(MetroHelpers.closeIcon(), StringResources.stringResource(R.string.action_clear, composer11), ShareDefaults.padding(modifierCompanion, 18.0f), palette.subtle, composer11, 384, 0);
                } else {
                    composer11.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer12 = (Composer) composer;
                int $changed12 = ((Integer) $changed).intValue();
                // Out-of-range variants draw the same back arrow as variant 7.
                if (composer12.Q(1 & $changed12, (3 & $changed12) != 2)) {
                    IconBlock.render(UiAndProtoUtils.getArrowBackIcon(), StringResources.stringResource(R.string.action_back, composer12), null, palette.value, composer12, 0, 4);
                } else {
                    composer12.skipToGroupEnd();
                }
                return unit;
        }
    }
}
