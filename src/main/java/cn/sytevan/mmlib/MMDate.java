package cn.sytevan.mmlib;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date parsing and formatting with fixed patterns, in the device time zone. Parsing a text that
 * does not fit the pattern throws IllegalArgumentException.
 */
public class MMDate {

    public static final SimpleDateFormat formatYMDHyphen = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    public static Date fromYMD(String text) {
        return parse(text, "yyyyMMdd");
    }

    public static Date fromYM(String text) {
        return parse(text, "yyyyMM");
    }

    public static Date fromYMDHM(String text) {
        return parse(text, "yyyyMMddHHmm");
    }

    public static String toYMD(Date date) {
        return toFormat(date, "yyyyMMdd");
    }

    /**
     * null gives "".
     */
    public static String toYMDHM(Date date) {
        return date == null ? "" : toFormat(date, "yyyyMMddHHmm");
    }

    public static String toYMDHMS(Date date) {
        return toFormat(date, "yyyyMMddHHmmss");
    }

    public static String toYMDHyphen(Date date) {
        return toFormat(date, "yyyy-MM-dd");
    }

    public static String toYMHyphen(Date date) {
        return toFormat(date, "yyyy-MM");
    }

    /**
     * Month and day have no leading zeros: 5 January 2024 gives 2024年1月5日.
     */
    public static String getYMDChinese(Date date) {
        return toFormat(date, "yyyy年M月d日");
    }

    public static String getYMChinese(Date date) {
        return toFormat(date, "yyyy年M月");
    }

    public static String toHMColon(Date date) {
        return toFormat(date, "HH:mm");
    }

    /**
     * "20240115" gives "2024-01-15".
     */
    public static String ymdToYMDHyphen(String ymd) {
        return toYMDHyphen(fromYMD(ymd));
    }

    public static String toFormat(Date date, String pattern) {
        // A new formatter on each call, because SimpleDateFormat holds mutable state and is not
        // thread-safe. It uses the device time zone.
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /**
     * Whole minutes from one time to the other: the count of minute boundaries between them, so
     * two times within the same clock minute give 0.
     */
    public static int minuteBetween(Date from, Date to) {
        // floorDiv rounds towards negative infinity, so times before 1970 also fall into their own
        // minute. 10:00:59 to 10:01:00 gives 1.
        return (int) (Math.floorDiv(to.getTime(), 60000L) - Math.floorDiv(from.getTime(), 60000L));
    }

    /**
     * Whole minutes from b to a; 0 when both are in the same clock minute.
     */
    public static int diffMin(Date a, Date b) {
        return minuteBetween(b, a);
    }

    private static Date parse(String text, String pattern) {
        try {
            // The formatter is lenient by default, so out-of-range fields roll over instead of
            // failing: "20241301" gives 1 January 2025.
            return new SimpleDateFormat(pattern, Locale.US).parse(text);
        } catch (ParseException e) {
            // Wrapped in an unchecked exception so callers need no try block.
            throw new IllegalArgumentException(e);
        }
    }
}
