/*
 * Encodes a LogEvent by writing its dropped-event count and then its reason to a FieldWriter under
 * two static field descriptors. Each descriptor is named and carries an unmodifiable map from
 * LogEventClass to a FieldEncoder, built once in the static initializer.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class LogEventEncoder implements EventEncoder {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();
    public static final FieldName eventsDroppedCountDescriptor;
    public static final FieldName reasonDescriptor;

    static {
        FieldEncoder fieldEncoder = new FieldEncoder(1);
        HashMap hashMap = new HashMap();
        hashMap.put(LogEventClass.class, fieldEncoder);
        // The map is copied before it is wrapped, so later changes to hashMap cannot reach the
        // descriptor.
        eventsDroppedCountDescriptor = new FieldName("eventsDroppedCount", Collections.unmodifiableMap(new HashMap(hashMap)));
        FieldEncoder fieldEncoder2 = new FieldEncoder(3);
        HashMap hashMap2 = new HashMap();
        hashMap2.put(LogEventClass.class, fieldEncoder2);
        reasonDescriptor = new FieldName("reason", Collections.unmodifiableMap(new HashMap(hashMap2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        LogEvent logEvent = (LogEvent) obj;
        FieldWriter writer = (FieldWriter) obj2;
        writer.put(eventsDroppedCountDescriptor, logEvent.eventsDroppedCount);
        writer.add(reasonDescriptor, logEvent.reason);
    }
}
