/*
 * Wraps the next callback, and the type byte picks one of four adapters. Type 0 unwraps a gesture
 * node's payload into a Boolean. Type 1 feeds a scope's state. Type 2 records the key of the
 * result it produces in a shared registry. Any other type passes a Long straight through.
 */
package unnamed;

public final class GestureResultHandler implements Callback {
    public final byte type;
    public final Callback next;

    public GestureResultHandler(Callback next, byte type) {
        this.type = type;
        this.next = next;
    }

    @Override
    public final Object apply(Object it) {
        switch (this.type) {
            case 0:
                TreeNode e = (TreeNode) it;
                if (e instanceof GestureNode) {
                    return ((Boolean) this.next.apply(((GestureNode) e).payload)).booleanValue();
                }
                // Any node that is not a GestureNode is an illegal state.
                Errors.illegalState("Node is not a GestureNode instance");
                return null;
            case 1:
                StateScope stateScope = (StateScope) it;
                this.next.apply(stateScope.state());
                return Unit.INSTANCE;
            case 2:
                EngineIntent engineState = (EngineIntent) it;
                EngineResult result = (EngineResult) this.next.apply(engineState);
                // The key set is replaced by a new one with the key added, under the shared lock,
                // so concurrent results cannot drop each other's keys.
                synchronized (ResultRegistry.LOCK) {
                    ResultRegistry.keys = ResultRegistry.keys.plus(result.key());
                }
                return result;
            default:
                Long l = (Long) it;
                return this.next.apply(l);
        }
    }
}
