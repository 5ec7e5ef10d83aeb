/*
 * Serializer singleton for the JSON null element. Decoding accepts only a null literal and yields
 * the shared JsonNull; encoding writes null.
 */
package unnamed;

public final class JsonNullSerializer implements PlanSerializer {
    public static final JsonNullSerializer INSTANCE = new JsonNullSerializer();
    public static final SerialDescriptorImpl descriptor;

    static {
        SerialDescriptor[] typeParameters = new SerialDescriptor[0];
        descriptor = MutableStates.buildDescriptor("kotlinx.serialization.json.JsonNull", SerialKinds.NULL, typeParameters);
    }

    public final Object deserialize(JsonDecoder jsonDecoder) {
        SupportUtils.requireJsonDecoder(jsonDecoder);
        if (jsonDecoder.isNonNullValue()) {
            // Any value other than null fails here rather than being coerced.
            throw new JsonDecodingException(Updater1.jsonError(-1, "Expected 'null' literal", null, null, null));
        }
        return JsonNull.INSTANCE;
    }

    public final void serialize(Coroutines encoder, Object obj) {
        ((JsonNull) obj).getClass();
        SupportUtils.requireJsonEncoder(encoder);
        encoder.encodeNull();
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
