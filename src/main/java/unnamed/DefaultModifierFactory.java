/*
 * Singleton factory that appends a ScopeModifier carrying the given scope to the given chain with
 * then, and returns the combined result.
 */
package unnamed;

public final class DefaultModifierFactory implements ModifierFactory {
    public static final DefaultModifierFactory INSTANCE = new DefaultModifierFactory();

    @Override
    public final ColorSpec wrap(ColorSpec composeFunction0, ModifierScope coroutineScope) {
        return composeFunction0.then(new ScopeModifier(coroutineScope));
    }
}
