/*
 * Composable body that builds a selectable surface and emits a box layout node that holds content.
 * It first uses flags to decide whether to run or skip the group. It then chains the modifier with
 * a surface element, an elevation-adjusted surface and a selectable ripple. Finally it starts a
 * reusable node and sets the measure policy, local map, key hash and modifier in that order before
 * it emits content.
 */
package unnamed;

public final class ContentLayoutFunction implements SuspendFunction {
    public final Modifier modifier;
    public final ShapeHolder shape;
    public final long color;
    public final float elevation;
    public final SurfaceBorder border;
    public final boolean selected;
    public final InteractionState interactionState;
    public final boolean enabled;
    public final Callable onClick;
    public final ComposeLambda content;

    public ContentLayoutFunction(Modifier modifier, ShapeHolder shapeHolder, long color, float elevation, SurfaceBorder border, boolean selected, InteractionState interactionState, boolean enabled, Callable onClick, ComposeLambda composeLambda) {
        this.modifier = modifier;
        this.shape = shapeHolder;
        this.color = color;
        this.elevation = elevation;
        this.border = border;
        this.selected = selected;
        this.interactionState = interactionState;
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = composeLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = ((Number) obj2).intValue();
        // The low bit, and whether the low two bits equal 2, let the composer decide whether this
        // group may be skipped; a skipped group jumps to its end.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            ContainerScope containerScope = ContainerScopes.instance;
            SurfaceElement element = SurfaceElement.INSTANCE;
            Modifier baseModifier = this.modifier.then(element);
            long surfaceColor = SurfaceUtils.surfaceColorAtElevation(this.color, this.elevation, composer);
            // Zero dp converts to 0 px at any density, so the surface always receives a shadow
            // size of 0.
            float shadowPx = ((Density) composer.consume(Dimens.localDensity)).toPx(0.0F);
            Modifier surfaceModifier = SurfaceUtils.surface(baseModifier, this.shape, surfaceColor, this.border, shadowPx);
            EdgeEffectSpec indication = Ripples.ripple(0.0F, 7);
            Modifier selectableModifier = RectHelper.decorate(Clickable.selectable(surfaceModifier, this.selected, this.interactionState, indication, this.enabled, null, this.onClick));
            ComposeValue measurePolicy = MeasurePolicies.boxPolicy(Alignments.topStart, true);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalRef localMap = composer.currentLocalMap();
            Modifier materializedModifier = ComposeLayout.materializeModifier(composer, selectableModifier);
            ComposeCompanion.companion.getClass();
            // Emits the layout node, reusing the existing one when not inserting.
            composer.startReusableNode();
            // An inserting composer creates a new node from the factory; otherwise it reuses the
            // node already at this slot.
            if (composer.inserting) {
                composer.createNode(EffectKeys.nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUtils.update(ComposeKeys.setMeasurePolicy, composer, measurePolicy);
            ComposeUtils.update(ComposeKeys.setLocalMap, composer, localMap);
            CompositionKey compositionKey = ComposeKeys.setCompositeKeyHash;
            // The key hash is written only on insert or when the remembered value differs, so a
            // recomposition with an unchanged hash skips it.
            if (composer.inserting || !Equality.equalsValue(composer.rememberedValue(), keyHash)) {
                Canvases.applyKeyHash(keyHash, composer, keyHash, compositionKey);
            }
            ComposeUtils.update(ComposeKeys.setModifier, composer, materializedModifier);
            // Runs after every node property is set, so content is composed inside a node that is
            // already configured.
            Canvases.finishContent(0, this.content, composer, true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
