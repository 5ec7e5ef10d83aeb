/*
 * Encodes object graphs as JSON through a single android.util.JsonWriter. The field methods write
 * a name and then a value. encodeValue dispatches on the runtime type, in order: null, Number,
 * arrays, collections, string-keyed maps, registered object encoders, registered value encoders,
 * then enums. Object encoders get this writer back and write their fields into the object opened
 * around them, so nesting follows the recursion. The skipNulls flag decides whether null named
 * values are dropped or written as JSON null.
 */
package unnamed;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonEncodingWriter implements ObjectWriter, ValueSink {
    public final boolean active;
    public final FallbackEncoder fallbackSerializer;
    /**
     * Keyed by exact runtime class. Each encoder here writes fields inside an object that
     * encodeValue opens and closes around it.
     */
    public final HashMap objectSerializers;
    /**
     * When true, a null named value writes neither its name nor a value.
     */
    public final boolean skipNulls;
    /**
     * Keyed by exact runtime class. Each encoder here writes a single bare value with no enclosing
     * object.
     */
    public final HashMap valueSerializers;
    public final JsonWriter writer;

    public JsonEncodingWriter(Writer writer, HashMap hashMap, HashMap hashMap2, FallbackEncoder fallbackEncoder, boolean z) {
        this.active = true;
        // Every method writes through this one JsonWriter, so they all share its nesting state and
        // must be called in valid JSON order.
        this.writer = new JsonWriter(writer);
        this.objectSerializers = hashMap;
        this.valueSerializers = hashMap2;
        this.fallbackSerializer = fallbackEncoder;
        this.skipNulls = z;
    }

    @Override // unnamed.ObjectWriter
    public final ObjectWriter encodeField(FieldName fieldName, Object obj) throws IOException {
        // Goes through writeNamedValue, so skipNulls applies here, unlike the typed field methods,
        // which always write.
        writeNamedValue(obj, fieldName.name);
        return this;
    }

    @Override // unnamed.ValueSink
    public final ValueSink stringValue(String str) throws IOException {
        checkActive();
        this.writer.value(str);
        return this;
    }

    @Override // unnamed.ObjectWriter
    public final ObjectWriter booleanField(FieldName fieldName, boolean z) throws IOException {
        String name = fieldName.name;
        checkActive();
        JsonWriter jsonWriter = this.writer;
        // JsonWriter requires a name inside an open object before the value; the typed field
        // methods below follow the same pattern.
        jsonWriter.name(name);
        checkActive();
        jsonWriter.value(z);
        return this;
    }

    @Override // unnamed.ValueSink
    public final ValueSink booleanValue(boolean z) throws IOException {
        checkActive();
        this.writer.value(z);
        return this;
    }

    @Override // unnamed.ObjectWriter
    public final ObjectWriter intField(FieldName fieldName, int i) throws IOException {
        String name = fieldName.name;
        checkActive();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        checkActive();
        jsonWriter.value(i);
        return this;
    }

    @Override // unnamed.ObjectWriter
    public final ObjectWriter doubleField(FieldName fieldName, double d) throws IOException {
        String name = fieldName.name;
        checkActive();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        checkActive();
        jsonWriter.value(d);
        return this;
    }

    @Override // unnamed.ObjectWriter
    public final ObjectWriter longField(FieldName name, long j) throws IOException {
        String str = name.name;
        checkActive();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(str);
        checkActive();
        jsonWriter.value(j);
        return this;
    }

    /**
     * Check order matters: a Collection or Map is handled before the encoder maps are consulted,
     * so an encoder registered for a Collection or Map type is never reached.
     */
    public final JsonEncodingWriter encodeValue(Object obj) {
        try {
            JsonWriter jsonWriter = this.writer;
            if (obj == null) {
                // Null becomes JSON null here even with skipNulls, because that option applies
                // only to named values.
                jsonWriter.nullValue();
                return this;
            } else if (obj instanceof Number) {
                jsonWriter.value((Number) obj);
                return this;
            } else if (obj.getClass().isArray()) {
                if (obj instanceof byte[]) {
                    byte[] bArr = (byte[]) obj;
                    checkActive();
                    // A byte array becomes one Base64 string, with flag 2 being NO_WRAP. For
                    // example, {1, 2, 3} is written as "AQID".
                    jsonWriter.value(Base64.encodeToString(bArr, 2));
                } else {
                    jsonWriter.beginArray();
                    if (obj instanceof int[]) {
                        for (int i : (int[]) obj) {
                            jsonWriter.value(i);
                        }
                    } else if (obj instanceof long[]) {
                        for (long j : (long[]) obj) {
                            checkActive();
                            jsonWriter.value(j);
                        }
                    } else if (obj instanceof double[]) {
                        for (double d : (double[]) obj) {
                            jsonWriter.value(d);
                        }
                    } else if (obj instanceof boolean[]) {
                        for (boolean z : (boolean[]) obj) {
                            jsonWriter.value(z);
                        }
                    } else if (obj instanceof Number[]) {
                        // Boxed and other reference arrays recurse per element, so nulls become
                        // JSON null and nested values use the full dispatch.
                        for (Object obj2 : (Number[]) obj) {
                            encodeValue(obj2);
                        }
                    } else {
                        for (Object obj3 : (Object[]) obj) {
                            encodeValue(obj3);
                        }
                    }
                    jsonWriter.endArray();
                }
                return this;
            } else if (obj instanceof Collection) {
                jsonWriter.beginArray();
                for (Object obj4 : (Collection) obj) {
                    encodeValue(obj4);
                }
                jsonWriter.endArray();
                return this;
            } else if (obj instanceof Map) {
                Map map = (Map) obj;
                jsonWriter.beginObject();
                // Map values go through writeNamedValue, so skipNulls drops null map entries too.
                // Keys must be Strings: an Integer key 5 raises AppException naming 5 and
                // java.lang.Integer.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    Object key = entry.getKey();
                    try {
                        String str = (String) key;
                        writeNamedValue(entry.getValue(), str);
                    } catch (ClassCastException e) {
                        throw new AppException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                    }
                }
                jsonWriter.endObject();
                return this;
            } else {
                // Lookup is by exact class, so a subclass of a registered type does not match.
                Encoder encoder = (ObjectEncoder) this.objectSerializers.get(obj.getClass());
                if (encoder != null) {
                    jsonWriter.beginObject();
                    encoder.encode(obj, this);
                    jsonWriter.endObject();
                    return this;
                }
                Encoder valueEncoder = (ValueEncoder) this.valueSerializers.get(obj.getClass());
                if (valueEncoder != null) {
                    valueEncoder.encode(obj, this);
                    return this;
                } else if (!(obj instanceof Enum)) {
                    jsonWriter.beginObject();
                    this.fallbackSerializer.encode(obj, this);
                    throw null;
                } else if (obj instanceof IntEnumValue) {
                    int intValue = ((IntEnumValue) obj).intValue();
                    checkActive();
                    jsonWriter.value(intValue);
                    return this;
                } else {
                    String name = ((Enum) obj).name();
                    checkActive();
                    jsonWriter.value(name);
                    return this;
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, including JsonWriter's checked IOException, propagates unchanged,
            // which is why encodeValue declares no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    public final JsonEncodingWriter writeNamedValue(Object obj, String str) throws IOException {
        // With skipNulls on, a null value writes nothing at all. With it off, ("a", null) writes
        // "a":null.
        boolean z = this.skipNulls;
        JsonWriter jsonWriter = this.writer;
        if (z) {
            if (obj == null) {
                return this;
            }
            checkActive();
            jsonWriter.name(str);
            encodeValue(obj);
            return this;
        }
        checkActive();
        jsonWriter.name(str);
        if (obj == null) {
            jsonWriter.nullValue();
            return this;
        }
        encodeValue(obj);
        return this;
    }

    public final void checkActive() {
        if (this.active) {
            return;
        }
        // A warning is logged and writing continues; nothing is thrown here.
        Logger2.logWarning("Parent context used since this context was created. Cannot use this context anymore.");
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked after erasure, so the original throwable escapes as-is. The
        // declared return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
