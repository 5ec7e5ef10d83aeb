/*
 * Continuation that stores the result when resumed, sets the top bit of label and calls the
 * owner's closeSession again with itself. It returns whatever that call returns.
 */
package unnamed;

public final class ResultContinuation extends ContinuationImpl2 {
    public final SessionController owner;
    public Object result;
    public int label;

    public ResultContinuation(SessionController sessionController, ContinuationImpl2 completion) {
        super(completion);
        this.owner = sessionController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        SessionController sessionController = this.owner;
        return sessionController.closeSession(this);
    }
}
