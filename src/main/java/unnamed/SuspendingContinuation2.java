/*
 * Resumes a suspended call: invokeSuspend stores the result, sets label's top bit, and passes
 * itself back to owner.call with null.
 */
package unnamed;

public final class SuspendingContinuation2 extends ContinuationImpl2 {
    public int label;
    public final SuspendTarget owner;
    public Object result;

    public SuspendingContinuation2(SuspendTarget owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.call(null, this);
    }
}
