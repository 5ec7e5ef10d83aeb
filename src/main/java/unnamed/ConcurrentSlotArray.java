/*
 * Holds slots by index in an AtomicReferenceArray that grows on demand. get returns null past the
 * end, and a set beyond the end copies the contents into a larger array and then swaps the
 * volatile reference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ConcurrentSlotArray {
    private volatile AtomicReferenceArray array;

    public ConcurrentSlotArray(int capacity) {
        this.array = new AtomicReferenceArray(capacity);
    }

    /**
     * Returns the capacity, not the number of filled slots.
     */
    public final int size() {
        return this.array.length();
    }

    public final Object get(int index) {
        AtomicReferenceArray atomicReferenceArray = this.array;
        if (index < atomicReferenceArray.length()) {
            return atomicReferenceArray.get(index);
        }
        return null;
    }

    public final void set(int index, Slot slot) {
        AtomicReferenceArray atomicReferenceArray = this.array;
        int length = atomicReferenceArray.length();
        if (index < length) {
            atomicReferenceArray.set(index, slot);
            return;
        }
        // The new capacity is the larger of twice the old length and index + 1. For example, a
        // length of 4 and an index of 9 give 10, and a length of 0 and an index of 0 give 1.
        int capacity = length << 1;
        int required = index + 1;
        if (capacity < required) {
            capacity = required;
        }
        AtomicReferenceArray atomicReferenceArray2 = new AtomicReferenceArray(capacity);
        for (int k = 0; k < length; k++) {
            atomicReferenceArray2.set(k, atomicReferenceArray.get(k));
        }
        atomicReferenceArray2.set(index, slot);
        this.array = atomicReferenceArray2;
    }
}
