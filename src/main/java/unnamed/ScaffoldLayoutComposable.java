/*
 * A composable lambda that emits one layout node holding a scaffold's background and body. When
 * the composer says the group must run, it builds a padded modifier carrying a remembered handler,
 * then creates or reuses the node and writes the measure policy, locals, key hash and modifier
 * into it. It then works out whether the bottom sheet is visible from the scaffold's anchor state,
 * and renders the background and then the scaffold using the captured fields. Otherwise the whole
 * group is skipped.
 */
package unnamed;

public final class ScaffoldLayoutComposable implements SuspendFunction2 {
    public final long containerColor;
    public final Callback contentColor;
    public final ScaffoldState scaffoldState;
    public final ScaffoldController bottomSheet;
    public final Density density;
    public final SourceOwner floatingActionButton;
    public final ActionCallback isTopBarScrolledOffMutable;
    public final ComposedModifier modifier;
    public final float sheetContentRequestedFlingY;
    public final boolean sheetTopInteractionSource;
    public final ShapeHolder titleTextContent;
    public final long titleTextContentColor;
    public final long titleTextGravity;
    public final ComposableLambda topBar;
    public final SuspendFunction2 scrollHandleClickHandler;
    public final ComposableLambda snackbarText;

    public ScaffoldLayoutComposable(long j, Callback callback, ScaffoldState scaffoldState, ScaffoldController scaffoldController, Density density, SourceOwner sourceOwner, ActionCallback actionCallback, ComposedModifier composedModifier, float f, boolean z, ShapeHolder shapeHolder, long j2, long j3, ComposableLambda composableLambda, SuspendFunction2 suspendFunction2, ComposableLambda composableLambda2) {
        this.containerColor = j;
        this.contentColor = callback;
        this.scaffoldState = scaffoldState;
        this.bottomSheet = scaffoldController;
        this.density = density;
        this.floatingActionButton = sourceOwner;
        this.isTopBarScrolledOffMutable = actionCallback;
        this.modifier = composedModifier;
        this.sheetContentRequestedFlingY = f;
        this.sheetTopInteractionSource = z;
        this.titleTextContent = shapeHolder;
        this.titleTextContentColor = j2;
        this.titleTextGravity = j3;
        this.topBar = composableLambda;
        this.scrollHandleClickHandler = suspendFunction2;
        this.snackbarText = composableLambda2;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The low two bits of the changed flags decide this: the value 2 means no input changed,
        // which lets the composer skip the group.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            ComposedModifier paddingModifier = ComposeUiKt.paddingModifier(ShareDefaults.defaultPadding);
            // The handler is created once and stored in the slot table; later recompositions reuse
            // the remembered instance.
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == ComposeLocals.EMPTY) {
                rememberedValue = new EventHandler((byte) 23);
                composer.updateRememberedValue(rememberedValue);
            }
            ComposedModifier composed = ModifierFactory.composed(paddingModifier, false, (ActionCallback) rememberedValue);
            ComposeValue measurePolicy = ComposeHelper.measurePolicy(LanguageParser.defaultAlignment, false);
            // The composite key's hash identifies this node's position and is written to the node
            // further down.
            int hashCode = Long.hashCode(composer.compositeKey);
            CompositionLocalRef localMap = composer.localMap();
            ComposedModifier resolveModifierWithKey = MetroUiKt.resolveModifierWithKey(composer, composed);
            ComposeNodes.factory.getClass();
            composer.startReusableNode();
            // The first composition creates a new node; recomposition reuses the existing one.
            if (composer.inserting) {
                composer.createNode(EffectKeys.createNodeFunction);
            } else {
                composer.useNode();
            }
            // These setters must run after startReusableNode so that they target the node just
            // started.
            ByteUtils.set(EmptyValue2.setMeasurePolicy, composer, measurePolicy);
            ByteUtils.set(EmptyValue2.setCompositionLocals, composer, localMap);
            CompositionKey compositionKey = EmptyValue2.hashKey;
            // The hash is written when inserting, or when the stored value differs from the
            // current hash, so an unchanged node avoids the update.
            if (composer.inserting || !RouteUiKt.equalsNullSafe(composer.rememberedValue(), Integer.valueOf(hashCode))) {
                StringFormat.updateCompositeKeyHash(hashCode, composer, hashCode, compositionKey);
            }
            ByteUtils.set(EmptyValue2.setModifier, composer, resolveModifierWithKey);
            ScaffoldState scaffoldState = this.scaffoldState;
            // Any sheet anchor other than Hidden counts as visible for the background.
            boolean z = ((SheetValue) ((LazyValue2) scaffoldState.anchorState.current).getValue()) != SheetValue.Hidden;
            // Throws a NullPointerException if no bottom sheet controller was captured; the
            // controller is not otherwise used here.
            this.bottomSheet.getClass();
            long j = this.containerColor;
            Callback callback = this.contentColor;
            // The background is emitted before the scaffold, so it comes first inside the node.
            ScaffoldRenderer.renderBackground(j, callback, z, composer, 0);
            // Passes the captured fields through, together with the fixed arguments 0.0f and 70.
            ScaffoldRenderer.renderScaffold(this.density, this.floatingActionButton, callback, this.isTopBarScrolledOffMutable, this.modifier, scaffoldState, this.sheetContentRequestedFlingY, this.sheetTopInteractionSource, this.titleTextContent, this.titleTextContentColor, this.titleTextGravity, 0.0f, this.topBar, this.scrollHandleClickHandler, this.snackbarText, composer, 70);
            // Closes the node group opened by startReusableNode.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
