/*
 * Wraps a single long value; every instance shares one static NativeSharedCounter.
 */
package unnamed;

import androidx.datastore.core.NativeSharedCounter;

public final class CounterHandle {
    public static final NativeSharedCounter sharedCounter = new NativeSharedCounter();
    public final long value;

    public CounterHandle(long j) {
        this.value = j;
    }
}
