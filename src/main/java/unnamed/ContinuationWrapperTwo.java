/*
 * Continuation state for RenderScope.render. It keeps the box, the resumed result and the label,
 * and on resume calls render again with null, false and itself as the continuation.
 */
package unnamed;

public final class ContinuationWrapperTwo extends ContinuationImpl2 {
    public IntBox box;
    public Object result;
    public int label;
    public final RenderScope owner;

    public ContinuationWrapperTwo(RenderScope renderScope, ContinuationImpl2 continuation) {
        super(continuation);
        this.owner = renderScope;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.render(null, false, this);
    }
}
