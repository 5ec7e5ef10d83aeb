package cn.sytevan.mmlib;

import java.util.List;

/**
 * Conversions for display.
 */
public class MMConvert {

    public static String[] toArray(List<String> list) {
        return list.toArray(new String[0]);
    }

    /**
     * Metres as kilometres, e.g. 12345 gives "12.3 km".
     */
    public static String toKM(int metres) {
        // One decimal, rounded: 12345 m is 12.345 km and shows "12.3 km".
        return MMStr.format("%.1f km", metres / 1000.0);
    }

    /**
     * Bytes as megabytes, e.g. "12.3 MB"; null gives "".
     */
    public static String toMB(Long bytes) {
        // Binary megabytes, divided by 1024 twice: 1048576 bytes gives "1.0 MB".
        return bytes == null ? "" : MMStr.format("%.1f MB", bytes / 1024.0 / 1024.0);
    }
}
