/*
 * Holds the state of a suspended fetch on a FetchOwner. Resuming stores the result, sets the sign
 * bit of label to mark the resume, and calls fetch again with a zero, a null and this
 * continuation.
 */
package unnamed;

public final class SuspendContinuation4 extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final FetchOwner owner;

    public SuspendContinuation4(FetchOwner fetchOwner, ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2);
        this.owner = fetchOwner;
    }

    @Override // unnamed.ContinuationImpl2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(0L, null, this);
    }
}
