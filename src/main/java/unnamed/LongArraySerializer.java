/*
 * Serializes long arrays element by element: writeTo writes each value as its own field, and
 * readElement appends values read from input into a growable LongArrayBuilder.
 */
package unnamed;

import java.util.Arrays;

public final class LongArraySerializer extends SerializerBase {
    public static final LongArraySerializer defaultInstance = new LongArraySerializer(LongSerializerSource.INSTANCE);

    public LongArraySerializer(PlanSerializer planOutputSpec) {
        super(planOutputSpec);
    }

    @Override
    public final int getSerializedSize(Object obj) {
        // Reports the array's element count.
        return ((LongArrayValue) obj).values.length;
    }

    @Override
    public final ArrayBuilder newBuilder() {
        // Starts with room for 10 values and size 0; readElement grows the array when it is
        // full.
        long[] values = new long[10];
        LongArrayBuilder builder = new LongArrayBuilder();
        builder.values = values;
        builder.size = 0;
        return builder;
    }

    @Override
    public final void writeTo(Coroutines coroutines, Object obj, int i) {
        long[] values = ((LongArrayValue) obj).values;
        coroutines.getClass();
        // Writes only the first i values, so i must not exceed the array length.
        for (int i2 = 0; i2 < i; i2++) {
            coroutines.field(descriptor, i2).writeLong(values[i2]);
        }
    }

    @Override
    public final void readElement(InputReader inputStream, int i, Object obj) {
        LongArrayBuilder builder = (LongArrayBuilder) obj;
        builder.getClass();
        long readLong = inputStream.field(descriptor, i).readLong();
        // The builder is checked as mutable before its array or size is touched.
        ArrayBuilder.checkMutable(builder);
        long[] values = builder.values;
        int pos = builder.size;
        if (pos >= values.length) {
            // Grows by at least one slot and usually doubles: a full builder of 10 moves to
            // max(11, 20) = 20.
            values = Arrays.copyOf(values, Math.max(pos + 1, values.length * 2));
            builder.values = values;
        }
        builder.size = pos + 1;
        values[pos] = readLong;
    }
}
