/*
 * Converts JSON primitive values to and from a JSON-aware decoder or encoder. deserialize reads
 * one whole JSON element and returns it only when it is a JsonPrimitive; otherwise it throws
 * JsonDecodingException. serialize sends JsonNull to the null serializer and every other primitive
 * to the literal serializer. The shared descriptor reports a string kind.
 */
package unnamed;

public final class JsonPrimitiveSerializer implements DeserializationStrategy {
    public static final JsonPrimitiveSerializer INSTANCE = new JsonPrimitiveSerializer();
    public static final SerialDescriptorImpl descriptor = MutableStates.buildSerialDescriptor("kotlinx.serialization.json.JsonPrimitive", PrimitiveKinds.STRING, new SerialDescriptor[0]);

    @Override
    public final Object deserialize(Decoder input) {
        JsonDecoder decoder = MiscUtils.asJsonDecoder(input);
        JsonElement element = decoder.decodeJsonElement();
        if (!(element instanceof JsonPrimitive)) {
            String message = "Unexpected JSON element, expected JsonPrimitive, had " + KotlinClasses.get(element.getClass());
            // The element text is attached to the error message only when verboseErrors is
            // enabled.
            String shownInput = decoder.getJson().configuration.verboseErrors ? SetAnchors.minify(element.toString(), -1).toString() : null;
            throw new JsonDecodingException(SetAnchors.formatErrorMessage(-1, message, null, null, shownInput));
        }
        return (JsonPrimitive) element;
    }

    @Override
    public final void serialize(JsonEncoder encoder, Object obj) {
        JsonPrimitive value = (JsonPrimitive) obj;
        // Calling getClass makes a null argument fail here with NullPointerException.
        value.getClass();
        MiscUtils.asJsonEncoder(encoder);
        if (value instanceof JsonNull) {
            encoder.encodeSerializableValue(JsonNullSerializer.INSTANCE, JsonNull.INSTANCE);
        } else {
            encoder.encodeSerializableValue(JsonLiteralSerializer.INSTANCE, (JsonLiteral) value);
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
