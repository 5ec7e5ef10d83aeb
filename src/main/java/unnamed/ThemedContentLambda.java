/*
 * Builds a modifier inside a Compose replace group. It reuses one remembered ModifierState per
 * call position, attaches it together with the data source to the base modifier, and chains a
 * LayoutModifier carrying the same state, the enabled flag, the config and the callback. The
 * incoming modifier and the third argument are read but not used in the result.
 */
package unnamed;

public final class ThemedContentLambda implements ComposeFunction3 {
    public final ModifierSource data;
    public final boolean enabled;
    public final ModifierConfig config;
    public final Callable callback;

    public ThemedContentLambda(ModifierSource modifierSource, boolean z, ModifierConfig modifierConfig, Callable callable) {
        this.data = modifierSource;
        this.enabled = z;
        this.config = modifierConfig;
        this.callback = callable;
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        composer.startReplaceGroup(-1525724089);
        // On first composition rememberedValue returns the Empty marker, so a new ModifierState is
        // created and stored. Later recompositions get the same instance back, keeping state
        // stable across recompositions.
        Object remembered = composer.rememberedValue();
        if (remembered == ComposeLocals.Empty) {
            remembered = new ModifierState();
            composer.updateRememberedValue(remembered);
        }
        ModifierState modifierState = (ModifierState) remembered;
        Modifier result = ComposeModifiers.attach(ModifierCompanion.instance, modifierState, this.data).then(new LayoutModifier(modifierState, null, false, this.enabled, null, this.config, this.callback));
        // This must pair with startReplaceGroup above, or the composer's group structure goes out
        // of balance.
        composer.endReplaceGroup(false);
        return result;
    }
}
