/*
 * Composable lambda with two modes, chosen by the constructor byte. Mode 0 takes a BoxScope and
 * sizes a bottom-sheet section to it. It supplies a mode-1 copy of itself, carrying the same
 * captured values, as that section's content. Mode 1 materializes its ColorSpec argument as a
 * modifier and emits a box node with start alignment. Inside the box it renders the route content,
 * then the header and footer at the content alignment with bottom spacing.
 */
package unnamed;

import java.util.List;

public final class RouteLegsSection implements TernaryFunction {
    public final /* synthetic */ byte mode;
    public final /* synthetic */ RoutePlanSnapshot snapshot;
    public final /* synthetic */ ImageScale modifier;
    public final /* synthetic */ String title;
    public final /* synthetic */ ActionCallback onDismiss;
    public final /* synthetic */ ActionCallback onRetry;
    public final /* synthetic */ List items;
    public final /* synthetic */ ActionCallback onSelect;
    public final /* synthetic */ Callback header;
    public final /* synthetic */ Callback footer;

    public /* synthetic */ RouteLegsSection(RoutePlanSnapshot snapshot, ImageScale modifier, String title, ActionCallback onDismiss, ActionCallback onRetry, List items, ActionCallback onSelect, Callback header, Callback footer, byte b) {
        this.mode = b;
        this.snapshot = snapshot;
        this.modifier = modifier;
        this.title = title;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.items = items;
        this.onSelect = onSelect;
        this.header = header;
        this.footer = footer;
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3) {
        int updateChangedFlags;
        switch (this.mode) {
            case 0:
                BoxScope boxScope = (BoxScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                boxScope.getClass();
                // When bits 1 and 2 carry no change state, the composer is asked about boxScope,
                // and bit 2 (4) or bit 1 (2) is set. For example, flags 0 with an unchanged scope
                // become 2.
                if ((intValue & 6) == 0) {
                    updateChangedFlags = intValue | (composer.changed(boxScope) ? 4 : 2);
                } else {
                    updateChangedFlags = intValue;
                }
                // Mask 19 keeps bits 0, 1 and 4, and the second argument is false only when they
                // equal 18. For example, flags 18 give false and flags 19 give true.
                if (composer.shouldRestart(updateChangedFlags & 1, (updateChangedFlags & 19) != 18)) {
                    // The content is a new RouteLegsSection in mode 1 with identical captured
                    // values, so mode 1 renders inside this sheet section.
                    RouteUiKt2.renderBottomSheetSection(SizeModifiers.sized(ShareDefaults.shape, boxScope), 0.0f, ComposableLambdas.composableLambda(1182177414, new RouteLegsSection(this.snapshot, this.modifier, this.title, this.onDismiss, this.onRetry, this.items, this.onSelect, this.header, this.footer, (byte) 1), composer), composer, 384, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Any mode other than 0 lands here, not only 1.
            default:
                ColorSpec colorSpec = (ColorSpec) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                colorSpec.getClass();
                if ((intValue2 & 6) == 0) {
                    // Same change-flag derivation as in mode 0, applied to colorSpec.
                    intValue2 |= composer2.changed(colorSpec) ? 4 : 2;
                }
                if (composer2.shouldRestart(intValue2 & 1, (intValue2 & 19) != 18)) {
                    BoxMeasurePolicy measurePolicy = BoxPolicies.measurePolicy(LanguageParser.startAlignment, false);
                    int cacheKey = Long.hashCode(composer2.contextId);
                    CompositionLocalRef localsRef = composer2.getLocalsRef();
                    ColorSpec resolvedModifier = ModifierMaterializer.materialize(composer2, colorSpec);
                    ComposeCompanion.instance.getClass();
                    // A new node is created only while inserting, and an existing one is reused
                    // otherwise. The node group opened here is closed by endGroup(true) after the
                    // children.
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(EffectKeys.nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    ByteUtils.updateNode(EmptyValue2.policyKey, composer2, measurePolicy);
                    ByteUtils.updateNode(EmptyValue2.densityKey, composer2, localsRef);
                    // The node stores the measure policy, the locals, the hash of the composer's
                    // contextId and the materialized modifier.
                    ByteUtils.updateNode(EmptyValue2.hashKey, composer2, Integer.valueOf(cacheKey));
                    ByteUtils.flushUpdates(composer2);
                    ByteUtils.updateNode(EmptyValue2.modifierKey, composer2, resolvedModifier);

                    Shape2 shape2 = ShareDefaults.shape;
                    // Route content is emitted first, so it is the box's first child, ahead of the
                    // header and footer.
                    Alignment2.renderRouteContent(this.snapshot, this.modifier, this.title, this.onDismiss, shape2, this.onRetry, this.items, this.onSelect, composer2, 24576);
                    AlignmentSpec contentAlignment = LanguageParser.contentAlignment;
                    DefaultModifierFactory defaultModifierFactory = DefaultModifierFactory.INSTANCE;
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    // Only the bottom spacing is given; the other three sides are passed as 0.
                    ColorSpec colorSpec4 = SizeModifiers.padded(defaultModifierFactory.wrap(modifierCompanion, contentAlignment), 0.0f, 0.0f, 0.0f, SizeDefaults.bottomSpacing, 7);
                    SizeModifiers.renderHeaderFooter(this.header, this.footer, colorSpec4, composer2, 0);
                    composer2.endGroup(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
