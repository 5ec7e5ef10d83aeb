/*
 * Job that cancels itself in its constructor. The shared CANCELLED_INSTANCE is created only when
 * BuildFlags.enabled is false and is null otherwise.
 */
package unnamed;

public final class PreCancelledJob extends CancellableFuture {

    public static final PreCancelledJob CANCELLED_INSTANCE;

    public PreCancelledJob() {
        cancel(false);
    }

    static {
        PreCancelledJob job = null;
        if (!BuildFlags.enabled) {
            job = new PreCancelledJob();
        }
        CANCELLED_INSTANCE = job;
    }
}
