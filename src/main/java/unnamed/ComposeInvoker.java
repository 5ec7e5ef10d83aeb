/*
 * Holds the arguments of one composable call and replays them when invoked with a composer,
 * passing all seven captured values unchanged to ComposeRenderer.render and returning Unit.
 */
package unnamed;

public final class ComposeInvoker implements Function2 {
    public final ComposeLambda stateOne;
    public final Modifier layout;
    public final ComposeLambda stateTwo;
    public final ComposeLambda stateThree;
    public final float scale;
    public final StyleSpec style;
    public final ActionSet actions;
    public ComposeInvoker(ComposeLambda stateOne, Modifier layout, ComposeLambda stateTwo, ComposeLambda stateThree, float scale, StyleSpec style, ActionSet actions, int flags) {
        this.stateOne = stateOne;
        this.layout = layout;
        this.stateTwo = stateTwo;
        this.stateThree = stateThree;
        this.scale = scale;
        this.style = style;
        this.actions = actions;
    }
    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        // The flags passed to render come from the constant 3079, not from the incoming argument.
        int i = ComposeUtils.computeFlags(3079);
        ComposeRenderer.render(this.stateOne, this.layout, this.stateTwo, this.stateThree, this.scale, this.style, this.actions, composer, i);
        return Unit.INSTANCE;
    }
}
