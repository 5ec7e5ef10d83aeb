/*
 * Stores the resumed value, sets the sign bit of resumeFlags and calls the owner's dispatch again
 * with null arguments and this object. The fields of this object carry the pending request and
 * state.
 */
package unnamed;

public final class DispatchContinuation extends ContinuationImpl2 {
    public Object lastInput;
    public final DispatchHelper owner;
    public ContentNode pendingRequest;
    public SuspendLambda pendingState;
    public int resumeFlags;

    public DispatchContinuation(DispatchHelper helper, ContinuationImpl2 continuation) {
        super(continuation);
        this.owner = helper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastInput = obj;
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.owner.dispatch(null, null, this);
    }
}
