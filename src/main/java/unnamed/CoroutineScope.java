/*
 * Wraps one CoroutineContextHolder as a SourceOwner; the holder is set once at construction,
 * returned unchanged by getCoroutineContext and printed by toString.
 */
package unnamed;

public final class CoroutineScope implements SourceOwner {

    public final CoroutineContextHolder coroutineContext;

    public CoroutineScope(CoroutineContextHolder coroutineContextHolder) {
        this.coroutineContext = coroutineContextHolder;
    }

    @Override
    public final CoroutineContextHolder getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.coroutineContext + ")";
    }
}
