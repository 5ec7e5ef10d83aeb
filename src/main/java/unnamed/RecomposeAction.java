/*
 * Holds the arguments of a TreeWalker.render call so the call can be repeated with a given
 * composer.
 */
package unnamed;

public final class RecomposeAction implements SuspendFunction {
    public final Callable content;
    public final Modifier modifier;
    public final boolean enabled;
    public final ColorScheme colorScheme;
    public final ShapeHolder shape;
    public final ComposeLambda composeLambda;
    public final int changed;
    public final byte defaults;

    public RecomposeAction(Callable callable, Modifier modifier, boolean z, ColorScheme colorScheme, ShapeHolder shape, ComposeLambda composeLambda, int i, int i2) {
        this.content = callable;
        this.modifier = modifier;
        this.enabled = z;
        this.colorScheme = colorScheme;
        this.shape = shape;
        this.composeLambda = composeLambda;
        this.changed = i;
        this.defaults = (byte) i2;
    }

    @Override
    public final Object recompose(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // ORs 1 into the stored flags and passes the result through
        // ComposeUtils.updateChangedFlags before rendering. The second argument must be a non-null
        // Integer, and its value is otherwise ignored.
        int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        TreeWalker.render(this.content, this.modifier, this.enabled, this.colorScheme, this.shape, this.composeLambda, composer, flags, this.defaults);
        return UnitValue.INSTANCE;
    }
}
