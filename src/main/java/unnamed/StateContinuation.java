/*
 * Continuation for StateOwner.handle: resume stores the resumed value in state and calls handle
 * again with this continuation, from which handle can read label and state.
 */
package unnamed;

public final class StateContinuation extends ContinuationImpl2 {
    public Object result;
    public Object state;
    public int label;
    public final StateOwner owner;

    public StateContinuation(StateOwner stateOwner, Continuation continuation) {
        super(continuation);
        this.owner = stateOwner;
    }

    @Override
    public final Object resume(Object obj) {
        this.state = obj;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle(null, this);
    }
}
