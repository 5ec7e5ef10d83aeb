/*
 * Suspension state for the load routine. The L$, Z$ and F$ fields hold values kept across
 * suspension points, result receives the resumed value, and label records where to resume.
 */
package unnamed;

public final class RouteLoadContinuation extends ContinuationImpl2 {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public Object L$7;
    public Object L$8;
    public MutableFloatState L$9;
    public LoadHandle L$10;
    public Sample L$11;
    public boolean Z$0;
    public float F$0;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(final Object f) {
        this.result = f;
        // Setting the sign bit of label marks this call as a resumption, and load is re-entered
        // with this continuation and null for every other argument.
        this.label |= Integer.MIN_VALUE;
        return ComposableLambdas.load(null, null, null, null, null, null, null, this);
    }

    public RouteLoadContinuation(final Continuation continuation) {
        super(continuation);
    }
}
