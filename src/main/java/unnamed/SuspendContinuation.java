/*
 * Suspension frame for TypedHolder.await. It keeps the label, intermediate values and the latest
 * result, and on resumption it re-enters owner.await with itself as the continuation.
 */
package unnamed;

public final class SuspendContinuation
extends ContinuationImpl2 {
    public int label;
    public SuspendingAction flow;
    public Object result;
    public TypedHolder nextStep;
    public final TypedHolder owner;

    public SuspendContinuation(TypedHolder typedHolder, Continuation continuation) {
        super(continuation);
        this.owner = typedHolder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks the frame as being resumed before await is entered
        // again.
        this.label |= Integer.MIN_VALUE;
        return this.owner.await(null, this);
    }
}
