/*
 * Parses a JSON catalog of metro openings into a MetroOpeningCatalog and checks each field
 * strictly. parseCatalog parses the text, validates schemaVersion and the updatedOn date, then
 * turns each array item into a MetroOpening. The helper methods fetch required fields and check
 * their JSON kind and their text against the static patterns. Each failure is reported through
 * CoroutineErrors or ErrorMessages and followed by a null or 0 return. Item ids are tracked in a
 * set to reject duplicates.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class MetroOpeningParser {
    public static final Pattern2 datePattern;
    public static final Pattern2 hexColorPattern;
    public static final Pattern2 intPattern;
    public static final Pattern2 decimalPattern;

    static {
        // The patterns, in order: four, two and two digits joined by hyphens; '#' then six
        // uppercase hex digits, so lowercase hex does not fit; an optional minus and an integer
        // with no leading zeros; that integer plus an optional fraction and exponent, the JSON
        // number shape.
        datePattern = new Pattern2("[0-9]{4}-[0-9]{2}-[0-9]{2}");
        hexColorPattern = new Pattern2("#[0-9A-F]{6}");
        intPattern = new Pattern2("-?(0|[1-9][0-9]*)");
        decimalPattern = new Pattern2("-?(0|[1-9][0-9]*)(\\.[0-9]+)?([eE][+-]?[0-9]+)?");
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, so only the first problem in
     * the text is reported.
     */
    public static final MetroOpeningCatalog parseCatalog(final String raw) {
        final PropertyEntry parseToJsonElement = (PropertyEntry) JsonFormat.d.a(JsonParseRequest.a, raw);
        final PropertyMap jsonObject = toJsonObject(parseToJsonElement, "catalog");
        final ColorScheme colorScheme = new ColorScheme(1, 1, 1);
        // The returned schemaVersion is discarded. The call serves only to reject a value outside
        // the bounds carried by colorScheme.
        readBoundedInt(jsonObject, "schemaVersion", colorScheme);
        final String updatedOn = getRequiredString(jsonObject, "updatedOn");
        if (!MetroOpeningParser.datePattern.b(updatedOn)) {
            CoroutineErrors.g("Invalid metro opening updatedOn: " + updatedOn);
            return null;
        }
        // The substring offsets follow the digit layout datePattern checks: the year is at 0-4,
        // the month at 5-7 and the day at 8-10.
        final String yearText = updatedOn.substring(0, 4);
        final int year = Integer.parseInt(yearText);
        // Years outside 1..9999 skip the whole block and reach the year report after it.
        if (1 <= year) {
            if (year < 10000) {
                final String monthText = updatedOn.substring(5, 7);
                final int month = Integer.parseInt(monthText);
                final String dayText = updatedOn.substring(8, 10);
                // Validates the date; the result itself is not kept
                new LocalDate2(year, month, Integer.parseInt(dayText));
                final PropertyEntry itemsField = getRequiredField(jsonObject, "items");
                final JsonArray jsonArray = itemsField instanceof JsonArray ? (JsonArray) itemsField : null;
                if (jsonArray == null) {
                    CoroutineErrors.i("Metro opening items must be an array");
                    return null;
                }
                // Ids seen so far, in insertion order. add returns false for an id already
                // present, which marks a duplicate.
                final Set<String> set = new LinkedHashSet<String>();
                final int capacity = CollectionUtil.o0(jsonArray, 10);
                final ArrayList<MetroOpening> openings = new ArrayList<MetroOpening>(capacity);
                for (final PropertyEntry propertyEntry : (List<PropertyEntry>) jsonArray.o) {
                    final PropertyMap jsonObject2 = toJsonObject(propertyEntry, "item");
                    final String id = getRequiredString(jsonObject2, "id");
                    final String color = getRequiredString(jsonObject2, "color");
                    if (!MetroOpeningParser.hexColorPattern.b(color)) {
                        CoroutineErrors.g("Invalid metro opening color: " + color);
                        return null;
                    }
                    final String kind = getRequiredString(jsonObject2, "kind");
                    LineType lineType = null;
                    parseKind: {
                        // The hashCode switch followed by equals works as a string switch. Only
                        // "station", "extension" and "line" map to a LineType. Any other kind,
                        // including one whose hash collides but fails equals, falls out to the
                        // invalid-kind report.
                        switch (kind.hashCode()) {
                            default: {
                                break;
                            }
                            case -1897135820: {
                                if (kind.equals("station")) {
                                    lineType = LineType.STATION;
                                    break parseKind;
                                }
                                break;
                            }
                            case -612557761: {
                                if (kind.equals("extension")) {
                                    lineType = LineType.EXTENSION;
                                    break parseKind;
                                }
                                break;
                            }
                            case 3321844: {
                                if (kind.equals("line")) {
                                    lineType = LineType.LINE;
                                    break parseKind;
                                }
                                break;
                            }
                        }
                        CoroutineErrors.i("Invalid metro opening kind: " + kind);
                        return null;
                    }
                    final PropertyEntry requiredField = getRequiredField(jsonObject2, "lengthKm");
                    Double value;
                    // An explicit JSON null lengthKm is accepted only for STATION items and is
                    // kept as null. A missing key still fails in getRequiredField.
                    if (requiredField.equals(NullPropertyValue.INSTANCE)) {
                        if (lineType != LineType.STATION) {
                            CoroutineErrors.i("Only new stations may have null lengthKm");
                            return null;
                        }
                        value = null;
                    }
                    else {
                        final PropertyValue jsonNumber = toJsonNumber(requiredField, "lengthKm");
                        final vm1 valuesConfig = Values.a;
                        final String content = jsonNumber.c();
                        try {
                            // ai4.i0 decides whether parsing is attempted. A rejected string, or
                            // one parseDouble throws on, leaves value null, which the check below
                            // reports.
                            if (ai4.i0(content)) {
                                value = Double.parseDouble(content);
                            }
                            else {
                                value = null;
                            }
                        }
                        catch (final NumberFormatException e) {
                            value = null;
                        }
                        // Rejects null, NaN and infinities (for both, abs <= Double.MAX_VALUE is
                        // false), and also zero and negatives. For example, 0.0 and -1.5 fail
                        // while 2.3 passes.
                        if (value == null || !(Math.abs(value.doubleValue()) <= Double.MAX_VALUE) || !(value > 0.0)) {
                            CoroutineErrors.i("Metro opening lengthKm must be a positive finite number");
                            return null;
                        }
                    }
                    // stationCount, openingYear and openingMonth are each checked by
                    // readBoundedInt, with bounds from their own ColorScheme.
                    final ColorScheme colorScheme2 = new ColorScheme(1, Integer.MAX_VALUE, 1);
                    final int boundedInt = readBoundedInt(jsonObject2, "stationCount", colorScheme2);
                    final ColorScheme colorScheme3 = new ColorScheme(1, 9999, 1);
                    final int boundedInt2 = readBoundedInt(jsonObject2, "openingYear", colorScheme3);
                    final ColorScheme colorScheme4 = new ColorScheme(1, 12, 1);
                    final int boundedInt3 = readBoundedInt(jsonObject2, "openingMonth", colorScheme4);
                    final PropertyMap title = toJsonObject(getRequiredField(jsonObject2, "title"), "title");
                    // title and section must each be objects holding nonblank en, cn, tw and ja
                    // strings.
                    final OpeningText openingText = new OpeningText(getRequiredString(title, "en"), getRequiredString(title, "cn"), getRequiredString(title, "tw"), getRequiredString(title, "ja"));
                    final PropertyMap section = toJsonObject(getRequiredField(jsonObject2, "section"), "section");
                    final OpeningText openingText2 = new OpeningText(getRequiredString(section, "en"), getRequiredString(section, "cn"), getRequiredString(section, "tw"), getRequiredString(section, "ja"));
                    final MetroOpening metroOpening = new MetroOpening(id, color, lineType, boundedInt, value, boundedInt2, boundedInt3, openingText, openingText2);
                    // Uniqueness is tested only after the whole item is validated and built, so a
                    // duplicate item still goes through every field check first.
                    if (!set.add(id)) {
                        CoroutineErrors.g("Metro opening id must be unique: " + id);
                        return null;
                    }
                    openings.add(metroOpening);
                }
                // openings keeps the order of the JSON array.
                return new MetroOpeningCatalog(updatedOn, openings);
            }
        }
        CoroutineErrors.g(StringBuilders.l(year, "Invalid metro opening updatedOn year: "));
        return null;
    }

    /**
     * The field must be a JSON number whose text matches intPattern. It is then read as a long,
     * narrowed to int only within int range, and accepted only if range.o <= value <= range.p.
     */
    public static final int readBoundedInt(final PropertyMap propertyMap, final String key, final ColorScheme range) {
        final PropertyValue jsonNumber = toJsonNumber(getRequiredField(propertyMap, key), key);
        if (!MetroOpeningParser.intPattern.b(jsonNumber.c())) {
            CoroutineErrors.g("Metro opening " + key + " must be a JSON integer");
            return 0;
        }
        Integer value = null;
        Long longOrNull = null;
        // A JsonException is swallowed and treated like a null long, so it ends in the range
        // report below.
        try {
            longOrNull = Values.longOrNull(jsonNumber);
        }
        catch (final JsonException ex) {
        }
        if (longOrNull != null) {
            final long longValue = longOrNull;
            // A value beyond int range, such as 3000000000, leaves value null and is reported as
            // outside the range, not as too large.
            if (-2147483648L <= longValue && longValue <= 2147483647L) {
                value = (int) longValue;
            }
        }
        if (value != null) {
            final int min = range.o;
            final int max = range.p;
            final int intValue = value;
            if (min <= intValue && intValue <= max) {
                return value;
            }
        }
        ErrorMessages.k("Metro opening ", key, " must be an integer in ", range);
        return 0;
    }

    /**
     * Only a key absent from the map yields null and a report. A JSON null is a non-null entry and
     * is returned, which is what the lengthKm null check relies on.
     */
    public static final PropertyEntry getRequiredField(final PropertyMap propertyMap, final String s) {
        final PropertyEntry value = (PropertyEntry) propertyMap.get(s);
        if (value != null) {
            return value;
        }
        CoroutineErrors.i("Missing metro opening field: " + s);
        return null;
    }

    /**
     * Requires a primitive whose e() is false (getRequiredString demands e() true) and whose c()
     * text matches decimalPattern. A non-primitive and a failing primitive get different messages.
     */
    public static final PropertyValue toJsonNumber(final PropertyEntry propertyEntry, final String s) {
        final PropertyValue primitiveOrNull = propertyEntry instanceof PropertyValue ? (PropertyValue) propertyEntry : null;
        if (primitiveOrNull != null) {
            if (!primitiveOrNull.e() && MetroOpeningParser.decimalPattern.b(primitiveOrNull.c())) {
                return primitiveOrNull;
            }
            CoroutineErrors.g("Metro opening " + s + " must be a JSON number");
        }
        else {
            CoroutineErrors.i("Metro opening " + s + " must be a number");
        }
        return null;
    }

    public static final PropertyMap toJsonObject(final PropertyEntry propertyEntry, final String s) {
        final PropertyMap propertyMap = propertyEntry instanceof PropertyMap ? (PropertyMap) propertyEntry : null;
        if (propertyMap != null) {
            return propertyMap;
        }
        CoroutineErrors.i("Metro opening " + s + " must be an object");
        return null;
    }

    /**
     * Requires a primitive with e() true whose c() content is not blank according to Strings.E0.
     * The content is returned as it is, without trimming.
     */
    public static final String getRequiredString(final PropertyMap propertyMap, final String s) {
        final PropertyEntry requiredField = getRequiredField(propertyMap, s);
        final PropertyValue primitiveOrNull = requiredField instanceof PropertyValue ? (PropertyValue) requiredField : null;
        if (primitiveOrNull != null) {
            if (primitiveOrNull.e() && !Strings.E0(primitiveOrNull.c())) {
                return primitiveOrNull.c();
            }
            CoroutineErrors.g("Metro opening " + s + " must be a nonblank string");
        }
        else {
            CoroutineErrors.i("Metro opening " + s + " must be a string");
        }
        return null;
    }
}
