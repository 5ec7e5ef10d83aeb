/*
 * Growable int array whose build returns a copy trimmed to size; ensureCapacity grows the backing
 * array but never changes size.
 */
package unnamed;

import java.util.Arrays;

public final class IntList2 extends IntListBase {
    public int[] elements;
    public int size;

    @Override
    public final Object build() {
        return Arrays.copyOf(this.elements, this.size);
    }

    @Override
    public final void ensureCapacity(int i) {
        if (this.elements.length < i) {
            int[] iArr = this.elements;
            int length = iArr.length * 2;
            // The new length is the larger of i and twice the old length: length 4 with i 5 gives
            // 8, and with i 20 gives 20.
            if (i < length) {
                i = length;
            }
            this.elements = Arrays.copyOf(iArr, i);
        }
    }

    @Override
    public final int position() {
        return this.size;
    }
}
