/*
 * A composable content lambda that emits one layout node. The stored modifier is extended with a
 * size modifier, a surface with a resolved colour, a brush and a radius in pixels, and a click
 * handler. The node then gets a measure policy, and the stored sizeSpec lambda is applied as its
 * content.
 */
package unnamed;

public final class ScreenRenderer implements TwoArgFunction {

    public final ColorSpec modifier;
    public final ShapeHolder layoutInfo;
    public final long startOffset;
    public final float scale;
    public final Brush brush;    
    public final TextStyle textStyle;
    public final boolean clip;
    public final Callback alignment;
    public final float radius;    
    public final ComposableLambda sizeSpec;    

    public ScreenRenderer(ColorSpec colorSpec, ShapeHolder shapeHolder, long obfuscatedOffset, float scale, Brush brush, TextStyle textStyle, boolean clip, Callback alignment, float radius, ComposableLambda presenter) {
        this.modifier = colorSpec;
        this.layoutInfo = shapeHolder;
        this.startOffset = obfuscatedOffset;
        this.scale = scale;
        this.brush = brush;
        this.textStyle = textStyle;
        this.clip = clip;
        this.alignment = alignment;
        this.radius = radius;
        this.sizeSpec = presenter;
    }

    @Override
    public final Object invoke(Object obfuscatedComposer, Object obfuscatedInt) {        
        Composer composer = (Composer) obfuscatedComposer;
        int changed = ((Number) obfuscatedInt).intValue();
        // Work happens only when shouldRender accepts the low bit of changed and whether its low
        // two bits differ from 2; otherwise the group is skipped to its end.
        if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
            MenuItemSpec spec = MenuItemSpecs.DEFAULT;
            SizeModifier sizeModifier = SizeModifier.INSTANCE;
            ColorSpec colorSpecSize = this.modifier.then(sizeModifier);
            long trackerOffset = SurfaceModifiers.resolveColor(this.startOffset, this.scale, composer);
            Object localEnvironment = composer.consume(CompositionLocals.LOCAL_DENSITY);
            // radius is converted to pixels with the current LOCAL_DENSITY before the surface is
            // built.
            float density = ((Density) localEnvironment).toPx(this.radius);
            ColorSpec modifiedColorSpec = SurfaceModifiers.surface(colorSpecSize, this.layoutInfo, trackerOffset, this.brush, density);
            EdgeEffectSpec edgeEffect = EdgeEffects.create(0.0f, 7);
            Callback callback = this.alignment;
            // The alignment field is the callback handed to clickable, together with textStyle, a
            // fresh edge effect and the clip flag.
            ColorSpec emit = ModifierUtils.wrap(Clickable.clickable(modifiedColorSpec, this.textStyle, edgeEffect, this.clip, null, callback, 24));
            MeasurePolicy inflateAlpha = ComposeHelper.measurePolicy(LanguageParser.DEFAULT_ALIGNMENT, true);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap composerComposition = composer.currentLocalMap();
            ColorSpec modifierColorSpec = ComposeUiKt.materialize(composer, emit);
            ComposeNode.Companion.getClass();
            // The node is started before any setter runs. A new node is created when inserting,
            // otherwise the existing one is reused, and the sets below then apply to it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ComposeSupport.set(StaticHolder.SET_MEASURE_POLICY, composer, inflateAlpha);
            ComposeSupport.set(StaticHolder.SET_LOCAL_MAP, composer, composerComposition);
            KeyHashSetter keyHashSetter = StaticHolder.SET_KEY_HASH;
            // The key hash is written only on insertion or when the remembered value differs, so
            // an unchanged hash causes no update.
            if (composer.inserting || !RouteUiKt.equalsNullSafe(composer.rememberedValue(), hashCode)) {
                DiffHolder.updateKeyHash(hashCode, composer, hashCode, keyHashSetter);
            }
            ComposeSupport.set(StaticHolder.SET_MODIFIER, composer, modifierColorSpec);
            // Content is applied last, after the measure policy, local map, key hash and modifier
            // are set on the node.
            DiffHolder.applyContent(0, this.sizeSpec, composer, true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
