/*
 * Keeps a registry of int-keyed buckets of entries and, when cleared, stops everything it holds:
 * each entry's job is cancelled and dropped, and its worker is marked stopped and not running,
 * then told to stop. Each instance starts with its own empty registry.
 */
package unnamed;

public final class ScopeCanceller extends JobHolder {

    public final MutableIntKeyMap registry;

    @Override
    public final void onCleared() {
        IntKeyMap intKeyMap = this.registry;
        int[] keys = intKeyMap.keys;
        Object[] values = intKeyMap.values;
        long[] control = intKeyMap.control;
        // The scan ends at index length minus 2, so a control array of fewer than two words has
        // nothing to visit.
        int length = control.length - 2;
        if (length < 0) {
            return;
        }
        int i = 0;
        while (true) {
            long j = control[i];
            // the group holds at least one occupied slot
            if (((((~j) << 7) & j) & (-9187201950435737472L)) != -9187201950435737472L) {
                // Every group before the last scans 8 slots, and the last scans 7 because ~0 >>>
                // 31 is 1.
                int i2 = 8 - ((~(i - length)) >>> 31);
                for (int i3 = 0; i3 < i2; i3++) {
                    // A control byte below 128 marks an occupied slot, whose key and bucket sit at
                    // group * 8 + slot.
                    if ((j & 255) < 128) {
                        int index = (i << 3) + i3;
                        int key = keys[index];
                        ValueBucket valueBucket = (ValueBucket) values[index];
                        Object[] items = valueBucket.items;
                        int count = valueBucket.count;
                        for (int i5 = 0; i5 < count; i5++) {
                            Entry entry = (Entry) items[i5];
                            Cancellable cancellable = entry.job;
                            if (cancellable != null) {
                                cancellable.cancel();
                            }
                            entry.job = null;
                            TaskDelegate taskDelegate = (TaskDelegate) entry.holder.worker;
                            taskDelegate.stopped = true;
                            taskDelegate.running = false;
                            taskDelegate.stop();
                        }
                    }
                    j >>= 8;
                }
                if (i2 != 8) {
                    return;
                }
            }
            if (i == length) {
                return;
            }
            i++;
        }
    }

    public ScopeCanceller() {
        MutableIntKeyMap sentinels = Sentinels.empty;
        this.registry = new MutableIntKeyMap();
    }
}
