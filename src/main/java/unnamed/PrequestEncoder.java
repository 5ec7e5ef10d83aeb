package unnamed;

import java.io.IOException;

/**
 * Encoder that writes a request wrapper's inner request under the field name "prequest"; both
 * arguments must be of the cast types.
 */
public final class PrequestEncoder implements Encoder {
    public static final FieldName KEY = FieldName.of("prequest");
    public static final PrequestEncoder INSTANCE = new PrequestEncoder();

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ObjectWriter objectWriter = (ObjectWriter) obj2;
        // Fails with ClassCastException unless the object is a RequestWrapperImpl.
        objectWriter.add(KEY, ((RequestWrapperImpl) ((RequestWrapper) obj)).request);
    }
}
