/*
 * Builds three pieces of a theme picker for a composer, chosen by the variant byte. Each piece
 * captures the current theme and the selection callback. Variant 0 draws a colour item with
 * 16-unit padding and a click handler. Variant 1 puts the variant 2 content inside a card. Any
 * other variant lists every theme option with its label, marks the selected one, and puts dividers
 * between them. Click handlers are kept in composer slots and rebuilt only when their inputs
 * change.
 */
package unnamed;

import com.jalvovia.sytevan.R;

import java.util.Iterator;

public final class ThemeOptionsContent implements TernaryFunction {
    public final byte variant;
    public final ThemeSettings theme;
    public final ActionCallback onSelect;

    public ThemeOptionsContent(ThemeSettings theme, ActionCallback actionCallback, byte b) {
        this.variant = b;
        this.theme = theme;
        this.onSelect = actionCallback;
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3) {
        byte b = this.variant;
        Sentinel empty = ComposerSlots.EMPTY;
        UnitValue unit = UnitValue.INSTANCE;
        ActionCallback actionCallback = this.onSelect;
        ThemeSettings themeSettings = this.theme;
        switch (b) {
            case 0:
                ColorSpec colorSpec = (ColorSpec) obj;
                UiComposer composer = (UiComposer) obj2;
                int changed = (Integer) obj3;
                colorSpec.getClass();
                // When the bits in 6 are both clear, the caller gave no change status, so it is
                // asked of the composer: 4 means changed and 2 means unchanged. The result then
                // decides, together with bit 1, whether the body runs or the group is skipped.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(colorSpec) ? 4 : 2;
                }
                if (composer.shouldRun(changed & 1, (changed & 19) != 18)) {
                    EdgePadding padding = new EdgePadding(16.0f, 16.0f, 16.0f, 16.0f);
                    boolean zF = composer.changedInt(themeSettings.ordinal()) | composer.changed(actionCallback);
                    Object objL = composer.nextSlot();
                    // The slot's handler is reused unless the theme ordinal or the callback
                    // changed, or the slot is empty as it is on the first pass.
                    if (zF || objL == empty) {
                        objL = new ThemeClick(themeSettings, actionCallback, (byte) 7);
                        composer.storeSlot(objL);
                    }
                    TimestampUtil.render(colorSpec, null, padding, null, null, null, false, null, (ActionCallback) objL, composer, changed & 14 | 384, 506);
                } else {
                    composer.skipGroup();
                }
                return unit;
            case 1:
                RowItemScope itemScope = (RowItemScope) obj;
                UiComposer composer2 = (UiComposer) obj2;
                int changed2 = (Integer) obj3;
                itemScope.getClass();
                if (composer2.shouldRun(changed2 & 1, (changed2 & 17) != 16)) {
                    // Builds a new instance with variant 2 and the same theme and callback, so the
                    // card shows the option list below.
                    SizeModifiers.card(ComposableLambdas.lambda(-158679945, new ThemeOptionsContent(themeSettings, actionCallback, (byte) 2), composer2), composer2, 6);
                } else {
                    composer2.skipGroup();
                }
                return unit;
            default:
                ColumnBlockScope columnScope = (ColumnBlockScope) obj;
                UiComposer composer3 = (UiComposer) obj2;
                int changed3 = (Integer) obj3;
                columnScope.getClass();
                if (composer3.shouldRun(changed3 & 1, (changed3 & 17) != 16)) {
                    ThemeSettings.Companion.getClass();
                    Iterator it = ThemeSettings.ALL.iterator();
                    int i = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int i2 = i + 1;
                        // i becomes negative only after counting past Integer.MAX_VALUE, and then
                        // the overflow helper throws.
                        if (i < 0) {
                            IndexOverflow.throwIndexOverflow();
                            throw null;
                        }
                        ThemeSettings themeSettings2 = (ThemeSettings) next;
                        themeSettings2.getClass();
                        int iOrdinal = themeSettings2.ordinal();
                        // Ordinal 0 uses the system label, 1 the light label and 2 the dark label.
                        // For any other ordinal, noBranch is called and apply returns null.
                        int i3 = R.string.theme_option_system;
                        if (iOrdinal != 0) {
                            if (iOrdinal == 1) {
                                i3 = R.string.theme_option_light;
                            } else {
                                if (iOrdinal != 2) {
                                    AppLogger.noBranch();
                                    return null;
                                }
                                i3 = R.string.theme_option_dark;
                            }
                        }
                        String strR = StringResources.load(i3, composer3);
                        // Marks the row as selected when it is the current theme instance.
                        boolean z = themeSettings2 == themeSettings;
                        // The row handler is keyed on the row's ordinal, the current theme's
                        // ordinal and the callback, so changing the selected theme rebuilds it for
                        // every row.
                        boolean zF2 = composer3.changedInt(themeSettings2.ordinal()) | composer3.changedInt(themeSettings.ordinal()) | composer3.changed(actionCallback);
                        Object objL2 = composer3.nextSlot();
                        if (zF2 || objL2 == empty) {
                            objL2 = new TaskRunner2(themeSettings2, themeSettings, actionCallback, (byte) 17);
                            composer3.storeSlot(objL2);
                        }
                        SizeModifiers.optionRow(strR, z, (Callback) objL2, composer3, 0);
                        ThemeSettings.Companion.getClass();
                        // A divider follows every option except the last one
                        if (i != IndexOverflow.lastIndex(ThemeSettings.ALL)) {
                            // Each branch opens and closes a group with its own key; the last
                            // option gets an empty group.
                            composer3.startGroup(1120036646);
                            SizeModifiers.divider(0, composer3);
                            composer3.endGroup(false);
                        } else {
                            composer3.startGroup(1120119292);
                            composer3.endGroup(false);
                        }
                        i = i2;
                    }
                } else {
                    composer3.skipGroup();
                }
                return unit;
        }
    }
}
