/*
 * Continuation for ResumeHandler.execute: resume stores the resumed value in result and calls
 * execute again with this continuation, which carries label.
 */
package unnamed;

public final class SuspendingContinuation extends ContinuationImpl2 {
    public Object result;
    public final ResumeHandler owner;
    public int label;

    public SuspendingContinuation(ResumeHandler resumeHandler, ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2);
        this.owner = resumeHandler;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
