/*
 * Runnable that hands a stored Location to a ResultDispatcher2 consumer when run.
 */
package unnamed;

import android.location.Location;

public final class LocationCallbackRunnable implements Runnable {

    public final byte kind;
    public final ResultDispatcher2 consumer;
    public final Location location;

    public LocationCallbackRunnable(ResultDispatcher2 consumer, Location location, byte kind) {
        this.kind = kind;
        this.consumer = consumer;
        this.location = location;
    }

    @Override
    public final void run() {
        byte v = this.kind;
        Location location0 = this.location;
        ResultDispatcher2 consumer0 = this.consumer;
        // Both the case 0 branch and the default call consumer.accept with the same location, so
        // kind doesn't change the outcome.
        switch(v) {
            case 0: {
                consumer0.accept(location0);
                return;
            }
            default: {
                consumer0.accept(location0);
            }
        }
    }
}
