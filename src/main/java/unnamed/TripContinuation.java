/*
 * Resumption frame for ContinuationOwner.execute: invokeSuspend saves the resumed value, sets the
 * sign bit of label, then calls execute again with this object as its only argument.
 */
package unnamed;

public final class TripContinuation extends ContinuationImpl2 {

    public Object result;
    public int label;

    public final ContinuationOwner owner;

    public TripHandle pending;

    public TripContinuation(ContinuationOwner owner, ContinuationImpl2 continuation2) {
        super(continuation2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.execute(this);
    }
}
