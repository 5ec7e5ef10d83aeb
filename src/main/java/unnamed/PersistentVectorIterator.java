/*
 * List iterator over a trie of 32-wide Object arrays. path holds the arrays from the root down to
 * the current leaf. The constructor fills path for the start index, and next and previous move the
 * index by one, re-descending only the levels whose 5-bit digit wrapped. lastWasEnd marks that the
 * index equals size while path still points at the last element's leaf.
 */
package unnamed;

public final class PersistentVectorIterator extends ListIteratorBase {

    public int depth;
    public Object[] path;
    public boolean lastWasEnd;

    public PersistentVectorIterator(Object[] root, int startIndex, int size, int depth) {
        super(startIndex, size);
        this.depth = depth;
        boolean atEnd;
        this.path = new Object[depth];

        atEnd = startIndex == size;
        this.lastWasEnd = atEnd;

        Object[] levels = this.path;
        levels[0] = root;
        // When starting at the end, the path points at the leaf of the last element
        descendPath(startIndex - (atEnd ? 1 : 0), 1);
    }

    public final Object currentValue() {
        // The low 5 bits select the slot within the leaf; for example, index 70 gives slot 6.
        int lastIndex = this.index & 0x1F;
        Object leaf = this.path[this.depth - 1];
        return ((Object[]) leaf)[lastIndex];
    }

    public final void descendPath(int index, int startDepth) {
        // Each level from startDepth down to the leaf consumes 5 bits of the index, highest level
        // first.
        int shift = (this.depth - startDepth) * 5;
        for (int i = startDepth; i < this.depth; i++) {
            Object[] parent = (Object[]) this.path[i - 1];
            int child = AppUtils.getFiveBitField(index, shift);
            this.path[i] = parent[child];
            shift -= 5;
        }
    }

    public final void stepToNextLeaf(int direction) {
        int shift = 0;
        int index = this.index;
        // Counts the trailing 5-bit digits equal to direction. That is 0 after stepping forward
        // and 31 after stepping back, and each such digit marks a level that crossed into a new
        // subtree. For example, moving forward to index 32 at depth 2 gives shift 5, so root[1]
        // becomes the new leaf.
        while (AppUtils.getFiveBitField(index, shift) == direction) {
            shift += 5;
        }

        if (shift > 0) {
            int startDepth = (this.depth - 1) - (shift / 5);
            descendPath(index, startDepth + 1);
        }
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            AppLogger.fail();
            return null;
        }
        Object value = currentValue();
        this.index++;

        // At size the path stays on the last leaf, so previous can return that element without
        // descending again.
        if (this.index == this.size) {
            this.lastWasEnd = true;
            return value;
        }

        stepToNextLeaf(0);
        return value;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            AppLogger.fail();
            return null;
        }
        this.index--;
        if (!this.lastWasEnd) {
            // Away from the end, the decrement may have crossed into the previous leaf, which
            // shows as trailing digits of 31.
            stepToNextLeaf(31);
            return currentValue();
        }

        this.lastWasEnd = false;
        return currentValue();
    }
}
