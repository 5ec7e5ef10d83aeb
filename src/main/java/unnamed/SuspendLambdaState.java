/*
 * Continuation state for a suspending collect on a StateFlow. The fields hold values kept across
 * suspension, and invokeSuspend stores the resumed result and calls owner.collect again with this
 * same object.
 */
package unnamed;

public final class SuspendLambdaState extends ContinuationImpl2 {
    public final StateFlow owner;
    public JobKey collector;
    public FlowSlot state;
    public StateFlow coroutine;
    public Object value;
    public SuspendingAction continuation;
    public Object result;
    public int label;

    public SuspendLambdaState(StateFlow owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and leaves the lower bits unchanged.
        label |= Integer.MIN_VALUE;
        owner.collect(null, this);
        return SuspendMarker.COROUTINE_SUSPENDED;
    }
}
