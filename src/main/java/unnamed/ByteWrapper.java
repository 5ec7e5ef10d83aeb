/*
 * Wraps a single byte that is narrowed from an int, so 300 is stored as 44.
 */
package unnamed;

public final class ByteWrapper extends ValueBase {
    public final byte value;

    public ByteWrapper(int i) {
        this.value = (byte) i;
    }
}
