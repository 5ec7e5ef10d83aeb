/*
 * Converts LocalDate2 values to and from strings, described as a string primitive. When the active
 * format is the lazily created ISO format, deserialization normalizes the text and parses it with
 * java.time, wrapping any DateTimeParseException in IllegalDateException. Any other format object
 * parses the text itself. Serialization writes the date's toString.
 */
package unnamed;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;

public final class LocalDateSerializer implements PlanSerializer {
    public static final LocalDateSerializer INSTANCE = new LocalDateSerializer();
    public static final PrimitiveDescriptor descriptor = MutableStates.primitiveDescriptor("kotlinx.datetime.LocalDate", PrimitiveKinds.STRING);

    @Override
    public final Object deserialize(Decoder decoder) {
        LocalDateCompanion companion = LocalDate2.Companion;
        String text = decoder.decodeString();
        int marker = LocalDateSupport.initMarker;
        LazyValue lazy = LocalDateFormatHolder.isoFormat;
        LocalDateFormat value = (LocalDateFormat) lazy.getValue();
        companion.getClass();
        text.getClass();
        value.getClass();
        // the default ISO format is parsed with java.time directly
        if (value == (LocalDateFormat) lazy.getValue()) {
            try {
                String source = text.toString();
                source.getClass();
                // LocalDate.parse with no formatter expects the ISO local-date form, so the text
                // is passed through TimestampUtil.normalize(6, ...) first.
                LocalDate date = LocalDate.parse(TimestampUtil.normalize(6, source));
                return new LocalDate2(date);
            } catch (DateTimeParseException e) {
                // A malformed string surfaces as IllegalDateException wrapping the parse
                // exception.
                throw new IllegalDateException(e);
            }
        }
        // A non-ISO format delegates to its own parse, and the result is cast to LocalDate2.
        return (LocalDate2) value.parse(text);
    }

    @Override
    public final void serialize(Coroutines encoder, Object value) {
        LocalDate2 date = (LocalDate2) value;
        date.getClass();
        encoder.encodeString(date.toString());
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }
}
