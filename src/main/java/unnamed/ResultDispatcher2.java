/*
 * Hands a result to one of three receivers, picked by the type byte: a location handler, an
 * animatable state, or every consumer waiting under a filter id in a shared pending map.
 */
package unnamed;

import android.location.Location;

import java.util.ArrayList;

public final class ResultDispatcher2 implements ResultConsumer {
    public final byte type;
    public final Object target;

    public ResultDispatcher2(Object obj, byte b) {
        this.type = b;
        this.target = obj;
    }

    @Override // unnamed.ResultConsumer
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                ((LocationHandler) this.target).handle((Location) obj);
                return;
            case 1:
                StatusResult statusResult = (StatusResult) obj;
                ((AnimatableState) this.target).onResult(statusResult == null ? new StatusResult(-3) : statusResult);
                return;
            default:
                StatusResult statusResult2 = (StatusResult) obj;
                ArrayList arrayList;
                String filterId = (String) this.target;
                // The waiting list is looked up and removed from the shared map under the lock,
                // and the consumers run only after the lock is released.
                synchronized (PendingRequests.lock) {
                    ConstructorCache constructorCache = PendingRequests.pending;
                    arrayList = (ArrayList) constructorCache.get(filterId);
                    // With no list for the id, nothing is waiting and the result is dropped.
                    if (arrayList == null) {
                        return;
                    }
                    // Removing the entry means a later result for the same id finds no list and is
                    // dropped.
                    constructorCache.remove(filterId);
                }
                // Each waiting consumer gets the same result, in list order.
                for (int i = 0; i < arrayList.size(); i++) {
                    ((ResultConsumer) arrayList.get(i)).accept(statusResult2);
                }
                return;
        }
    }
}
