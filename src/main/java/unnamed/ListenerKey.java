/*
 * Immutable pair of a ListenerRef, passed through Checks.checkNotNull on construction, and an int
 * index.
 */
package unnamed;

public final class ListenerKey {
    public final ListenerRef key;
    public final int index;

    public ListenerKey(ListenerRef listenerHolder, int i) {
        Checks.checkNotNull(listenerHolder);
        this.key = listenerHolder;
        this.index = i;
    }
}
