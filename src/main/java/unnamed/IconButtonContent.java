/*
 * Composable content that emits one box-layout node. The node's modifier comes from
 * ShareDefaults.padded with the stored elevation and takes the default shape. The content lambda
 * then runs with the container color and the current typography provided as composition locals.
 */
package unnamed;

public final class IconButtonContent implements SuspendFunction2 {
    public final float elevation;
    public final long containerColor;
    public final ComposableLambda content;

    public IconButtonContent(float elevation, long containerColor, ComposableLambda content) {
        this.elevation = elevation;
        this.containerColor = containerColor;
        this.content = content;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body is skipped only when the composer allows it and the low two change bits read 2.
        if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            composer.skipToGroupEnd();
        } else {
            Shape shape = ShapeDefaults.shape;
            ColorSpec modifier = ModifierCompanion.INSTANCE;
            float elevation = this.elevation;
            ColorSpec withShape = SizeModifiers.withShape(ShareDefaults.padded(modifier, 40.0f, 24.0f, elevation, 8), shape);
            MeasurePolicy rememberBoxMeasurePolicy = ComposeHelper.measurePolicy(LanguageParser.start, false);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalRef currentCompositionLocalScope = composer.currentCompositionLocalScope();
            ColorSpec modifier2 = MetroUiKt.resolveModifierWithKey(composer, withShape);
            ComposeCompanion.INSTANCE.getClass();
            composer.startReplaceGroup();
            // The first composition creates the node; later passes reuse it and update only what
            // differs.
            if (composer.inserting) {
                composer.createNode(EffectKeys.nodeFactory);
            } else {
                composer.useNode();
            }
            Updater1.set(ComposeKeys.measurePolicyKey, composer, rememberBoxMeasurePolicy);
            Updater1.set(ComposeKeys.densityKey, composer, currentCompositionLocalScope);
            Integer num = hashCode;
            CompositionKey hashKey = ComposeKeys.hashKey;
            // The compositeKeyHash is rewritten only on insert, or when the remembered value no
            // longer equals it.
            if (composer.inserting || !RouteUiKt.equalsNullSafe(composer.rememberedValue(), num)) {
                StringFormat.updateRemembered(hashCode, composer, hashCode, hashKey);
            }
            Updater1.set(ComposeKeys.modifierKey, composer, modifier2);
            Typography typography = TypographyLocal.provides(Renderer.typography, composer);
            // While it composes, the content sees the container color wrapped in a DefaultShape
            // and the typography resolved above, through the two provided locals.
            Coroutines.provide(new ProvidedValue[]{DispatcherHolder.DEFAULT_DISPATCHER.provides(new DefaultShape(this.containerColor)), TextBlock.INSTANCE.provides(typography)}, this.content, composer, 8);
            composer.endGroup(true);
        }
        return Unit.INSTANCE;
    }
}
