/*
 * Composable lambda that, when invoked, draws animated visibility content using the visibility
 * flag, color spec, animations, string and content captured at construction.
 */
package unnamed;

public final class SyncAction extends LambdaBase implements Function2 {

    public final ComposableContent $callback;

    public final boolean fragment;

    public final ColorSpec state;

    public final String viewmodel;

    public SyncAction(boolean z, ColorSpec colorSpec, EnterAnimation enterAnimation, ExitAnimation exitAnimation, String str, ComposableContent content, int i) {
        super(2);
        this.fragment = z;
        this.state = colorSpec;
        this.enter = enterAnimation;
        this.exit = exitAnimation;
        this.viewmodel = str;
        this.$callback = content;
    }

    public final EnterAnimation enter;

    public final ExitAnimation exit;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        Coroutines.DrawAnimatedVisibility(this.fragment, this.state, this.enter, this.exit, this.viewmodel, this.$callback, composer, ByteUtils.adjustFlags(196657));
        return Unit.INSTANCE;
    }
}
