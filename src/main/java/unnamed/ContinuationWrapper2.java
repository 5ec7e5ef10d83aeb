/*
 * Resumption state for FareData.resume: resumeWith saves the result, sets the sign bit of state
 * and re-enters resume with two null arguments and this object.
 */
package unnamed;

public final class ContinuationWrapper2 extends ContinuationImpl2 {
    public final FareData owner;
    public Object result;
    public int state;

    public ContinuationWrapper2(FareData owner, ContinuationImpl2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object resumeWith(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.resume(null, null, this);
    }
}
