/*
 * Pairs a name with its owning ByteString. The alternatives in pattern describe names that start
 * or end with a dot, or whose last part is a decimal or 0x hex number.
 */
package unnamed;

public final class TypedName {
    public static final AppTrace pattern = new AppTrace("(\\..*)|(.*\\.)|((.*\\.)?[0-9]+)|((.*\\.)?0[xX][0-9a-fA-F]*)");
    public final String name;
    public final ByteString owner;

    public TypedName(ByteString byteString, String str) {
        this.name = str;
        this.owner = byteString;
    }
}
