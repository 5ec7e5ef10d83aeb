/*
 * Filters file names by a kind code fixed at construction: kinds 0 to 3 test fixed prefixes, and
 * any other kind matches heap dump names, narrowed further by the platform level.
 */
package unnamed;

import android.os.Build;

import java.io.File;
import java.io.FilenameFilter;

public final class LogFileFilter implements FilenameFilter {

	public final byte kind;

    public LogFileFilter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accept(File dir, String name) {
        boolean accepted = false;
        switch (this.kind) {
            case 0:
                return name.startsWith("aqs.");
            case 1:
                return name.startsWith(".ae");
            case 2:
                return name.startsWith("event");
            case 3:
                // Same prefix as kind 2, but names ending in an underscore are rejected, e.g.
                // event_1 passes while event_ does not.
                return name.startsWith("event") && !name.endsWith("_");
            default:
                // heap dumps; on newer SDKs only profiler-triggered ones are accepted
                if (name.toLowerCase().endsWith(".hprof") || name.toLowerCase().contains(".perfetto-java-heap-dump")) {
                    accepted = true;
                }
                int sdkInt = Build.VERSION.SDK_INT;
                // Below SDK 36 the level is scaled by 100000 so it compares on the same scale as
                // SDK_INT_FULL; e.g. 35 gives 3500000, which is below 3700002, so the plain
                // heap-dump match is returned.
                int sdkValue = sdkInt < 36 ? sdkInt * 100000 : Build.VERSION.SDK_INT_FULL;
                return sdkValue >= 3700002
                        ? (accepted && name.contains("profile_trigger-"))
                        : accepted;
        }
    }
}
