/*
 * Collects booleans in a growable array that build copies out, trimmed to size.
 */
package unnamed;

import java.util.Arrays;

public final class BooleanArrayBuilder extends ArrayBuilder {
    public int size;
    public boolean[] values;

    @Override
    public final Object build() {
        return Arrays.copyOf(this.values, this.size);
    }

    @Override
    public final void ensureCapacity(int required) {
        boolean[] copy;
        if (this.values.length < required) {
            int size = this.values.length << 1;
            // Grows to double the current length, or to required if that is larger; length 4 with
            // required 5 gives 8, with required 12 gives 12.
            copy = Arrays.copyOf(this.values, required < size ? size : required);
            this.values = copy;
        }
    }

    @Override
    public final int currentSize() {
        return this.size;
    }
}
