package cn.sytevan.mmlib;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * File helpers on String paths: asset paths (MMIO.isAssetPath) go through the AssetManager, the
 * others through java.io.
 */
public class MMFile {

    /**
     * Joins the parts with one "/" between them and skips empty parts, so "" and "a.png" give
     * "a.png". Also used for URLs: "https://host" and "v202005" give "https://host/v202005".
     */
    public static String joinPath(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (MMStr.isEmpty(part)) continue;
            if (sb.length() > 0) {
                // Only one "/" at each join. "a/" and "/b" give "a/b".
                if (sb.charAt(sb.length() - 1) != '/') sb.append('/');
                // Only one leading slash is dropped. The first part keeps its own, so an absolute
                // path stays absolute.
                if (part.startsWith("/")) part = part.substring(1);
            }
            sb.append(part);
        }
        return sb.toString();
    }

    public static String internalDataPath() {
        // Needs MMIO.init first, because the context is null until then.
        return MMIO.getContext().getFilesDir().getAbsolutePath();
    }

    public static String internalCachePath() {
        return MMIO.getContext().getCacheDir().getAbsolutePath();
    }

    public static boolean createDirectory(String path) {
        // mkdirs also creates missing parents. It returns false when the folder already exists.
        return new File(path).mkdirs();
    }

    /**
     * Names of the immediate children; a missing folder gives an empty array. Robolectric lists
     * every file below an asset folder ("20240101/lang.csv"), the platform the children
     * ("20240101"): the first segment of each entry, once, gives the same names on both.
     */
    public static String[] contentsOfDirectory(String path) {
        if (!MMIO.isAssetPath(path)) {
            // File.list gives null for a missing path or a plain file.
            String[] names = new File(path).list();
            return names == null ? new String[0] : names;
        }
        Set<String> names = new LinkedHashSet<>();
        try {
            String[] entries = assets().list(path);
            if (entries != null) {
                for (String entry : entries) {
                    names.add(entry.split("/")[0]);
                }
            }
        } catch (IOException e) {
            // An IO error is logged, and the names found so far, usually none, are returned.
            MMLog.exception(e);
        }
        return names.toArray(new String[0]);
    }

    public static boolean fileExists(String path) {
        if (!MMIO.isAssetPath(path)) {
            return new File(path).exists();
        }
        // An asset can only be tested by opening it. The stream is closed at once.
        try (InputStream in = assets().open(path)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The whole file as UTF-8 text; "" when the file is missing.
     */
    public static String readText(String path) {
        // Any IOException gives "", not only a missing file.
        try (InputStream in = MMIO.isAssetPath(path) ? assets().open(path) : new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // read gives -1 at the end of the stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Deletes the file or folder with everything in it; a missing path is left quietly.
     */
    public static void deleteAll(String path) {
        deleteAll(new File(path));
    }

    private static void deleteAll(File file) {
        // listFiles is null for a plain file or a missing path, so only folders recurse. Children
        // are deleted first because File.delete does not remove a non-empty folder.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }

    private static AssetManager assets() {
        return MMIO.getContext().getAssets();
    }
}
