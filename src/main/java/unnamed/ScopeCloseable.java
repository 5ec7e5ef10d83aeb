/*
 * Adapts a coroutine context holder to AutoCloseable. close cancels the held scope with no cause,
 * and getSource returns that same holder. The constructor rejects null through getClass.
 */
package unnamed;

public final class ScopeCloseable
implements AutoCloseable,
SourceOwner {
    public final CoroutineContextHolder scope;

    public ScopeCloseable(CoroutineContextHolder coroutineContextHolder) {
        coroutineContextHolder.getClass();
        this.scope = coroutineContextHolder;
    }

    @Override
    public final void close() {
        ClosableUtils.cancel(this.scope, null);
    }

    @Override
    public final CoroutineContextHolder getSource() {
        return this.scope;
    }
}
