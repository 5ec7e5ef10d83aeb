/*
 * Builds the settings screen in layers. SettingsPanel takes eight callbacks, derives share text, a
 * theme label and eight context-bound MenuActionTask callbacks, and hands everything to
 * SettingsRows, which lays out a scaffold with a toolbar and a rows body. MoreMenu draws a
 * separate titled container. Each function follows the same composer protocol: open a restart
 * group, pack per-argument change bits, run the body or skip to the group end, then close the
 * group and register a block holding the arguments so the scope can be called again.
 */
package unnamed;

import android.content.Context;

import com.jalvovia.sytevan.R;

import java.util.List;

public abstract class SocialLinksPanel {
    /**
     * Fixed six-entry list of social links, kept in this order.
     */
    public static final List SOCIAL_LINKS = Clickable.listOf(new SocialLink[] {SocialLink.Feedback, SocialLink.QqGroup, SocialLink.Weibo, SocialLink.Xiaohongshu, SocialLink.Wechat, SocialLink.Website});

    public static final void SettingsPanel(Callback callback, Callback callback2, Callback callback3, Callback callback4, Callback callback5, Callback callback6, Callback callback7, Callback callback8, UiModifier modifier, UiComposer composer, int i, int i2) {
        // getClass throws NullPointerException on null, so each callback must be non-null.
        callback.getClass();
        callback2.getClass();
        callback3.getClass();
        callback4.getClass();
        callback5.getClass();
        callback6.getClass();
        callback7.getClass();
        callback8.getClass();
        composer.startRestartGroup(-809752223);
        // Each argument gets a three-bit slot in dirty: a changed argument sets the higher
        // constant of its pair and an unchanged one the lower, so callback gives 256 if changed
        // and 128 if not.
        int dirty = (composer.changed("") ? 32 : 16) | i | (composer.changedInstance(callback) ? 256 : 128) | (composer.changedInstance(callback2) ? 2048 : 1024) | (composer.changedInstance(callback3) ? 16384 : 8192) | (composer.changedInstance(callback4) ? 131072 : 65536) | (composer.changedInstance(callback5) ? 1048576 : 524288) | (composer.changedInstance(callback6) ? 8388608 : 4194304) | (composer.changedInstance(callback7) ? 67108864 : 33554432) | (composer.changedInstance(callback8) ? 536870912 : 268435456);
        // The modifier is only compared when the caller left bits 1 and 2 of i2 clear; otherwise
        // the caller's bits are kept as given.
        int dirty2 = (i2 & 6) == 0 ? i2 | (composer.changed(modifier) ? 4 : 2) : i2;
        // 306783378 is 2 repeated in each of ten three-bit slots, the pattern when every check
        // picks its lower constant; the body runs unless dirty matches it and the modifier slot
        // reads 2, subject to shouldExecute.
        if (composer.shouldExecute(dirty & 1, (306783379 & dirty) != 306783378 || (dirty2 & 3) != 2)) {
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            // A ShareHolder is created only when rememberedValue returns the EMPTY marker and is
            // reused on later executions.
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            if (remembered == empty) {
                remembered = new ShareHolder();
                composer.updateRememberedValue(remembered);
            }
            ShareHolder shareHolder = (ShareHolder) remembered;
            ShareConfig shareConfig = ShareConfig.INSTANCE;
            String formatted = ShareConfig.current().formatter.format(ShareConfig.current().config);
            String label = ShareConfig.current().config.label;
            // Ordinals 0, 1 and 2 map to the system, light and dark labels; any other ordinal
            // calls AppLogger.unreachable and returns at once.
            int ordinal = AppPrefs.themeMode(context).ordinal();
            int themeRes;
            if (ordinal == 0) {
                themeRes = R.string.theme_option_system;
            } else if (ordinal == 1) {
                themeRes = R.string.theme_option_light;
            } else {
                if (ordinal != 2) {
                    AppLogger.unreachable();
                    return;
                }
                themeRes = R.string.theme_option_dark;
            }
            String themeLabel = StringResources.stringResource(themeRes, composer);
            // Eight MenuActionTask callbacks, modes 3 to 10, are each rebuilt when the context
            // instance changes or nothing is stored yet. rememberedValue takes no key, so these
            // blocks must run in the same order every time for each to read back its own value.
            boolean changed = composer.changedInstance(context);
            Object remembered2 = composer.rememberedValue();
            if (changed || remembered2 == empty) {
                remembered2 = new MenuActionTask(context, (byte) 3);
                composer.updateRememberedValue(remembered2);
            }
            Callback callback9 = (Callback) remembered2;
            boolean changed2 = composer.changedInstance(context);
            Object remembered3 = composer.rememberedValue();
            if (changed2 || remembered3 == empty) {
                remembered3 = new MenuActionTask(context, (byte) 4);
                composer.updateRememberedValue(remembered3);
            }
            Callback callback10 = (Callback) remembered3;
            boolean changed3 = composer.changedInstance(context);
            Object remembered4 = composer.rememberedValue();
            if (changed3 || remembered4 == empty) {
                remembered4 = new MenuActionTask(context, (byte) 5);
                composer.updateRememberedValue(remembered4);
            }
            Callback callback11 = (Callback) remembered4;
            boolean changed4 = composer.changedInstance(context);
            Object remembered5 = composer.rememberedValue();
            if (changed4 || remembered5 == empty) {
                remembered5 = new MenuActionTask(context, (byte) 6);
                composer.updateRememberedValue(remembered5);
            }
            Callback callback12 = (Callback) remembered5;
            boolean changed5 = composer.changedInstance(context);
            Object remembered6 = composer.rememberedValue();
            if (changed5 || remembered6 == empty) {
                remembered6 = new MenuActionTask(context, (byte) 7);
                composer.updateRememberedValue(remembered6);
            }
            Callback callback13 = (Callback) remembered6;
            boolean changed6 = composer.changedInstance(context);
            Object remembered7 = composer.rememberedValue();
            if (changed6 || remembered7 == empty) {
                remembered7 = new MenuActionTask(context, (byte) 8);
                composer.updateRememberedValue(remembered7);
            }
            Callback callback14 = (Callback) remembered7;
            boolean changed7 = composer.changedInstance(context);
            Object remembered8 = composer.rememberedValue();
            if (changed7 || remembered8 == empty) {
                remembered8 = new MenuActionTask(context, (byte) 9);
                composer.updateRememberedValue(remembered8);
            }
            Callback callback15 = (Callback) remembered8;
            boolean changed8 = composer.changedInstance(context);
            Object remembered9 = composer.rememberedValue();
            if (changed8 || remembered9 == empty) {
                remembered9 = new MenuActionTask(context, (byte) 10);
                composer.updateRememberedValue(remembered9);
            }
            Callback callback16 = (Callback) remembered9;
            ComposeLambda primarySlot = ComposableFactory.composableLambda(755100003, new ContentSlot(shareHolder, (byte) 8), composer);
            ComposeLambda hostSlot = ComposableFactory.composableLambda(-1829216446, new ContentSlot(shareHolder, (byte) 7), composer);
            // The shifts move slot bits to the positions SettingsRows uses for the same values:
            // dirty << 12 masked with 458752 moves bits 4 to 6 (the empty-string slot) to 16 to
            // 18, and masked with 3670016 moves callback's bits 7 to 9 to 19 to 21. dirty << 15
            // moves callback2 and callback3 into the callback3 and callback4 slots, since
            // SettingsRows receives callback9 second.
            int shifted12 = dirty << 12;
            int shifted15 = dirty << 15;
            // In the second word, dirty >> 21 masked with 896 moves callback8's bits 28 to 30 down
            // to 7 to 9, its slot as callback16, and dirty2 << 9 masked with 7168 lifts the
            // modifier bits 1 to 3 to 10 to 12.
            SettingsRows(formatted, label, themeLabel, callback, callback9, callback2, callback3, callback4, callback5, callback6, callback7, callback10, callback11, callback12, callback13, callback14, callback15, callback16, callback8, modifier, primarySlot, hostSlot, composer, 27648 | shifted12 & 458752 | shifted12 & 3670016 | shifted15 & 234881024 | shifted15 & 1879048192, (dirty >> 21) & 896 | 221184 | (dirty2 << 9) & 7168);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup may return null; otherwise ContentRenderer keeps every argument,
        // including i and i2, for a later call.
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ContentRenderer(callback, callback2, callback3, callback4, callback5, callback6, callback7, callback8, modifier, i, i2);
        }
    }

    public static final void SettingsRows(String formatted, String label, String themeLabel, Callback callback, Callback callback2, Callback callback3, Callback callback4, Callback callback5, Callback callback6, Callback callback7, Callback callback8, Callback callback9, Callback callback10, Callback callback11, Callback callback12, Callback callback13, Callback callback14, Callback callback15, Callback callback16, UiModifier modifier, ComposeLambda primarySlot, ComposeLambda hostSlot, UiComposer composer, int i, int i2) {
        themeLabel.getClass();
        callback.getClass();
        callback2.getClass();
        callback3.getClass();
        callback4.getClass();
        callback5.getClass();
        callback6.getClass();
        callback7.getClass();
        callback8.getClass();
        callback9.getClass();
        callback10.getClass();
        callback11.getClass();
        callback12.getClass();
        callback13.getClass();
        callback14.getClass();
        callback15.getClass();
        callback16.getClass();
        composer.startRestartGroup(2043972952);
        // Three words carry change bits: dirty for the three strings, an empty string and callback
        // to callback4, dirty1 for callback5 to callback14, and dirty2 for a null check,
        // callback15, callback16 and the modifier. The slots at bits 10 to 15 of dirty come only
        // from i.
        int dirty = i | (composer.changed(formatted) ? 4 : 2) | (composer.changed(label) ? 32 : 16) | (composer.changed(themeLabel) ? 256 : 128) | (composer.changed("") ? 131072 : 65536) | (composer.changedInstance(callback) ? 1048576 : 524288) | (composer.changedInstance(callback2) ? 8388608 : 4194304) | (composer.changedInstance(callback3) ? 67108864 : 33554432) | (composer.changedInstance(callback4) ? 536870912 : 268435456);
        // The two negated tests give the same result as the others: a changed instance still sets
        // the higher constant.
        int dirty1 = (composer.changedInstance(callback5) ? 4 : 2) | (composer.changedInstance(callback6) ? 32 : 16) | (composer.changedInstance(callback7) ? 256 : 128) | (composer.changedInstance(callback8) ? 2048 : 1024) | (composer.changedInstance(callback9) ? 16384 : 8192) | (!composer.changedInstance(callback10) ? 65536 : 131072) | (composer.changedInstance(callback11) ? 1048576 : 524288) | (composer.changedInstance(callback12) ? 8388608 : 4194304) | (!composer.changedInstance(callback13) ? 33554432 : 67108864) | (composer.changedInstance(callback14) ? 536870912 : 268435456);
        int dirty2 = i2 | (composer.changed(null) ? 4 : 2) | (composer.changedInstance(callback15) ? 32 : 16) | (composer.changedInstance(callback16) ? 256 : 128);
        // The modifier is compared only when i2 has no bits in 3072; SettingsPanel always sets one
        // there, so calls from it skip this comparison.
        int dirty3 = (i2 & 3072) == 0 ? dirty2 | (composer.changed(modifier) ? 2048 : 1024) : dirty2;
        // 74899 and 74898 cover the first five three-bit slots of the last word with 2 in each,
        // the same all-unchanged test as for the other two words.
        if (composer.shouldExecute(dirty & 1, (dirty & 306783379) != 306783378 || (dirty1 & 306783379) != 306783378 || (dirty3 & 74899) != 74898)) {
            long backgroundColor = ((SyteVanPalette) composer.consume(ColorsLocal.localPalette)).backgroundColor;
            // The toolbar gets callback2, the rows body gets the background color, the strings,
            // primarySlot and every other callback, and hostSlot goes straight to the scaffold.
            UnitsKt.scaffold(modifier.then(PaddingModifiers.fullSize), ComposableFactory.composableLambda(-448432612, new ToolbarContent(callback2, (byte) 6), composer), null, hostSlot, null, 0, backgroundColor, 0L, null, ComposableFactory.composableLambda(1139268583, new SettingsRowsContent(backgroundColor, primarySlot, callback, formatted, callback3, label, callback4, themeLabel, callback5, callback8, callback6, callback7, callback9, callback10, callback12, callback13, callback11, callback14, callback15, callback16), composer), composer, 805309488, 436);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new SettingsRowsUpdate(formatted, label, themeLabel, callback, callback2, callback3, callback4, callback5, callback6, callback7, callback8, callback9, callback10, callback11, callback12, callback13, callback14, callback15, callback16, modifier, primarySlot, hostSlot, i, i2);
        }
    }

    public static final void MoreMenu(Callback callback, UiComposer composer, int i) {
        composer.startRestartGroup(323765341);
        // A single slot: a changed callback gives 4 and an unchanged one 2, combined with the
        // caller's bits in i.
        int dirty = (composer.changedInstance(callback) ? 4 : 2) | i;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            SyteVanPalette palette = (SyteVanPalette) composer.consume(ColorsLocal.localPalette);
            String title = StringResources.stringResource(R.string.more_title, composer);
            String changelogLabel = StringResources.stringResource(R.string.more_action_changelog, composer);
            ScreenDensity density = (ScreenDensity) composer.consume(Dimens.localDensity);
            TextMeasureEngine measurer = OffsetMath.rememberTextMeasurer(composer);
            ComposableFactory.container(PaddingModifiers.maxSize, null, ComposableFactory.composableLambda(1214231111, new SettingsContent(density, palette, title, measurer, changelogLabel, callback), composer), composer, 3078, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart block is a ToolbarContent in mode 7 holding callback and i, unlike the
            // mode 6 toolbar lambda built in SettingsRows.
            scopeUpdate.block = new ToolbarContent(callback, i, (byte) 7);
        }
    }
}
