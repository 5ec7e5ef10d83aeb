/*
 * A sequence view limited to at most count elements of source. take and drop build new views
 * instead of stacking wrappers.
 */
package unnamed;

import java.util.Iterator;

public final class TakeSequence implements IterableSource, DropTakeSequence {
    
    public final IterableSource source;    
    public final int count;

    public TakeSequence(IterableSource streamFormat, int numChannels) {
        this.source = streamFormat;
        this.count = numChannels;
        // Negative counts are rejected; zero is allowed.
        if (numChannels < 0) {
            CoroutineErrors.failWithValue(numChannels, 46, "count must be non-negative, but was ");
            throw null;
        }
    }
    
    @Override
    public IterableSource take(int n) {
        // Taking count or more changes nothing and returns this; a smaller n builds a narrower
        // view over the same source.
        return n >= this.count ? this : new TakeSequence(this.source, n);
    }
    
    @Override
    public IterableSource drop(int n) {
        int take = this.count;
        if (n >= take) {
            return EmptySequence.INSTANCE;
        }
        // For count 5 and n 2 this yields SubSequence(source, 2, 5); an n of 5 or more yields the
        // empty sequence.
        return new SubSequence(this.source, n, take);
    }
    
    @Override
    public Iterator iterator() {
        return new MultiModeIterator(this);
    }
}
