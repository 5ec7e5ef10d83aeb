package cn.sytevan.mmlib;

import android.content.Context;

/**
 * Holds the application context. Paths are either bundled asset paths, relative like
 * "v202005/sh/20240101/lang.csv", or absolute paths of internal files.
 */
public class MMIO {

    private static Context context;

    public static void init(Context c) {
        // The application context, not the given one, so the static field does not keep an
        // Activity alive.
        context = c.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static boolean isAssetPath(String path) {
        // Every path not starting with "/" counts as an asset path, "" included.
        return !path.startsWith("/");
    }

    /**
     * MMIO keeps no caches, so there is nothing to drop before the app restarts.
     */
    public static void reset() {
    }
}
