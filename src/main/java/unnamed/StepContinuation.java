/*
 * Stores the resumed value, sets the sign bit of resumeState and re-enters TimeoutSource.runStep
 * with this continuation, which carries buffer and source between steps.
 */
package unnamed;

public final class StepContinuation extends ContinuationImpl2 {
    public ScaleTransform buffer;
    public int resumeState;
    public DataSource source;
    public Object lastInput;

    public StepContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastInput = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return TimeoutSource.runStep(null, 0L, this);
    }
}
