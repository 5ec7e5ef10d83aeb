/*
 * Resumes the loader's retry loop: it stores the resumed value, sets the sign bit of resumeFlags
 * and calls withRetry again with this continuation. The fields of this continuation hold the
 * pending result and the state index.
 */
package unnamed;

public final class ResultContinuation2 extends ContinuationImpl2 {
    public Object lastInput;
    public final PdfDocumentLoader owner;
    public ActionCallback pendingResult;
    public int resumeFlags;
    public int stateIndex;

    public ResultContinuation2(PdfDocumentLoader loader, Continuation completion) {
        super(completion);
        this.owner = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastInput = obj;
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.owner.withRetry(null, this);
    }
}
