/*
 * A lambda that takes a Composer and calls Button.F with the captured content, endpoint and
 * modifier, plus the constant 393 passed through ComposeUtils.Y. Both variant branches make the
 * same call, so the variant byte does not change behaviour.
 */
package unnamed;

public final class ScreenContentLambda2 implements SuspendFunction
{
    public final byte variant;
    public final ScreenContent content;
    public final Endpoint modifier;
    public final Modifier state;

    public ScreenContentLambda2(final ScreenContent content, final Endpoint modifier, final Modifier state, final int n, final byte variant) {
        this.variant = variant;
        this.content = content;
        this.modifier = modifier;
        this.state = state;
    }

    @Override
    public final Object f(final Object o, final Object o2) {
        // Only the first argument is used. Anything other than a Composer makes the cast throw
        // ClassCastException.
        final Composer composer = (Composer)o;
        switch (this.variant) {
            case 0:
                Button.F(this.content, this.modifier, this.state, composer, ComposeUtils.Y(393));
                return Unit.a;
            default:
                Button.F(this.content, this.modifier, this.state, composer, ComposeUtils.Y(393));
                return Unit.a;
        }
    }
}
