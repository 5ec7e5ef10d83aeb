/*
 * Holds a single static ComposeLocalValue, created once when the class loads.
 */
package unnamed;

public abstract class CodecHolder {
    public static final ComposeLocalValue codec = new ComposeLocalValue(new ComposeEffect((byte) 25), (byte) 0);
}
