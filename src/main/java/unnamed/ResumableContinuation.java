/*
 * Continuation object for a suspending call. It holds the label, the spilled locals and the resume
 * result across suspension points, and re-enters invokeAllSuspend when resumed.
 */
package unnamed;

public final class ResumableContinuation extends ContinuationImpl2 {
    public int label;
    public int resumeIndex;
    public int spillCount;
    public Object result;
    public Object[] spilledLocals;

    @Override // unnamed.ContinuationImpl2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, turning label 1 into 0x80000001, before re-entering with
        // this continuation.
        this.label |= Integer.MIN_VALUE;
        return MetroHelpers.invokeAllSuspend(null, this);
    }

    public ResumableContinuation(Continuation continuation) {
        super(continuation);
    }
}
