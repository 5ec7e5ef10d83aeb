/*
 * Resumption frame for FetchOwner.fetch: invokeSuspend saves the resumed value in result, sets the
 * sign bit of label, then calls fetch again with 0L, null and this object.
 */
package unnamed;

public final class FetchContinuation extends ContinuationImpl2 {

    public Object result;
    public int label;

    public final FetchOwner owner;

    public FetchHandle pending;

    public FetchContinuation(FetchOwner owner, CallerContinuation caller) {
        super(caller);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.fetch(0L, null, this);
    }
}
