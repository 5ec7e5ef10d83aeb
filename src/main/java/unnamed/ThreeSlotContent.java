/*
 * Composable lambda that lays out a leading slot, a trailing slot and a body inside a full-size
 * box. Each slot that is present is shown with its own color and a text style read from a
 * composition local. The body sits in a nested box node inside the outer one. Every startGroup and
 * startReusableNode in invoke is closed by an endGroup before it returns.
 */
package unnamed;

public final class ThreeSlotContent implements SuspendFunction2 {

    public final ComposeLambda leadingContent;
    public final ComposeLambda trailingContent;
    public final ComposeLambda bodyContent;
    public final long leadingColor;
    public final long trailingColor;
    public final long bodyColor;


    public ThreeSlotContent(ComposeLambda leadingContent, ComposeLambda trailingContent, long baseColor, long leadingColor, long trailingColor, long bodyColor, ComposeLambda bodyContent) {
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.leadingColor = leadingColor;
        this.trailingColor = trailingColor;
        this.bodyColor = bodyColor;
        this.bodyContent = bodyContent;
    }


    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Runs the body unless composer.shouldExecute declines. It passes bit 0 of changed and
        // whether the low two bits differ from 2. A declined call skips to the group end instead.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            RepaintBoundaryModifier fillModifier = SizeModifiers.fill(ModifierCompanion.INSTANCE, Spacing.INSTANCE);
            MeasurePolicy policy = BoxLayout.measurePolicy(Alignment2.TOP_START, Colors.surface, composer, 0);
            // The compound key hash and locals are read before the node starts, to be written into
            // it below.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalRef locals = composer.locals();
            RepaintBoundaryModifier resolvedModifier = ComposeLayout.resolveModifierWithKey(composer, fillModifier);
            ComposeCompanion.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = EffectKeys.NODE;
            // A new node is created while inserting; otherwise the existing node at this position
            // is reused.
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            CompositionKey setMeasurePolicy = ComposeKeys.setMeasurePolicy;
            ComposeUtils.set(setMeasurePolicy, composer, policy);
            CompositionKey setDensity = ComposeKeys.setDensity;
            ComposeUtils.set(setDensity, composer, locals);
            CompoundKeySetter setCompoundKey = ComposeKeys.setCompoundKey;
            // The compound key is written only when inserting or when the stored slot differs,
            // which avoids a redundant update.
            if (composer.inserting || !CornerTreatment.equalsNullSafe(composer.nextSlot(), keyHash)) {
                Canvases.updateSlot(keyHash, composer, keyHash, setCompoundKey);
            }
            CompositionKey setModifier = ComposeKeys.setModifier;
            ComposeUtils.set(setModifier, composer, resolvedModifier);
            composer.startGroup(346092326);
            composer.endGroup(false);

            ComposeLambda leading = this.leadingContent;
            // The absent and present cases open groups with different keys.
            if (leading == null) {
                composer.startGroup(346396529);
            } else {
                composer.startGroup(346396530);
                TextStyle leadingStyle = TypographyLocal.get(RectHelper.leadingStyleKey, composer);
                // The slot content is wrapped in a keyed composable lambda and shown with the
                // leading color and style.
                ComposeLambda leadingLambda = ComposableFactory.composableLambda(71284337, new ActionInvoker4(leading, (byte) 0), composer);
                ContentLayout.show(leadingColor, leadingStyle, leadingLambda, composer, 384);
            }
            composer.endGroup(false);

            ComposeLambda trailing = this.trailingContent;
            if (trailing == null) {
                composer.startGroup(347174009);
            } else {
                composer.startGroup(347174010);
                TextStyle trailingStyle = TypographyLocal.get(RectHelper.trailingStyleKey, composer);
                ComposeLambda trailingLambda = ComposableFactory.composableLambda(705583346, new ActionInvoker4(trailing, (byte) 1), composer);
                ContentLayout.show(this.trailingColor, trailingStyle, trailingLambda, composer, 384);
            }
            composer.endGroup(false);

            HorizontalAlignment alignment = Colors.horizontalAlignment;
            BorderModifier borderModifier = new BorderModifier(alignment);
            // The inner box reuses the outer box's node factory and setters, with a border
            // modifier and content alignment.
            BoxMeasurePolicy policy1 = ComposeHelper.layout(Colors.contentAlignment, false);
            int keyHash1 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalRef locals1 = composer.locals();
            RepaintBoundaryModifier resolvedModifier1 = ComposeLayout.resolveModifierWithKey(composer, borderModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }

            ComposeUtils.set(setMeasurePolicy, composer, policy1);
            ComposeUtils.set(setDensity, composer, locals1);
            if (composer.inserting || !CornerTreatment.equalsNullSafe(composer.nextSlot(), keyHash1)) {
                Canvases.updateSlot(keyHash1, composer, keyHash1, setCompoundKey);
            }

            ComposeUtils.set(setModifier, composer, resolvedModifier1);
            TextStyle bodyStyle = TypographyLocal.get(RectHelper.bodyStyleKey, composer);
            ContentLayout.show(bodyColor, bodyStyle, this.bodyContent, composer, 0);
            // The first endGroup(true) closes the inner body node, and the second closes the outer
            // box node.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
