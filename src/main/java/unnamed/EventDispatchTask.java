/*
 * A ServiceTask that reports its outcome to the holder's status listener: SUCCESS when it
 * succeeds, or the failure status it is given otherwise.
 */
package unnamed;

import android.os.Bundle;

public final class EventDispatchTask extends ServiceTask {
    public final Holder holder;

    public EventDispatchTask(Holder holder, int i, Bundle bundle) {
        super(holder, i, bundle);
        this.holder = holder;
    }

    /**
     * Returns true only after the listener has received SUCCESS.
     */
    @Override
    public final boolean onSuccess() {
        this.holder.statusListener.onStatus(StatusResult.SUCCESS);
        return true;
    }

    @Override
    public final void onFailure(StatusResult statusResult) {
        this.holder.statusListener.onStatus(statusResult);
        System.currentTimeMillis();
    }
}
