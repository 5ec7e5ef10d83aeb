/*
 * Builds a Base64 codec that pads with '=' from an alphabet the caller supplies, after checking
 * that the alphabet has exactly 64 characters.
 */
package unnamed;

public final class Base64Standard extends Base64Codec {
    public Base64Standard(String name, String alphabetChars) {
        super(newAlphabet(name, alphabetChars), '=');
    }

    private static Base64Alphabet newAlphabet(String name, String alphabetChars) {
        Base64Alphabet base64Alphabet = new Base64Alphabet(name, alphabetChars.toCharArray());
        if (base64Alphabet.encodeTable.length == 64) {
            return base64Alphabet;
        }
        ThrowHelpers.throwIllegalArgument();
        throw null;
    }
}
