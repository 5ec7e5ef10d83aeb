/*
 * Draws one text entry inside a newly emitted box layout node, acting as a three-argument
 * composable body. The first argument supplies a layout scope or an outer modifier, the second is
 * the composer and the third is the changed-flags integer. The variant byte picks the branch: 0
 * takes a LayoutScope, while 1 and every other value take a plain UiModifier. Each branch decides
 * whether to run or skip, opens a reusable node, sets its measure policy, locals, key hash and
 * modifier, draws the text through TextBlock.draw and closes the node.
 */
package unnamed;

public final class ListItemContent implements ThreeArgFunction {
    /**
     * Selects the branch in invoke. The four-argument constructor always sets 0, the five-argument
     * one takes it from the caller, and any value other than 0 or 1 falls to the default branch.
     */
    public final byte variant;
    public final UiModifier modifier;
    public final String text;
    public final ThemePalette palette;
    public final TextStyleSpec textStyle;

    public ListItemContent(UiModifier modifier, ThemePalette palette, String text, TextStyleSpec textStyle) {
        this.variant = 0;
        this.modifier = modifier;
        this.palette = palette;
        this.text = text;
        this.textStyle = textStyle;
    }

    // Each variant lays the text out in a box node; variants 0 and 1 also attach semantics to the text.
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte variant = this.variant;
        EmptyMarker empty = ComposerDefaults.empty;
        EmptyModifier root = EmptyModifier.INSTANCE;
        UnitValue unit = UnitValue.INSTANCE;
        NodeFactory nodeFactory = LayoutNodeFactories.constructor;
        // Flag value ORed in when the composer reports the first argument unchanged; 4 marks it
        // changed.
        int i = 2;
        ThemePalette palette = this.palette;
        UiModifier modifier = this.modifier;
        switch (variant) {
            case 0: {
                LayoutScope scope = (LayoutScope) obj;
                ComposeContext composer = (ComposeContext) obj2;
                int intValue = (Integer) obj3;
                // Only when bits 1 and 2 are both clear does the code ask the composer whether the
                // first argument changed, ORing in 4 if it did and 2 if not. Example: an incoming
                // 16 becomes 18, and 18 & 0x13 equals 18, so the next test lets the composer skip.
                // An incoming 0 becomes 2, which never equals 18, so the body runs.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(scope) ? 4 : i;
                }
                // shouldExecute receives bit 0 of the flags and a flag that is true unless the
                // masked bits equal 18. A false result sends control to skipToGroupEnd instead of
                // rebuilding the node.
                if (composer.shouldExecute(intValue & 1, (intValue & 0x13) != 18)) {
                    // Variant 0 first applies the scope to an empty modifier and then appends this
                    // entry's modifier, whereas variant 1 and the default branch append it to the
                    // modifier passed in.
                    UiModifier boxModifier = scope.scoped(root, false).then(modifier);
                    LayoutMeasurePolicy measurePolicy = BoxLayouts.measurePolicy(Alignments.boxAlignment, false);
                    // The 64-bit compound key is folded to an int before being boxed for the
                    // key-hash setter.
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocals locals = composer.currentLocals();
                    UiModifier materialized = ModifierMaterializer.materialize(composer, boxModifier);
                    // The policy, locals, key hash and modifier are computed before the node is
                    // opened. After startReusableNode the composer either creates a node from the
                    // layout factory while inserting or reuses the existing one. The setters that
                    // follow then act on that current node until end(true) closes it.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.setValue(NodeSetters.measurePolicy, composer, measurePolicy);
                    ComposeUtils.setValue(NodeSetters.locals, composer, locals);
                    Integer keyHash = hashCode;
                    ComposeUtils.setValue(NodeSetters.compositeKeyHash, composer, keyHash);
                    ComposeUtils.applyPending(composer);
                    ComposeUtils.setValue(NodeSetters.modifier, composer, materialized);
                    Object remembered = composer.rememberedValue();
                    // The first composition sees the empty marker, so a SemanticsBlock is created
                    // and stored. Later compositions at this position get the same stored object
                    // back, keeping one semantics callback instance across recompositions.
                    if (remembered == empty) {
                        remembered = new SemanticsBlock((byte) 8);
                        composer.updateRememberedValue(remembered);
                    }
                    UiModifier textModifier = SemanticsModifiers.withSemantics(root, (ActionCallback) remembered);
                    long color = palette.primaryText;
                    // Variant 0 passes 2 and 1 in the slots that TextRenderer names overflow and
                    // maxLines, while variant 1 passes 0 in both. Both variants color the text
                    // with primaryText.
                    TextBlock.draw(text, textModifier, color, 0L, null, 0L, null, 0L, 2, false, 1, 0, textStyle, composer, 0, 24960, 110584);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                UiModifier scopeModifier = (UiModifier) obj;
                ComposeContext composer = (ComposeContext) obj2;
                int intValue = (Integer) obj3;
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(scopeModifier) ? 4 : i;
                }
                if (composer.shouldExecute(intValue & 1, (intValue & 0x13) != 18)) {
                    UiModifier boxModifier = scopeModifier.then(modifier);
                    LayoutMeasurePolicy measurePolicy = BoxLayouts.measurePolicy(Alignments.boxAlignment, false);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocals locals = composer.currentLocals();
                    UiModifier materialized = ModifierMaterializer.materialize(composer, boxModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.setValue(NodeSetters.measurePolicy, composer, measurePolicy);
                    ComposeUtils.setValue(NodeSetters.locals, composer, locals);
                    Integer keyHash = hashCode;
                    ComposeUtils.setValue(NodeSetters.compositeKeyHash, composer, keyHash);
                    ComposeUtils.applyPending(composer);
                    ComposeUtils.setValue(NodeSetters.modifier, composer, materialized);
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        // Same remembering scheme as variant 0, but with a different
                        // SemanticsBlock byte.
                        remembered = new SemanticsBlock((byte) 7);
                        composer.updateRememberedValue(remembered);
                    }
                    UiModifier textModifier = SemanticsModifiers.withSemantics(root, (ActionCallback) remembered);
                    long color = palette.primaryText;
                    TextBlock.draw(text, textModifier, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131064);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                UiModifier scopeModifier = (UiModifier) obj;
                ComposeContext composer = (ComposeContext) obj2;
                int intValue = (Integer) obj3;
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(scopeModifier) ? 4 : i;
                }
                if (composer.shouldExecute(intValue & 1, (intValue & 0x13) != 18)) {
                    UiModifier boxModifier = scopeModifier.then(modifier);
                    LayoutMeasurePolicy measurePolicy = BoxLayouts.measurePolicy(Alignments.boxAlignment, false);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocals locals = composer.currentLocals();
                    UiModifier materialized = ModifierMaterializer.materialize(composer, boxModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.setValue(NodeSetters.measurePolicy, composer, measurePolicy);
                    ComposeUtils.setValue(NodeSetters.locals, composer, locals);
                    Integer keyHash = hashCode;
                    ComposeUtils.setValue(NodeSetters.compositeKeyHash, composer, keyHash);
                    ComposeUtils.applyPending(composer);
                    ComposeUtils.setValue(NodeSetters.modifier, composer, materialized);
                    // The default branch uses secondaryText, attaches no semantics and passes a
                    // null text modifier.
                    long color = palette.secondaryText;
                    TextBlock.draw(text, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131066);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Unlike the four-argument constructor, this one takes text before palette and sets the
     * variant explicitly.
     */
    public ListItemContent(UiModifier modifier, String text, ThemePalette palette, TextStyleSpec textStyle, byte variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.text = text;
        this.palette = palette;
        this.textStyle = textStyle;
    }
}
