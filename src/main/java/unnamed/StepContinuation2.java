/*
 * A coroutine frame for StepRunner.run. It stores the resumed value, sets the top bit of state,
 * and re-enters run with itself.
 */
package unnamed;

public final class StepContinuation2 extends Continuation2 {
    public Object stepValue;
    public int state;
    public final StepRunner stepOwner;

    public StepContinuation2(StepRunner stepRunner, Continuation2 continuation) {
        super(continuation);
        this.stepOwner = stepRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.stepValue = obj;
        this.state |= Integer.MIN_VALUE;
        return this.stepOwner.run(this);
    }
}
