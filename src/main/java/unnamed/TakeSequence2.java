package unnamed;

import java.util.Iterator;

public final class TakeSequence2 implements IterableSource, SequenceOps {
    public final IterableSource sequence;
    public final int count;

    public TakeSequence2(IterableSource sequence, int n) {
        super();
        this.sequence = sequence;
        this.count = n;
        // A negative count is rejected at construction.
        if (n < 0) {
            Logger2.fail(n, 46, "count must be non-negative, but was ");
            throw null;
        }
    }

    @Override
    public final IterableSource take(int n) {
        int count = this.count;
        // The end index is count + n. If the sum overflows int it turns negative, and this
        // sequence is wrapped instead of being combined.
        int total = count + n;
        if (total < 0) {
            return new TakeSequence(this, n);
        }
        return new SliceSequence(this.sequence, count, total);
    }

    @Override
    public final IterableSource drop(int n) {
        // Counts add up, unless the sum overflows int.
        int remaining = this.count + n;
        if (remaining < 0) {
            return new TakeSequence2(this, n);
        }
        return new TakeSequence2(this.sequence, remaining);
    }

    @Override
    public final Iterator iterator() {
        MultiModeIterator multiModeIterator = new MultiModeIterator(this);
        return multiModeIterator;
    }
}
