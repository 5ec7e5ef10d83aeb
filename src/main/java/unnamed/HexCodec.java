/*
 * Builds two lookup tables once, at class load, for hex encoding and decoding; both are public
 * static arrays that other code indexes directly.
 */
package unnamed;

public abstract class HexCodec {
    public static final int[] hexPairTable;
    /**
     * Indexed by a character code below 256; lowercase and uppercase letters map to the same
     * value, so both 'f' and 'F' give 15.
     */
    public static final long[] hexValueLongs;
    static {
        // Two lowercase hex chars per byte, packed into one int
        int[] hexPairs = new int[256];
        int index5 = 0;
        for (int n = 0; n < 256; n++) {
            // The high nibble (n >> 4) picks the first digit and goes into bits 8 to 15, and the
            // low nibble (n & 0xf) picks the second and stays in bits 0 to 7; for n = 0xAB this
            // packs 'a' (97) and 'b' (98) into 97 * 256 + 98 = 24930.
            hexPairs[n] = "0123456789abcdef".charAt(n >> 4) << 8 | "0123456789abcdef".charAt(n & 0xf);
        }
        hexPairTable = hexPairs;
        for (int n = 0; n < 256; n++) {
            "0123456789ABCDEF".charAt(n >> 4);
            "0123456789ABCDEF".charAt(n & 0xf);
        }
        int[] hexValues = new int[256];
        for (int index3 = 0; index3 < 256; index3++) {
            hexValues[index3] = -1;
        }
        int index = 0;
        int index2 = 0;
        while (index < "0123456789abcdef".length()) {
            hexValues["0123456789abcdef".charAt(index)] = index2;
            index++;
            index2++;
        }
        int upperIndex = 0;
        int upperValue = 0;
        while (upperIndex < "0123456789ABCDEF".length()) {
            hexValues["0123456789ABCDEF".charAt(upperIndex)] = upperValue;
            upperIndex++;
            upperValue++;
        }
        // Digit value per char, -1 for non-hex chars
        long[] hexValueLongs2 = new long[256];
        for (int n = 0; n < 256; n++) {
            // Filling with -1 first lets a caller detect a non-hex character with one sign check
            // after the lookup.
            hexValueLongs2[n] = -1L;
        }
        int index4 = 0;
        int lowerValue = 0;
        while (index4 < "0123456789abcdef".length()) {
            hexValueLongs2["0123456789abcdef".charAt(index4)] = lowerValue;
            index4++;
            lowerValue++;
        }
        int longUpperValue = 0;
        // The uppercase pass only adds entries, since the two alphabets share just the digits 0 to
        // 9, which get the same values in both passes.
        while (index5 < "0123456789ABCDEF".length()) {
            hexValueLongs2["0123456789ABCDEF".charAt(index5)] = longUpperValue;
            index5++;
            longUpperValue++;
        }
        hexValueLongs = hexValueLongs2;
    }
}
