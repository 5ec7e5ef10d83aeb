/*
 * Continuation state for SuspendingSource.collect. It keeps the flow collector, resumed result and
 * label, and on resume calls collect again with null arguments and itself as the continuation.
 */
package unnamed;

public final class SuspendInvokeWrapper extends ContinuationImpl2 {
    public CollectorRef flowCollector;
    public Object result;
    public int label;
    public final SuspendingSource owner;

    public SuspendInvokeWrapper(SuspendingSource source, ContinuationImpl2 continuation) {
        super(continuation);
        this.owner = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, null, this);
    }
}
