/*
 * Saves the context, result and label of a suspended JsContext.execute call; resuming stores the
 * result and calls execute again with this same object so it can continue.
 */
package unnamed;

public final class ResumableContinuation extends Continuation2 {
    public JsContext savedContext;
    public Object state;
    public int label;
    public final JsContext jsContext;

    public ResumableContinuation(JsContext jsContext, Continuation2 continuation2) {
        super(continuation2);
        this.jsContext = jsContext;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        // Flags the continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        return jsContext.execute(this);
    }
}
