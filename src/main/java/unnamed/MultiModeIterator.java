/*
 * A single iterator class serves three sequence kinds, selected by the constructor. The drop form
 * skips the first elements, the take form yields at most a fixed count, and the plain-iterator
 * form wraps each element in an IndexedValue with a running index. remaining is reused as the skip
 * count, the take budget or the next index, depending on mode. remove is unsupported in every
 * mode.
 */
package unnamed;

import java.util.Iterator;

public final class MultiModeIterator implements Iterator, IteratorMarker {

    /**
     * Skip count in mode 0, elements left to yield in mode 2, and the next index in mode 1, where
     * it starts at the default 0.
     */
    public int remaining;
    public final Iterator source;
    // 0 = skip the first elements, 1 = pair elements with their index, 2 = take only the first elements
    public final byte mode;

    public MultiModeIterator(TakeSequence takeSequence) {
        this.mode = 2;
        this.remaining = takeSequence.count;
        this.source = takeSequence.source.iterator();
    }

    @Override
    public final boolean hasNext() {
        byte b = this.mode;
        Iterator iterator = this.source;
        int m = this.remaining;
        switch (b) {
            case 0:
                // Skipping is lazy: it runs on whichever of hasNext or next is called first, and
                // storing remaining back makes it run only once; with count 2 over a, b, c,
                // hasNext skips a and b and returns true.
                while (m > 0 && iterator.hasNext()) {
                    iterator.next();
                    m--;
                }
                this.remaining = m;
                return iterator.hasNext();
            case 1:
                return iterator.hasNext();
            default:
                return m > 0 && iterator.hasNext();
        }
    }

    @Override
    public final Object next() {
        byte b = this.mode;
        Iterator iterator = this.source;
        int m = this.remaining;
        switch (b) {
            case 0:
                while (m > 0 && iterator.hasNext()) {
                    iterator.next();
                    m--;
                }
                this.remaining = m;
                return iterator.next();
            case 1:
                // The index is advanced before the element is fetched; a negative m means the int
                // index has wrapped past Integer.MAX_VALUE.
                this.remaining = m + 1;
                if (m < 0) {
                    IndexOverflow.throwIndexOverflow();
                    throw null;
                } else {
                    return new IndexedValue(m, iterator.next());
                }
            default:
                // With a take count of 2, the third call to next finds m at 0 and calls
                // AppLogger.noSuchElement without touching the source.
                if (m == 0) {
                    AppLogger.noSuchElement();
                    return null;
                } else {
                    this.remaining = m - 1;
                    return iterator.next();
                }
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public MultiModeIterator(DropSequence dropSequence) {
        this.mode = 0;
        this.source = dropSequence.source.iterator();
        this.remaining = dropSequence.count;
    }

    public MultiModeIterator(Iterator it) {
        this.mode = 1;
        // A null iterator throws NullPointerException here; remaining stays 0, so indices start at
        // 0.
        it.getClass();
        this.source = it;
    }
}
