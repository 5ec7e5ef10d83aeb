/*
 * Resumption state for PreferenceKeyChecker.checkKeysPresent: resumeWith saves the result, sets
 * the sign bit of state and calls back into checkKeysPresent with this object.
 */
package unnamed;

public final class PreferenceCheckContinuation extends ContinuationImpl2 {
    public Object result;
    public final PreferenceKeyChecker owner;
    public int state;
    public PreferenceKeyChecker cache;

    public PreferenceCheckContinuation(PreferenceKeyChecker owner, ContinuationImpl2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.checkKeysPresent(null, this);
    }
}
