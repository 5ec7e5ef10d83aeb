/*
 * Composable content lambda that takes padding, a composer and an int, and draws a themed Surface.
 * It combines a default modifier, then adds semantics with a callback that is remembered in the
 * composer slot. The captured theme state, colour config and dark-theme flag, together with the
 * incoming padding, go into an ActionRowContent. That content is wrapped as a composable lambda
 * and passed to the surface with a small elevation.
 */
package unnamed;

public final class ThemedContent implements TernaryFunction {
    public final ThemeState $this_invoke;
    public final DialConfig $themeColor;
    public final boolean $darkTheme;

    public ThemedContent(ThemeState themeState, DialConfig dialConfig, boolean z) {
        this.$this_invoke = themeState;
        this.$themeColor = dialConfig;
        this.$darkTheme = z;
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3) {
        PaddingValues paddingValues = (PaddingValues) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        Modifier modifier = ModifierCollections.combine(ModifierCompanion.INSTANCE, ModifierDefaults.DEFAULT);
        Object remembered = composer.rememberedValue();
        // The callback is created only while the slot is empty, so recompositions reuse the same
        // instance instead of making a new one each time.
        if (remembered == ComposerConstants.EMPTY) {
            remembered = new ActionLambdas((byte) 14);
            composer.updateRememberedValue(remembered);
        }
        Modifier semanticsModifier = SemanticsModifiers.semantics(modifier, false, (ActionCallback) remembered);
        float elevation = ThemeDefaults.elevationSmall;
        DialConfig dialConfig = this.$themeColor;
        boolean z = this.$darkTheme;
        ThemeState themeState = this.$this_invoke;
        ThemeDefaults.Surface(semanticsModifier, elevation, ComposableLambdas.composableLambda(-99063847, new ActionRowContent(themeState, paddingValues, dialConfig, z), composer), composer, 432);
        return Unit.INSTANCE;
    }
}
