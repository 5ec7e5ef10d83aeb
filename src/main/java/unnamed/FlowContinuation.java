/*
 * Holds the suspended state of a collect call on a RenderScope. On resumption it stores the
 * incoming result, sets the sign bit of label, and calls collect again with itself.
 */
package unnamed;

public final class FlowContinuation extends ContinuationImpl2 {
    public Object value;
    public RenderScope collector;
    public SharedState sharedState;
    public Object result;
    public int label;
    public final RenderScope owner;

    public FlowContinuation(RenderScope renderScope, ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2);
        this.owner = renderScope;
    }

    @Override // unnamed.ContinuationImpl2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit marks this continuation as resumed, so collect continues from it instead of
        // wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
