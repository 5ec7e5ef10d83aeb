/*
 * Adapts a source to Iterable by kind: kind 0 delegates to a wrapped Iterable, kind 1 turns a
 * SuspendFunction2 into an iterator through ClosableUtils, and any other kind returns the stored
 * Iterator itself.
 */
package unnamed;

import java.util.Iterator;

public final class IterableWrapper implements IterableSource {
    public final byte kind;
    public final Object source;

    public IterableWrapper(Object source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return ((Iterable) this.source).iterator();
            case 1:
                return ClosableUtils.iterator((SuspendFunction2) this.source);
            default:
                // The same Iterator object comes back on every call, so a second iteration
                // continues where the first one stopped.
                return (Iterator) this.source;
        }
    }
}
