/*
 * Keeps the pending result and label between resumptions of TileRenderer.runStateMachine; each
 * resumption stores the result, sets the sign bit of label and calls runStateMachine again with
 * this object as its continuation.
 */
package unnamed;

public final class SuspendStateMachine extends Continuation2 {
    public Object result;
    public int label;
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return TileRenderer.runStateMachine(null, 0L, null, this);
    }
    public SuspendStateMachine(Continuation completion) {
        super(completion);
    }
}
