/*
 * Stores the resumed value, sets the sign bit of labelBits and then re-enters the owning
 * CacheEntry2 execute call, passing this object.
 */
package unnamed;

public final class ResumptionState extends ContinuationImpl2 {
    public final CacheEntry2 owner;
    public Object result;
    public int labelBits;

    public ResumptionState(CacheEntry2 owner, ContinuationImpl2 completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
