/*
 * Records the wall-clock time, the elapsed realtime and the uptime once, when the class is first
 * initialized, and keeps a shared atomic flag that starts false.
 */
package unnamed;

import android.content.ContentProvider;
import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseContentProvider extends ContentProvider {
    public static final BootTimes bootTimes;
    public static final AtomicBoolean initialized;

    static {
        BootTimes bootTimes2 = new BootTimes(System.currentTimeMillis(), SystemClock.elapsedRealtime(), SystemClock.uptimeMillis());
        bootTimes = bootTimes2;
        initialized = new AtomicBoolean(false);
    }
}
