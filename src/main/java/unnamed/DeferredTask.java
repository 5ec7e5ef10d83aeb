/*
 * A Runnable that holds one of two deferred jobs, chosen by the type byte that each constructor
 * sets. Type 0 processes a pending batch on a BatchUploader, clears the uploader's current task,
 * and opens, begins, flushes and runs a callback on a session. Type 1 logs a fetch time and a
 * scheduled-bundle count to an EventLogger. payload and target hold different objects for each
 * type, and run casts them back to match.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class DeferredTask implements Runnable {
    public final byte type;
    public final Object payload;
    public final long batchId;
    public final Object target;

    /**
     * Stores the uploader as target and the batch as payload; the uploader must be non-null.
     */
    public DeferredTask(BatchUploader batchUploader, PendingBatch pendingBatch, long j) {
        this.type = (byte) 0;
        this.payload = pendingBatch;
        this.batchId = j;
        Objects.requireNonNull(batchUploader);
        this.target = batchUploader;
    }

    /**
     * Stores the logger as payload; fetchResult may be null and is handled in run.
     */
    public DeferredTask(EventLogger eventLogger, long j, FetchResult fetchResult) {
        this.type = (byte) 1;
        this.payload = eventLogger;
        this.batchId = j;
        this.target = fetchResult;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any type other than 0 takes the logging branch; only the two constructors set type, to 0
        // or 1.
        switch (this.type) {
            case 0:
                BatchUploader batchUploader = (BatchUploader) this.target;
                PendingBatch pendingBatch = (PendingBatch) this.payload;
                long j = this.batchId;
                batchUploader.processBatch(pendingBatch, false, j);
                // currentTask is cleared only after processBatch returns, and before the session
                // work starts.
                batchUploader.currentTask = null;
                Session openSession = ((SessionProvider) batchUploader.sessionProvider).openSession();
                // The session is begun and flushed before the callback is executed on it.
                openSession.begin();
                openSession.flush();
                openSession.execute(new SessionCallback(openSession, null));
                return;
            default:
                EventLogger eventLogger = (EventLogger) this.payload;
                eventLogger.logEventAt("fetch_sgtm_batches", this.batchId);
                FetchResult fetchResult = (FetchResult) this.target;
                // A null fetch result counts as a failed fetch and logs a count of 1; a non-null
                // result with an empty batch list logs nothing.
                if (fetchResult == null) {
                    eventLogger.logEvent("bundles_count_scheduled_for_upload", Collections.singletonMap("sgtm_client_failed_fetch", 1));
                } else {
                    List batches = fetchResult.batches;
                    if (!batches.isEmpty()) {
                        // For example, three fetched batches log sgtm_client_fetched_batches with
                        // the value 3.
                        eventLogger.logEvent("bundles_count_scheduled_for_upload", Collections.singletonMap("sgtm_client_fetched_batches", batches.size()));
                    }
                }
                return;
        }
    }
}
