/*
 * Holds two final strings, key and value, plus one shared static LazyCodec called DEFAULT.
 */
package unnamed;

public final class KeyValuePair {
    public static final LazyCodec DEFAULT = new LazyCodec((byte) 14);
    public final String key;
    public final String value;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
