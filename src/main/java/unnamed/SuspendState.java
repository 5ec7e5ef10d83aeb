/*
 * Continuation frame for TypedHolder.loadOrCompute: its fields hold values kept across a
 * suspension. s stores the resumed result, sets the sign bit of resultMask, and re-enters
 * loadOrCompute with this frame as the last argument.
 */
package unnamed;

public final class SuspendState extends Continuation2
{
    public Object input;
    public int resultMask;
    public Labeled tile;
    public ComposeFunction0 zone;
    public ComposeFunction1 bucket;
    public EventHandler source;
    public CacheEntryFactory owner;
    public SuspendLambda cursor;
    public ug2 pending;
    public long startTime;

    public final TypedHolder owningScope;

    public SuspendState(TypedHolder scope, Continuation2 continuation) {
        super(continuation);
        this.owningScope = scope;
    }

    @Override
    public final Object s(Object result) {
        this.input = result;
        // Under the Kotlin continuation pattern this follows, the sign bit marks the frame as
        // resumed, not as a fresh call.
        this.resultMask |= Integer.MIN_VALUE;
        return this.owningScope.loadOrCompute(null, 0L, null, null, null, null, null, this);
    }
}
