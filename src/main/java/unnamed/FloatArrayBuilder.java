/*
 * A growable float buffer with a backing array and a used count. toArray returns a copy trimmed to
 * count.
 */
package unnamed;

import java.util.Arrays;

public final class FloatArrayBuilder extends BaseBuilder {
    public float[] values;
    public int count;

    @Override
    public final Object toArray() {
        float[] fArr = this.values;
        int i = this.count;
        return Arrays.copyOf(fArr, i);
    }

    @Override
    public final void ensureCapacity(int i) {
        float[] fArr = this.values;
        if (fArr.length < i) {
            // Growth is to the larger of the requested size and double the current length. From
            // length 4, a request for 5 gives 8, while a request for 10 gives 10.
            int length = fArr.length * 2;
            if (i < length) {
                i = length;
            }
            this.values = Arrays.copyOf(fArr, i);
        }
    }

    @Override
    public final int size() {
        return this.count;
    }
}
