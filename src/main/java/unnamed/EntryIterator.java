/*
 * Iterates either the entries of a MapBuilder (mode 0) or the items of a ReadOnlyItems set (mode
 * 1), and the constructor used fixes the mode. Mode 0 delegates to a BuilderBaseIterator and
 * supports remove. Mode 1 walks a plain iterator and rejects remove.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EntryIterator implements Iterator, KMappedMarker {
    public final byte mode;
    public final Iterator delegate;

    public EntryIterator(MapBuilder builder) {
        this.mode = (byte) 0;
        // Each of the eight node iterators holds a reference back to this object before being
        // handed to the builder iterator.
        NodeIterator[] nodeIterators = new NodeIterator[8];
        for (int i = 0; i < 8; i++) {
            nodeIterators[i] = new MutableEntriesNodeIterator(this);
        }
        this.delegate = new BuilderBaseIterator(builder, nodeIterators);
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                // Mode 0 reads the builder iterator's hasNext field directly instead of calling a
                // method.
                return ((BuilderBaseIterator) this.delegate).hasNext;
            default:
                return this.delegate.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                return (Map.Entry) this.delegate.next();
            default:
                return (ReadOnlyItem) this.delegate.next();
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                ((BuilderBaseIterator) this.delegate).remove();
                return;
            default:
                // Read-only mode always throws here, so the underlying items are never modified
                // through this iterator.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public EntryIterator(ReadOnlyItems set) {
        this.mode = (byte) 1;
        this.delegate = set.items.iterator();
    }
}
