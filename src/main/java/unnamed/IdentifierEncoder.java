/*
 * Writes the identifier field of a UserId under the key "identifier". encode casts its arguments,
 * so anything other than a UserId and an ObjectWriter throws ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class IdentifierEncoder implements Encoder {
    public static final IdentifierEncoder INSTANCE = new IdentifierEncoder();
    public static final FieldName IDENTIFIER_KEY = FieldName.of("identifier");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        UserIdentifierBase userIdentifierBase = (UserIdentifierBase) obj;
        ObjectWriter objectWriter = (ObjectWriter) obj2;
        objectWriter.add(IDENTIFIER_KEY, ((UserId) userIdentifierBase).identifier);
    }
}
