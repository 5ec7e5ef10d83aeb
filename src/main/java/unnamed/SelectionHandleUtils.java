/*
 * Splits a long into two floats, subtracts 1.0 from the low one (5.0 becomes 4.0) and keeps the
 * high one.
 */
package unnamed;

public abstract class SelectionHandleUtils {
    public static final LogTag TAG = new LogTag("SelectionHandleInfo");

    public static final long offsetUpByOne(long j) {
        return (Float.floatToRawIntBits(Float.intBitsToFloat((int) (j & 4294967295L)) - 1.0f) & 4294967295L) | ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (j >> 32))) << 32);
    }
}
