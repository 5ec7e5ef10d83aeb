/*
 * Builds a share control around an image that is loaded for a key string. ShareButton keeps its
 * state in remembered composer slots: an image state filled by a coroutine effect keyed on the
 * key, a flag state shared by the load task and a callback, and a second flag that resets whenever
 * the image value changes. It turns these into callbacks and passes them, with plain values read
 * from the states, to ShareButtonContent, which renders a padded card. ShowShareDialogEffect
 * separately turns an image and two callbacks into one remembered dispatcher for a badge. Each
 * function registers a restart scope that carries its own arguments.
 */
package unnamed;

import android.content.Context;

import com.jalvovia.sytevan.R;

public abstract class ActionButtonsKt {
    /**
     * string goes to both the card header lambda and the share launcher, str keys the image load,
     * and callable is passed to the content unchanged. The three getClass calls throw on null
     * arguments before any composer group is opened.
     */
    public static final void ShareButton(String string, final String str, final Callable callable, Modifier modifier, Composer composer, final int i) {
        string.getClass();
        str.getClass();
        callable.getClass();
        composer.startRestartGroup(197108113);
        // Each argument adds one of two bits: the higher one when the composer reports it changed
        // (4, 32, 256) and the lower one otherwise (2, 16, 128). They are ORed onto the caller's
        // flags in i, and later checks such as i3 == 32 read them back.
        int i2 = i | (composer.changed(string) ? 4 : 2) | (composer.changed(str) ? 32 : 16) | (composer.changedInstance(callable) ? 256 : 128);
        // The body runs unless the masked flags match the all-unchanged pattern; in that case
        // skipToGroupEnd keeps the output of the previous pass.
        if (composer.shouldExecute(i2 & 1, (i2 & 1171) != 1170)) {
            Context context = (Context) composer.consume(LocalContextKey.LocalContext);
            // Each rememberedValue call reads the next slot in order, and EMPTY means the slot was
            // never filled. Every remember block below must therefore run in the same order on
            // every pass, or later reads get the wrong cached object.
            Object objRememberedValue = composer.rememberedValue();
            ComposeKey empty = ComposeLocals.EMPTY;
            if (objRememberedValue == empty) {
                objRememberedValue = new ShareHolder();
                composer.updateRememberedValue(objRememberedValue);
            }
            final ShareHolder shareHolder = (ShareHolder) objRememberedValue;
            Object objRememberedValue2 = composer.rememberedValue();
            if (objRememberedValue2 == empty) {
                // The scope is created once and reused on every later pass.
                objRememberedValue2 = RouteUiKt.rememberCoroutineContext(composer);
                composer.updateRememberedValue(objRememberedValue2);
            }
            CoroutineScope coroutineScope = (CoroutineScope) objRememberedValue2;
            String string3 = JourneyUtil.getString(R.string.common_action_failed, composer);
            boolean zChanged = composer.changedInstance(coroutineScope);
            Object objRememberedValue3 = composer.rememberedValue();
            // The dispatcher holds the scope and the share holder, so it is rebuilt only when the
            // scope instance changes. The holder itself never changes, because its slot is filled
            // once.
            if (zChanged || objRememberedValue3 == empty) {
                objRememberedValue3 = new StringActionDispatcher(coroutineScope, shareHolder, (byte) 2);
                composer.updateRememberedValue(objRememberedValue3);
            }
            final ComposeFunction1 composeFunction1 = (ComposeFunction1) objRememberedValue3;
            Object objRememberedValue4 = composer.rememberedValue();
            if (objRememberedValue4 == empty) {
                objRememberedValue4 = ResultUtil.mutableStateOf(null);
                composer.updateRememberedValue(objRememberedValue4);
            }
            LazyHolder lazyHolder = (LazyHolder) objRememberedValue4;
            Object objRememberedValue5 = composer.rememberedValue();
            if (objRememberedValue5 == empty) {
                objRememberedValue5 = ResultUtil.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(objRememberedValue5);
            }
            LazyHolder lazyHolder2 = (LazyHolder) objRememberedValue5;
            // This flag is recreated as false whenever the image value differs from the last pass.
            // For example, when the load task stores a new image, the flag starts over at false.
            boolean zChanged2 = composer.changed((MetroPlanImage) lazyHolder.getValue());
            Object objRememberedValue6 = composer.rememberedValue();
            if (zChanged2 || objRememberedValue6 == empty) {
                objRememberedValue6 = ResultUtil.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(objRememberedValue6);
            }
            LazyHolder lazyHolder3 = (LazyHolder) objRememberedValue6;
            boolean zChanged3 = composer.changedInstance(context);
            int i3 = i2 & 112;
            // i3 == 32 means str was flagged as changed in i2, so the ListState lambda is rebuilt
            // for a new key or a new context.
            boolean z = zChanged3 | i3 == 32;
            Object objRememberedValue7 = composer.rememberedValue();
            if (z || objRememberedValue7 == empty) {
                objRememberedValue7 = new ListState(context, str, (byte) 29);
                composer.updateRememberedValue(objRememberedValue7);
            }
            RouteUiKt.rememberLambda2(context, str, (ComposeFunction1) objRememberedValue7, composer);
            boolean z2 = composer.changedInstance(context) | i3 == 32;
            Object objRememberedValue8 = composer.rememberedValue();
            if (z2 || objRememberedValue8 == empty) {
                objRememberedValue8 = new MetroPlanLoadTask(context, str, lazyHolder, lazyHolder2, null, (byte) 2);
                composer.updateRememberedValue(objRememberedValue8);
            }
            // The load task writes into both the image state and the flag state. It is rebuilt
            // when the key changes and str is also passed to rememberCoroutineEffect, which ties
            // the load to the key.
            RouteUiKt.rememberCoroutineEffect((SuspendFunction) objRememberedValue8, composer, str);
            MetroPlanImage metroPlanImage = (MetroPlanImage) lazyHolder.getValue();
            // The states are read here, after the effects are set up, and passed down as plain
            // values, so the content receives values rather than the holders.
            boolean zBooleanValue = (Boolean) lazyHolder3.getValue();
            boolean zBooleanValue2 = (Boolean) lazyHolder2.getValue();
            boolean zChanged4 = composer.changedInstance(coroutineScope) | composer.changedInstance(context);
            int i4 = i2 & 14;
            // i4 == 4 marks string as changed. The launcher captures the scope, the image state,
            // context, string, the dispatcher and the error text, so a change in any of them
            // rebuilds it.
            boolean z4 = zChanged4 | i4 == 4 | composer.changed(composeFunction1) | composer.changed(string3);
            Object objRememberedValue9 = composer.rememberedValue();
            if (z4 || objRememberedValue9 == empty) {
                objRememberedValue9 = new ShareLauncher(coroutineScope, lazyHolder, context, string, composeFunction1, string3);
                composer.updateRememberedValue(objRememberedValue9);
            }
            Callable callable2 = (Callable) objRememberedValue9;
            boolean zChanged5 = composer.changed(lazyHolder3);
            Object objRememberedValue10 = composer.rememberedValue();
            if (zChanged5 || objRememberedValue10 == empty) {
                objRememberedValue10 = new ChangeTracker(lazyHolder3, (byte) 20);
                composer.updateRememberedValue(objRememberedValue10);
            }
            Callable callable3 = (Callable) objRememberedValue10;
            Object objRememberedValue11 = composer.rememberedValue();
            if (objRememberedValue11 == empty) {
                // This callback is built once, because it captures only the two state holders,
                // whose slots never change.
                objRememberedValue11 = new DismissCallback(lazyHolder, lazyHolder2, (byte) 0);
                composer.updateRememberedValue(objRememberedValue11);
            }
            // (i2 << 6) & 57344 moves callable's bits 128/256 to 8192/16384, the positions
            // ShareButtonContent checks for its callable argument. i4 carries string's bits 2/4,
            // which sit at the same position in both functions.
            ShareButtonContent(string, metroPlanImage, zBooleanValue, zBooleanValue2, callable, callable2, callable3, (ComposeFunction1) objRememberedValue11, ComposableFactory.composableLambda(849564833, new ContentSlot(shareHolder, (byte) 4), composer), modifier, composer, 113246272 | i4 | ((i2 << 6) & 57344) | 805306368);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when the group needs no restart. Otherwise the scope
        // receives a holder with the original arguments and flags, so this function can be
        // re-entered on its own.
        ScopeUpdate scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope = new ShareErrorHolder(string, str, callable, modifier, i, (byte) 0);
        }
    }

    /**
     * Gives a badge a dispatcher built from the image and the two callbacks, and rebuilds it
     * whenever any of them is flagged as changed.
     */
    public static final void ShowShareDialogEffect(final MetroPlanImage metroPlanImage, final Callable callable, final ComposeFunction1 composeFunction1, Modifier modifier, Composer composer, final int i) {
        composer.startRestartGroup(1906572366);
        int i2 = i | (composer.changedInstance(metroPlanImage) ? 4 : 2) | (composer.changedInstance(callable) ? 32 : 16) | (composer.changedInstance(composeFunction1) ? 256 : 128);
        int i3 = 0;
        if (composer.shouldExecute(i2 & 1, (i2 & 1171) != 1170)) {
            // i4 is nonzero when callable's bits equal 32, composeFunction1's bits equal 256, or
            // the image's bits equal 4 or the composer reports a new image instance. i3 only
            // serves as the zero for the false branch.
            int i4 = ((i2 & 112) == 32 ? 1 : 0) | ((i2 & 896) == 256 ? 1 : 0)
                    | ((i2 & 14) == 4 || composer.changedInstance(metroPlanImage) ? 1 : i3);
            Object objRememberedValue = composer.rememberedValue();
            ComposeKey empty = ComposeLocals.EMPTY;
            if (i4 != 0 || objRememberedValue == empty) {
                objRememberedValue = new ActionDispatcher((byte) 15, metroPlanImage, callable, composeFunction1, false);
                composer.updateRememberedValue(objRememberedValue);
            }
            final ComposeFunction1 composeFunction12 = (ComposeFunction1) objRememberedValue;
            Object objRememberedValue2 = composer.rememberedValue();
            if (objRememberedValue2 == empty) {
                // The no-op action is a shared instance, so it is remembered once.
                objRememberedValue2 = EmptyAction.instance;
                composer.updateRememberedValue(objRememberedValue2);
            }
            ErrorBlock.drawLineBadge(composeFunction12, modifier, (ComposeFunction1) (ActionFunction) objRememberedValue2, null, composer, 3120, 20);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope = new ComposeContent2(metroPlanImage, callable, composeFunction1, modifier, i, (byte) 5);
        }
    }

    /**
     * Renders the padded card from three parts: a header lambda built from string, the metrics,
     * callable, callable2 and the image; composeLambda in the card's slot; and a body lambda built
     * from the image, z2, the metrics, callable3, composeFunction1 and z. z2 also picks the card
     * color: the metrics accent color when true, Alpha.OPAQUE when false.
     */
    public static final void ShareButtonContent(String string, MetroPlanImage metroPlanImage, boolean z, boolean z2, Callable callable, Callable callable2, Callable callable3, ComposeFunction1 composeFunction1, ComposeLambda composeLambda, Modifier modifier, Composer composer, int i) {
        int i2;
        string.getClass();
        callable.getClass();
        callable2.getClass();
        callable3.getClass();
        composeFunction1.getClass();
        composer.startRestartGroup(-1545115241);
        // When the caller's bits for an argument are zero, its state is unknown and the composer
        // is asked; nonzero bits from the caller are kept as given. Each later block repeats this
        // for the next argument's bit field.
        if ((i & 6) == 0) {
            i2 = (composer.changed(string) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            // Bit 64 in the caller's flags makes the image use an instance comparison instead of
            // an equality comparison.
            i2 |= ((i & 64) == 0 ? composer.changed(metroPlanImage) : composer.changedInstance(metroPlanImage)) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changed(z) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.changed(z2) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= composer.changedInstance(callable) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            i2 |= composer.changedInstance(callable2) ? 131072 : 65536;
        }
        if ((1572864 & i) == 0) {
            i2 |= composer.changedInstance(callable3) ? 1048576 : 524288;
        }
        if ((12582912 & i) == 0) {
            i2 |= composer.changedInstance(composeFunction1) ? 8388608 : 4194304;
        }
        if ((100663296 & i) == 0) {
            i2 |= composer.changedInstance(composeLambda) ? 67108864 : 33554432;
        }
        int i3 = (805306368 & i) == 0 ? i2 | (composer.changed(modifier) ? 536870912 : 268435456) : i2;
        if (composer.shouldExecute(i3 & 1, (306783379 & i3) != 306783378)) {
            DrawMetrics drawMetrics = (DrawMetrics) composer.consume(ColorsLocal.LocalMetrics);
            // (i3 >> 15) & 7168 moves composeLambda's bits 33554432/67108864 down to 1024/2048,
            // the field for the card call's fourth argument.
            Lazy.renderCard(modifier.padding(PaddingModifiers.DEFAULT), ComposableFactory.composableLambda(94555, new ShareRequest(string, drawMetrics, callable, callable2, metroPlanImage), composer), null, composeLambda, null, 0, z2 ? drawMetrics.accentColor : Alpha.OPAQUE, 0L, null, ComposableFactory.composableLambda(-1034076058, new ContentLambda(metroPlanImage, z2, drawMetrics, callable3, composeFunction1, z), composer), composer, ((i3 >> 15) & 7168) | 805306416, 436);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope = new ShareDialogHolder(string, metroPlanImage, z, z2, callable, callable2, callable3, composeFunction1, composeLambda, modifier, i);
        }
    }
}
