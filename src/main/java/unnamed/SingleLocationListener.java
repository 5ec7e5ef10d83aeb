/*
 * One-shot location listener. The first location, or null when the provider is disabled, is handed
 * to the callback on the given executor; the listener then unregisters and cancels its pending
 * timeout. The done flag lets only the first event through.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class SingleLocationListener implements LocationListener {
    public final LocationManager locationManager;
    public final Executor executor;
    public final Handler handler;
    public ResultDispatcher2 callback;
    public TimeoutTask timeoutTask;
    public boolean done;

    public SingleLocationListener(LocationManager locationManager, Executor executor, ResultDispatcher2 resultDispatcher2) {
        this.locationManager = locationManager;
        this.executor = executor;
        this.handler = new Handler(Looper.getMainLooper());
        this.callback = resultDispatcher2;
    }

    @Override // android.location.LocationListener
    public final void onLocationChanged(Location location) {
        // Only the flag test and set are locked; a later event sees done and returns, so the
        // callback runs at most once.
        synchronized (this) {
            if (this.done) {
                return;
            }
            this.done = true;
        }
        ResultDispatcher2 pending = this.callback;
        this.executor.execute(new LocationCallbackRunnable(pending, location, (byte) 1));
        // Clearing the callback drops the reference once the result has been handed to the
        // executor.
        this.callback = null;
        this.locationManager.removeUpdates(this);
        TimeoutTask timeoutTask = this.timeoutTask;
        if (timeoutTask != null) {
            // The timeout is removed from the main-looper handler, so it must have been posted
            // there to be cancelled.
            this.handler.removeCallbacks(timeoutTask);
            this.timeoutTask = null;
        }
    }

    @Override // android.location.LocationListener
    public final void onProviderDisabled(String provider) {
        onLocationChanged(null);
    }

    @Override // android.location.LocationListener
    public final void onProviderEnabled(String provider) {
    }

    @Override // android.location.LocationListener
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
