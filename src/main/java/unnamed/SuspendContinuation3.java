/*
 * Resumption frame for EmptyValue2.perform: invokeSuspend saves the resumed value, sets the sign
 * bit of label, then calls perform again with three nulls, false and this object.
 */
package unnamed;

public final class SuspendContinuation3 extends ContinuationImpl2 {

    public Object result;
    public int label;

    public final EmptyValue2 owner;

    public SuspendContinuation3(EmptyValue2 owner, ContinuationImpl2 continuation2) {
        super(continuation2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.perform(null,
                null,
                null,
                false,
                this);
    }
}
