/*
 * Continuation that stores the value it is resumed with, sets the highest bit of label, and
 * re-enters ComposableFactory.suspendCall, passing itself.
 */
package unnamed;

public final class ContinuationWrapper extends Continuation2 {
    public int label;
    public Object result;

    @Override
    public final Object resumeWithResult(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return ComposableFactory.suspendCall(null, null, this);
    }

    public ContinuationWrapper(Continuation continuation0) {
        super(continuation0);
    }
}
