/*
 * Packs fourteen small content callbacks into one class. caseIndex picks a branch of invoke, and
 * first and second hold that branch's two captured values, which the branch casts to the types it
 * needs. Every branch casts invoke's first argument to Composer and its second to Number, and does
 * its work only when composer.Q accepts flags taken from the two low bits of that int; otherwise
 * it calls composer.T(). Every branch returns Unit.a. Several branches keep a callback object
 * between calls through the L()/i0 pair. Cases 0, 1, 9, 12 and the default branch emit a layout
 * node through the same fixed sequence of composer calls and Updaters setters.
 */
package unnamed;

public final class ComposeLambda implements SuspendFunction2 {

    /**
     * Selects the branch in invoke. Values 0 to 12 have their own case, and every other byte value
     * falls to the default branch.
     */
    public final /* synthetic */ byte caseIndex;
    /**
     * First captured value. Its type depends on caseIndex: a String in cases 0, 2, 4 and 5, a
     * PaddingSpec in case 1, a ScreenState in case 3, a DialConfig in case 12, and a MutableState
     * in the default branch.
     */
    public final Object first;
    /**
     * Second captured value, cast per branch. It is content to run in cases 0, 1, 6, 9, 10, 11 and
     * the default branch, and a colour or style holder in cases 3, 5, 7 and 12.
     */
    public final Object second;

    /**
     * Stores the captures in declared order. caseIndex must agree with the types invoke casts
     * first and second to; a mismatch surfaces as a ClassCastException on the first call, not
     * here.
     */
    public /* synthetic */ ComposeLambda(Object first, Object second, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    // Same values as above, taken in the opposite order.
    public ComposeLambda(Object second, Object first, boolean swapped, byte caseIndex) {
        // The boolean parameter is never read, so either constructor gives the same fields for the
        // same three values.
        this.caseIndex = caseIndex;
        this.second = second;
        this.first = first;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                String str = (String) this.first;
                // The first argument to Q is the int's low bit, and the second is true unless the
                // two low bits equal 2. For example, 3 gives (1, true) and 2 gives (0, false). The
                // same gate opens every branch below.
                if (composer.Q(intValue & 1, (intValue & 3) != 2)) {
                    boolean now = composer.f(str);
                    Object TextBlockStyle = composer.L();
                    // The StringSemanticsLambda is rebuilt and handed to i0 when f(str) returns
                    // true or when L() returns the ComposeLocals.EMPTY marker. In every other case
                    // the object that L() returned is used as is.
                    if (now || TextBlockStyle == ComposeLocals.EMPTY) {
                        TextBlockStyle = new StringSemanticsLambda(str, (byte) 0);
                        composer.i0(TextBlockStyle);
                    }
                    ColorSpec s = SemanticsModifiers.semantics(ModifierCompanion.INSTANCE, false, (ActionCallback) TextBlockStyle);
                    ComposableLambda content = (ComposableLambda) this.second;
                    BoxMeasurePolicy measurePolicy = ComposeHelper.boxMeasurePolicy(Colors.boxAlignment, false);
                    // Long.hashCode folds the long composer.T into an int by XOR of its high and
                    // low 32 bits. The result is written through SET_KEY_HASH below.
                    int hashCode = Long.hashCode(composer.T);
                    // The locals and the materialized modifier are obtained before c0(). They are
                    // applied only after the node step, through the setters that follow.
                    LocalValues locals = composer.l();
                    ColorSpec materialized = MetroUiKt.materialize(composer, s);
                    composer.c0();
                    // k receives LayoutNodes.CONSTRUCTOR only when S is true; otherwise l0() is
                    // called. All setters must come after this step.
                    if (composer.S) {
                        composer.k(LayoutNodes.CONSTRUCTOR);
                    } else {
                        composer.l0();
                    }
                    Updaters.set(NodeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
                    Updaters.set(NodeSetters.SET_LOCALS, composer, locals);
                    // The key hash is written only when S is true or when the value from L() does
                    // not equal hashCode. The measure policy, locals and modifier are set
                    // unconditionally.
                    if (composer.S || !RouteUiKt.valueEquals(composer.L(), hashCode)) {
                        ComposeNodes.updateKeyHash(hashCode, composer, hashCode, NodeSetters.SET_KEY_HASH);
                    }
                    Updaters.set(NodeSetters.SET_MODIFIER, composer, materialized);
                    // Passes true as the last argument. Cases 1, 9 and 12 instead run their
                    // content directly and then call q(true) themselves.
                    ComposeNodes.emitContent(0, content, composer, true);
                } else {
                    composer.T();
                }
                return Unit.a;
            }
            // Case 1 is a row node. Its modifier applies a minimum size from Sizes and then the
            // padding in first. Its children come from the TernaryFunction in second, invoked with
            // RowScopes.INSTANCE as the receiver.
            case 1: {
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (composer2.Q(intValue2 & 1, (intValue2 & 3) != 2)) {
                    ColorSpec Modifier2 = SizeModifiers.padding(
                            ShareDefaults.minSize(ModifierCompanion.INSTANCE, Sizes.MIN_WIDTH, Sizes.MIN_HEIGHT),
                            (PaddingSpec) this.first);
                    TernaryFunction content = (TernaryFunction) this.second;
                    RowMeasure measurePolicy = PairCache.rowMeasurePolicy(Alignment2.centered, Colors.rowAlignment, composer2, 54);
                    int hashCode = Long.hashCode(composer2.T);
                    LocalValues locals = composer2.l();
                    ColorSpec materialized = MetroUiKt.materialize(composer2, Modifier2);
                    composer2.c0();
                    if (composer2.S) {
                        composer2.k(LayoutNodes.CONSTRUCTOR);
                    } else {
                        composer2.l0();
                    }
                    Updaters.set(NodeSetters.SET_MEASURE_POLICY, composer2, measurePolicy);
                    Updaters.set(NodeSetters.SET_LOCALS, composer2, locals);
                    if (composer2.S || !RouteUiKt.valueEquals(composer2.L(), hashCode)) {
                        ComposeNodes.updateKeyHash(hashCode, composer2, hashCode, NodeSetters.SET_KEY_HASH);
                    }
                    Updaters.set(NodeSetters.SET_MODIFIER, composer2, materialized);
                    content.invoke(RowScopes.INSTANCE, composer2, 6);
                    // q(true) runs after the children, matching the c0() call made before the node
                    // step.
                    composer2.q(true);
                } else {
                    composer2.T();
                }
                return Unit.a;
            }
            // Case 2 shows first (title) as text. Its semantics callback captures both first and
            // second (subtitle), so a change in either string rebuilds the callback.
            case 2: {
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                String subtitle = (String) this.second;
                if (composer3.Q(intValue3 & 1, (intValue3 & 3) != 2)) {
                    String title = (String) this.first;
                    // The non-short-circuit | makes both f calls run on every pass. With ||, a
                    // true result for title would skip f(subtitle).
                    boolean now = composer3.f(title) | composer3.f(subtitle);
                    Object TextBlockStyle = composer3.L();
                    if (now || TextBlockStyle == ComposeLocals.EMPTY) {
                        TextBlockStyle = new StringPairLambda(title, subtitle, (byte) 0);
                        composer3.i0(TextBlockStyle);
                    }
                    Texts.text(title, SemanticsModifiers.semantics(ModifierCompanion.INSTANCE, false, (ActionCallback) TextBlockStyle),
                            0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262140);
                } else {
                    composer3.T();
                }
                return Unit.a;
            }
            // Case 3 renders the pager with the current index of the ScreenState in first, a
            // cached ScreenStateCallback and the Palette in second.
            case 3: {
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Number) obj2).intValue();
                ScreenState screenState = (ScreenState) this.first;
                if (composer4.Q(intValue4 & 1, (intValue4 & 3) != 2)) {
                    ColorSpec modifier = SizeModifiers.padding(ModifierCompanion.INSTANCE, PagerViews.padding);
                    // The index is read on every call, before the cache check, so it is never
                    // taken from the stored callback.
                    int index = screenState.currentIndex();
                    boolean now = composer4.f(screenState);
                    Object TextBlockStyle = composer4.L();
                    if (now || TextBlockStyle == ComposeLocals.EMPTY) {
                        TextBlockStyle = new ScreenStateCallback(screenState, (byte) 0);
                        composer4.i0(TextBlockStyle);
                    }
                    PagerViews.render(modifier, index, (ActionCallback) TextBlockStyle, (Palette) this.second, composer4, 6);
                } else {
                    composer4.T();
                }
                return Unit.a;
            }
            // Case 4 draws the IconImage in second. The String in first goes in as
            // DispatchTarget.icon's second argument, so the captures are passed in reverse order.
            case 4: {
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Number) obj2).intValue();
                if (composer5.Q(intValue5 & 1, (intValue5 & 3) != 2)) {
                    DispatchTarget.icon((IconImage) this.second, (String) this.first, null, 0L, composer5, 0, 12);
                } else {
                    composer5.T();
                }
                return Unit.a;
            }
            // Case 5 works like case 2 for a single string. It builds StringSemanticsLambda with
            // byte 9 rather than case 0's 0, and passes the contentColor of the Palette in second
            // as the text colour.
            case 5: {
                String str2 = (String) this.first;
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Number) obj2).intValue();
                if (composer6.Q(intValue6 & 1, (intValue6 & 3) != 2)) {
                    boolean now = composer6.f(str2);
                    Object TextBlockStyle = composer6.L();
                    if (now || TextBlockStyle == ComposeLocals.EMPTY) {
                        TextBlockStyle = new StringSemanticsLambda(str2, (byte) 9);
                        composer6.i0(TextBlockStyle);
                    }
                    Texts.text(str2, SemanticsModifiers.semantics(ModifierCompanion.INSTANCE, false, (ActionCallback) TextBlockStyle),
                            ((Palette) this.second).contentColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer6, 0, 0, 262136);
                } else {
                    composer6.T();
                }
                return Unit.a;
            }
            // Case 6 provides the label style of the TypographyValues in first to the
            // ComposableLambda in second.
            case 6: {
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Number) obj2).intValue();
                if (composer7.Q(intValue7 & 1, (intValue7 & 3) != 2)) {
                    Texts.provideStyle(((TypographyValues) this.first).label, (ComposableLambda) this.second, composer7, 0);
                } else {
                    composer7.T();
                }
                return Unit.a;
            }
            // Case 7 is a box with layout id "indicator". Its callback is a StateLambda over the
            // StateRef in first, rebuilt when f(stateRef) is true or L() is EMPTY.
            case 7: {
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Number) obj2).intValue();
                StateRef stateRef = (StateRef) this.first;
                if (composer8.Q(intValue8 & 1, (intValue8 & 3) != 2)) {
                    ColorSpec modifier = SizeModifiers.layoutId(ModifierCompanion.INSTANCE, "indicator");
                    boolean now = composer8.f(stateRef);
                    Object TextBlockStyle = composer8.L();
                    if (now || TextBlockStyle == ComposeLocals.EMPTY) {
                        TextBlockStyle = new StateLambda(stateRef, (byte) 2);
                        composer8.i0(TextBlockStyle);
                    }
                    // withLayer is applied to the layout-id modifier before background, which then
                    // adds the TabColors indicator colour and the shape resolved for this
                    // composer.
                    ComposeHelper.box(
                            Backgrounds.background(
                                    RouteUiKt2.withLayer(modifier, (ActionCallback) TextBlockStyle),
                                    ((TabColors) this.second).indicatorColor,
                                    ThemeTokens.resolveShape(Alignment2.indicatorShape, composer8)),
                            composer8,
                            0);
                } else {
                    composer8.T();
                }
                return Unit.a;
            }
            // Case 8 is a box with layout id "indicatorRipple", shaped by the ShapeHolder in
            // first. It gets an indication from the Interactions in second and a ripple from
            // Ripples.create.
            case 8: {
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Number) obj2).intValue();
                if (composer9.Q(intValue9 & 1, (intValue9 & 3) != 2)) {
                    ComposeHelper.box(
                            Indications.indication(
                                    RouteUiKt.withShape(SizeModifiers.layoutId(ModifierCompanion.INSTANCE, "indicatorRipple"), (ShapeHolder) this.first),
                                    (Interactions) this.second,
                                    Ripples.create(0.0f, 7)),
                            composer9,
                            0);
                } else {
                    composer9.T();
                }
                return Unit.a;
            }
            // Case 9 repeats case 0's box node sequence with a plain ModifierCompanion.INSTANCE
            // and no semantics. The content in second goes to d with the ContainerScope in first.
            case 9: {
                Composer composer10 = (Composer) obj;
                int intValue10 = ((Number) obj2).intValue();
                if (composer10.Q(intValue10 & 1, (intValue10 & 3) != 2)) {
                    ComposableLambda content = (ComposableLambda) this.second;
                    ContainerScope scope = (ContainerScope) this.first;
                    BoxMeasurePolicy measurePolicy = ComposeHelper.boxMeasurePolicy(Colors.boxAlignment, false);
                    int hashCode = Long.hashCode(composer10.T);
                    LocalValues locals = composer10.l();
                    ColorSpec materialized = MetroUiKt.materialize(composer10, ModifierCompanion.INSTANCE);
                    composer10.c0();
                    if (composer10.S) {
                        composer10.k(LayoutNodes.CONSTRUCTOR);
                    } else {
                        composer10.l0();
                    }
                    Updaters.set(NodeSetters.SET_MEASURE_POLICY, composer10, measurePolicy);
                    Updaters.set(NodeSetters.SET_LOCALS, composer10, locals);
                    if (composer10.S || !RouteUiKt.valueEquals(composer10.L(), hashCode)) {
                        ComposeNodes.updateKeyHash(hashCode, composer10, hashCode, NodeSetters.SET_KEY_HASH);
                    }
                    Updaters.set(NodeSetters.SET_MODIFIER, composer10, materialized);
                    content.d(scope, composer10, 6);
                    composer10.q(true);
                } else {
                    composer10.T();
                }
                return Unit.a;
            }
            case 10: {
                Composer composer11 = (Composer) obj;
                int intValue11 = ((Number) obj2).intValue();
                if (composer11.Q(intValue11 & 1, (intValue11 & 3) != 2)) {
                    ComposableLambda content = (ComposableLambda) this.second;
                    ContentScope routeNode = (ContentScope) this.first;
                    // getClass() is evaluated first, so a null first throws NullPointerException
                    // here, before d is called.
                    routeNode.getClass();
                    content.d(routeNode, composer11, 0);
                } else {
                    composer11.T();
                }
                return Unit.a;
            }
            // Case 11 hands the ItemScope in first and the composer to d on the content in second,
            // with no node of its own.
            case 11: {
                Composer composer12 = (Composer) obj;
                int intValue12 = ((Number) obj2).intValue();
                if (composer12.Q(intValue12 & 1, (intValue12 & 3) != 2)) {
                    ((ComposableLambda) this.second).d((ItemScope) this.first, composer12, 6);
                } else {
                    composer12.T();
                }
                return Unit.a;
            }
            // Case 12 is a row holding an hour field, a separator and a minute field for the
            // DialConfig in first, coloured by the ClockColors in second.
            case 12: {
                Composer composer13 = (Composer) obj;
                int intValue13 = ((Number) obj2).intValue();
                if (composer13.Q(intValue13 & 1, (intValue13 & 3) != 2)) {
                    DialConfig dialConfig = (DialConfig) this.first;
                    ClockColors colors = (ClockColors) this.second;
                    RowMeasure measurePolicy = PairCache.rowMeasurePolicy(Alignment2.start, Colors.clockAlignment, composer13, 0);
                    int hashCode = Long.hashCode(composer13.T);
                    LocalValues locals = composer13.l();
                    ColorSpec materialized = MetroUiKt.materialize(composer13, ModifierCompanion.INSTANCE);
                    composer13.c0();
                    if (composer13.S) {
                        composer13.k(LayoutNodes.CONSTRUCTOR);
                    } else {
                        composer13.l0();
                    }
                    Updaters.set(NodeSetters.SET_MEASURE_POLICY, composer13, measurePolicy);
                    Updaters.set(NodeSetters.SET_LOCALS, composer13, locals);
                    if (composer13.S || !RouteUiKt.valueEquals(composer13.L(), hashCode)) {
                        ComposeNodes.updateKeyHash(hashCode, composer13, hashCode, NodeSetters.SET_KEY_HASH);
                    }
                    Updaters.set(NodeSetters.SET_MODIFIER, composer13, materialized);
                    float fieldWidth = RouteUiKt2.FIELD_WIDTH;
                    // Both time fields use this width and height. For the hour argument in 12-hour
                    // mode, hour 0 and hour 12 both become 12, 9 stays 9, and 15 becomes 3 only
                    // when isAfternoon returns true. The fourth argument is 0 for the hour field
                    // and 1 for the minute field.
                    float fieldHeight = RouteUiKt2.FIELD_HEIGHT;
                    // Hour shown as 0-23 in 24-hour mode, otherwise as 1-12.
                    ClockViews.timeField(ShareDefaults.size(ModifierCompanion.INSTANCE, fieldWidth, fieldHeight),
                            dialConfig.state.is24Hour ? dialConfig.hour() % 24
                                    : dialConfig.hour() % 12 == 0 ? 12
                                            : ClockViews.isAfternoon(dialConfig) ? dialConfig.hour() - 12 : dialConfig.hour(),
                            dialConfig, 0, colors, composer13, 3078);
                    ClockViews.separator(ShareDefaults.size(ModifierCompanion.INSTANCE, ClockViews.SEPARATOR_WIDTH, RouteUiKt2.SEPARATOR_HEIGHT), composer13, 6);
                    // The minute value is passed straight from state.minute, with no 12/24-hour
                    // conversion.
                    ClockViews.timeField(ShareDefaults.size(ModifierCompanion.INSTANCE, fieldWidth, fieldHeight),
                            dialConfig.state.minute.value(), dialConfig, 1, colors, composer13, 3078);
                    composer13.q(true);
                } else {
                    composer13.T();
                }
                return Unit.a;
            }
            // Any caseIndex outside 0 to 12 lands here. It builds a box node whose modifier is
            // onPositioned with a MutableStateLambda over the MutableState in first, and emits
            // second as content the same way case 0 does.
            default: {
                Composer composer14 = (Composer) obj;
                int intValue14 = ((Number) obj2).intValue();
                if (composer14.Q(intValue14 & 1, (intValue14 & 3) != 2)) {
                    MutableState mutableState = (MutableState) this.first;
                    Object TextBlockStyle = composer14.L();
                    // No f check guards this cache, so the MutableStateLambda is created only when
                    // L() returns EMPTY and is otherwise reused as is.
                    if (TextBlockStyle == ComposeLocals.EMPTY) {
                        TextBlockStyle = new MutableStateLambda(mutableState, (byte) 8);
                        composer14.i0(TextBlockStyle);
                    }
                    ColorSpec s = ComposeUiKt.onPositioned(ModifierCompanion.INSTANCE, (ActionCallback) TextBlockStyle);
                    ComposableLambda content = (ComposableLambda) this.second;
                    BoxMeasurePolicy measurePolicy = ComposeHelper.boxMeasurePolicy(Colors.boxAlignment, false);
                    int hashCode = Long.hashCode(composer14.T);
                    LocalValues locals = composer14.l();
                    ColorSpec materialized = MetroUiKt.materialize(composer14, s);
                    composer14.c0();
                    if (composer14.S) {
                        composer14.k(LayoutNodes.CONSTRUCTOR);
                    } else {
                        composer14.l0();
                    }
                    Updaters.set(NodeSetters.SET_MEASURE_POLICY, composer14, measurePolicy);
                    Updaters.set(NodeSetters.SET_LOCALS, composer14, locals);
                    if (composer14.S || !RouteUiKt.valueEquals(composer14.L(), hashCode)) {
                        ComposeNodes.updateKeyHash(hashCode, composer14, hashCode, NodeSetters.SET_KEY_HASH);
                    }
                    Updaters.set(NodeSetters.SET_MODIFIER, composer14, materialized);
                    ComposeNodes.emitContent(0, content, composer14, true);
                } else {
                    composer14.T();
                }
                return Unit.a;
            }
        }
    }
}
