/*
 * Stores the resumed value, sets the sign bit of labelBits and then re-enters the owning
 * ComposeKeys resume call, passing this object as its continuation.
 */
package unnamed;

public final class ContinuationState extends ContinuationImpl2 {
    public final ComposeKeys owner;
    public Object result;
    public int labelBits;

    public ContinuationState(ComposeKeys owner, ContinuationImpl2 completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.resume(null, false, this);
    }
}
