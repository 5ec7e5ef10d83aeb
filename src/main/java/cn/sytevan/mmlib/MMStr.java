package cn.sytevan.mmlib;

import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * Null-safe string helpers.
 */
public class MMStr {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean equals(String a, String b) {
        return Objects.equals(a, b);
    }

    /**
     * Locale.US keeps the digits ASCII whatever the device locale is.
     */
    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }

    /**
     * Splits on the literal separator; empty items, trailing ones too, are kept.
     */
    public static String[] split(String s, String separator) {
        // Pattern.quote makes "." or "|" split literally. Limit -1 keeps trailing empty items, so
        // "a,,b," gives four items.
        return s.split(Pattern.quote(separator), -1);
    }

    /**
     * Null or "" gives an empty array, so a list stored as "" reads back with no items.
     */
    public static String[] splitComma(String s) {
        return isEmpty(s) ? new String[0] : split(s, ",");
    }

    public static String joinComma(List<String> list) {
        return join(list, ",");
    }

    public static String join(List<String> list, String separator) {
        // A null item is joined as "null".
        return String.join(separator, list);
    }

    public static String[] splitRow(String s) {
        // Splits on LF or CRLF. String.split drops trailing empty rows, so a final newline adds no
        // row.
        return s.split("\r?\n");
    }
}
