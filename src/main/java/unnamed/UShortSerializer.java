/*
 * Singleton serializer for UShort: it writes the short data through an inline encoder for its
 * descriptor, and reads it back the same way, wrapping the decoded short in a new UShort.
 */
package unnamed;

public final class UShortSerializer implements PlanSerializer {

    public static final UShortSerializer INSTANCE = new UShortSerializer();
    /**
     * Inline descriptor named kotlin.UShort, built over StringSerialization and shared by both
     * directions.
     */
    public static final JsonTypeToken descriptor = MathUtils.inlineDescriptor(StringSerialization.INSTANCE, "kotlin.UShort");

    @Override
    public final Object deserialize(InputDecoder decoder) {
        UShort value = new UShort(decoder.decodeInline(descriptor).decodeShort());
        return value;
    }

    @Override
    public final void serialize(Coroutines encoder, Object obj) {
        short value = ((UShort) obj).data;
        encoder.encodeInline(descriptor).encodeShort(value);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }
}
