/*
 * Resumption state for SafeFlowCollector.await: resumeWith stores the result, flags state and
 * re-enters await with this object.
 */
package unnamed;

public final class CollectContinuation extends ContinuationImpl2 {
    public final SafeFlowCollector owner;
    public Object cachedValue;
    public SuspendingAction cursor;
    public Object result;
    public int state;

    public CollectContinuation(SafeFlowCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object resumeWith(Object obj) {
        this.result = obj;
        // Only the sign bit is set, so the low bits survive: state 2 becomes Integer.MIN_VALUE +
        // 2.
        this.state |= Integer.MIN_VALUE;
        return this.owner.await(null, this);
    }
}
