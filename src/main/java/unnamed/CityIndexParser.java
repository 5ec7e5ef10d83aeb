/*
 * Parses and validates a text index of city packages and pairs its entries with version strings.
 * parseCityVersionIndex normalizes line endings, rejects empty or blank lines and a leading BOM,
 * and turns each row into a CityPackage. Each row holds a key, an eight-digit date version and a
 * positive size. Any bad row, invalid key, invalid version, non-positive size or duplicate key
 * ends parsing through a Failures or ThrowHelpers call. matchCityVersions then lines up a
 * key-to-version map and the parsed packages against the fixed Resolver entries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class CityIndexParser {
    public static final Pattern2 cityKeyPattern;
    public static final Pattern2 cityVersionPattern;

    static {
        // Keys begin with a lower-case ASCII letter followed by lower-case letters, digits or
        // hyphens; upper case and underscores are not allowed.
        cityKeyPattern = new Pattern2("[a-z][a-z0-9-]*");
        cityVersionPattern = new Pattern2("\\d{8}");
    }

    /**
     * Indexes the packages by key, walks Resolver.entries in their declared order and emits a
     * CityMatch wherever the map has a version or the list has a package for that resolver's key.
     * Keys unknown to any resolver are ignored. If the list repeats a key, the later package
     * replaces the earlier one in the index.
     */
    public static ArrayList matchCityVersions(LinkedHashMap linkedHashMap, List list) {
        list.getClass();
        int capacity = MapSizing.capacityFor(CollectionUtil.sizeOrDefault(list, 10));
        // The lookup map is sized from the list size, with a floor of 16 buckets.
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            linkedHashMap2.put(((CityPackage) next).key, next);
        }
        Resolver.Companion.getClass();
        Iterable resolvers = Resolver.entries;
        ArrayList arrayList = new ArrayList();
        for (Resolver resolver : (Iterable<Resolver>) resolvers) {
            String str = (String) linkedHashMap.get(resolver.key);
            CityPackage cityPackage = (CityPackage) linkedHashMap2.get(resolver.key);
            CityMatch cityMatch = null;
            if (!(str == null && cityPackage == null)) {
                cityMatch = new CityMatch(resolver, str, cityPackage);
            }
            if (cityMatch != null) {
                arrayList.add(cityMatch);
            }
        }
        return arrayList;
    }

    /**
     * Splits a validated eight-digit version into its four-digit year, two-digit month and
     * two-digit day, and joins them with hyphens. Input that fails isValidCityVersion goes to
     * Failures.reject instead.
     */
    public static String formatCityVersion(String str) {
        str.getClass();
        if (isValidCityVersion(str)) {
            String substring = str.substring(0, 4);
            String substring2 = str.substring(4, 6);
            String substring3 = str.substring(6, 8);
            return StringBuilders.concat(substring, "-", substring2, "-", substring3);
        }
        Failures.reject("Invalid city version: ".concat(str));
        return null;
    }

    /**
     * After the digit pattern check, the year must be non-zero and the month 1 to 12. The day must
     * fit that month. February uses the Gregorian leap rule: year 1900 gives 28 days because it is
     * a century not divisible by 400, while 2000 and 2024 give 29.
     */
    public static boolean isValidCityVersion(String str) {
        str.getClass();
        int i2 = 0;
        if (!cityVersionPattern.matches(str)) {
            return false;
        }
        int intValue = Integer.parseInt(str.substring(0, 4));
        int intValue2 = Integer.parseInt(str.substring(4, 6));
        int intValue3 = Integer.parseInt(str.substring(6, 8));
        if (intValue == 0 || 1 > intValue2 || intValue2 >= 13) {
            return false;
        }
        if (intValue2 != 2) {
            if (!(intValue2 == 4 || intValue2 == 6 || intValue2 == 9 || intValue2 == 11)) {
                i2 = 31;
            } else {
                i2 = 30;
            }
        } else if (intValue % 4 != 0 || (intValue % 100 == 0 && intValue % 400 != 0)) {
            i2 = 28;
        } else {
            i2 = 29;
        }
        if (1 <= intValue3 && intValue3 <= i2) {
            return true;
        }
        return false;
    }

    public static ArrayList parseCityVersionIndex(String str) {
        str.getClass();
        // Input starting with the byte-order-mark character skips all parsing and fails at the end
        // of the method.
        if (!Strings.startsWith(str, '\ufeff')) {
            // CRLF is collapsed first, then any lone CR becomes LF, so all three line-ending
            // styles split the same way.
            String normalized = StringEquals.replaceAll(str, "\r\n", "\n");
            String replace = normalized.replace('\r', '\n');
            replace.getClass();
            // Only one trailing newline is dropped. Input ending in two newlines leaves an empty
            // last line, which the blank-line check below rejects.
            if (Strings.endsWith(replace, '\n')) {
                replace = Strings.dropLast(replace);
            }
            List lines = Strings.split(replace, new char[]{'\n'}, 0, 6);
            if (lines.isEmpty()) {
                Failures.abort("City version index must not be empty or contain blank lines");
                return null;
            }
            if (!lines.isEmpty()) {
                Iterator it = lines.iterator();
                while (it.hasNext()) {
                    if (((String) it.next()).length() <= 0) {
                        Failures.abort("City version index must not be empty or contain blank lines");
                        return null;
                    }
                }
            }
            Set linkedHashSet = new LinkedHashSet();
            ArrayList arrayList2 = new ArrayList(CollectionUtil.sizeOrDefault(lines, 10));
            Iterator it2 = lines.iterator();
            while (it2.hasNext()) {
                String str2 = (String) it2.next();
                // Each row must split into exactly three columns, in order key, version and size.
                // Fewer or more columns reject the whole index.
                List columns = Strings.split(str2, new char[]{','}, 4, 2);
                if (columns.size() != 3) {
                    Failures.reject("Invalid city version index row: " + str2);
                    return null;
                }
                String key = (String) columns.get(0);
                String str3 = (String) columns.get(1);
                String str4 = (String) columns.get(2);
                str4.getClass();
                // The size is parsed in base 10 but only checked after the key and version. Values
                // that are non-numeric, zero or negative are all rejected.
                Long size = StringEquals.toLongOrNull(10, str4);
                if (!cityKeyPattern.matches(key)) {
                    Failures.reject("Invalid city key: " + key);
                    return null;
                } else if (!isValidCityVersion(str3)) {
                    Failures.reject("Invalid city version: " + str3);
                    return null;
                } else if (size == null || size.longValue() <= 0) {
                    ThrowHelpers.throwIllegalArgumentWithValue(columns.get(2), "Invalid city package size: ");
                    return null;
                } else if (linkedHashSet.add(key)) {
                    arrayList2.add(new CityPackage(key, str3, size.longValue()));
                } else {
                    Failures.reject("Duplicate city key: " + key);
                    return null;
                }
            }
            return arrayList2;
        }
        Failures.abort("City version index must be UTF-8 without BOM");
        return null;
    }
}
