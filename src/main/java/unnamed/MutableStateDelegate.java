/*
 * Forwards reads and writes to a wrapped MutableState and exposes a separately supplied policy
 * object through getSource, so the pair can serve where a SourceOwner is expected.
 */
package unnamed;

public final class MutableStateDelegate implements MutableState, SourceOwner {
    public final MutableState state;
    public final CoroutineContextHolder policy;

    public MutableStateDelegate(MutableState state, CoroutineContextHolder policy) {
        this.state = state;
        this.policy = policy;
    }

    @Override
    public final Object getValue() {
        return this.state.getValue();
    }

    @Override
    public final void setValue(Object value) {
        this.state.setValue(value);
    }

    @Override
    public final CoroutineContextHolder getSource() {
        return this.policy;
    }
}
