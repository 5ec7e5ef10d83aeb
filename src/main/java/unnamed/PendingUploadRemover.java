/*
 * Removes the pending uploads matching one session id and persists the shortened list, reporting
 * the outcome as a Boolean.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.function.Supplier;

public final class PendingUploadRemover implements Supplier {
    public final String sessionId;
    public final JsContext context;

    public PendingUploadRemover(JsContext context, String sessionId) {
        this.context = context;
        this.sessionId = sessionId;
    }

    @Override
    public final Object get() {
        JsContext context = this.context;
        ArrayList arrayList = (ArrayList) context.pending;
        // If nothing matched, there is nothing to flush, so the call succeeds without touching the
        // store.
        if (!arrayList.removeIf(new SessionPredicate(this.sessionId, (byte) 0))) {
            return Boolean.TRUE;
        }
        if (JsContext.flush((KeyValueStore) context.target, arrayList)) {
            return Boolean.TRUE;
        }
        // A failed flush is logged and returns FALSE; the entries stay removed from the in-memory
        // list.
        Log.e("FirebaseCrashlytics", "Unable to remove and flush an in progress upload", null);
        return Boolean.FALSE;
    }
}
