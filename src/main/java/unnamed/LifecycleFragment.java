/*
 * Fragment that relays its lifecycle to every ActivityDialogHost held in observers. onStart marks
 * each host as created and dismisses it, onResume dismisses again, and onStop shows each host.
 * onCreate gives each host the saved sub-bundle filed under its own map key. The dump and
 * onDestroy loops only null-check each host.
 */
package unnamed;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.Map;

public final class LifecycleFragment extends Fragment {
    /**
     * Its map holds the hosts. onCreate casts each key to String, so entries must be keyed by
     * String.
     */
    public final ObjectHolder observers = new ObjectHolder((byte)15);

    @Override
    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        super.dump(prefix, fd, writer, args);
        Iterator iterator1 = ((Map) this.observers.map).values().iterator();
        while (iterator1.hasNext()) {
            ActivityDialogHost dataObserver = (ActivityDialogHost) iterator1.next();
            // getClass() here only forces a NullPointerException for a null host; nothing else is
            // done per host.
            dataObserver.getClass();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Iterator iterator1 = ((Map) this.observers.map).values().iterator();
        if (iterator1.hasNext()) {
            ((ActivityDialogHost) iterator1.next()).getClass();
            throw null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            // On first creation savedInstanceState is null and every host receives null. Otherwise
            // each host gets getBundle(key), which is null for a key that was never saved.
            Iterator iterator1 = ((Map) this.observers.map).entrySet().iterator();
            while (iterator1.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator1.next();
                ((ActivityDialogHost) entry.getValue()).onRestoreState(savedInstanceState != null ? savedInstanceState.getBundle((String) entry.getKey()) : null);
            }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

            ObjectHolder releaseObserver = this.observers;
                releaseObserver.getClass();
            Iterator iterator1 = ((Map) releaseObserver.map).values().iterator();
            while (iterator1.hasNext()) {
                ActivityDialogHost activityDialogHost = (ActivityDialogHost) iterator1.next();
                activityDialogHost.getClass();
            }

    }

    @Override
    public final void onResume() {
        super.onResume();

            // Runs after super.onResume(), so hosts are dismissed once the fragment itself has
            // resumed.
            Iterator iterator1 = ((Map) this.observers.map).values().iterator();
            while (iterator1.hasNext()) {
                ActivityDialogHost activityDialogHost = (ActivityDialogHost) iterator1.next();
                activityDialogHost.dismiss();
            }

    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
            if (outState == null) {
                ObjectHolder holder = this.observers;
                holder.getClass();
            } else {
                Iterator iterator1 = ((Map) this.observers.map).entrySet().iterator();
                if (iterator1.hasNext()) {
                    ((ActivityDialogHost) ((Map.Entry) iterator1.next()).getValue()).getClass();
                    throw null;
                }
            }

    }

    @Override
    public final void onStart() {
        super.onStart();

            Iterator iterator1 = ((Map) this.observers.map).values().iterator();
            while (iterator1.hasNext()) {
                ActivityDialogHost activityDialogHost = (ActivityDialogHost) iterator1.next();
                // The flag is set on each host before that host's dismiss call runs.
                activityDialogHost.onCreated = true;
                activityDialogHost.dismiss();
            }
    }

    @Override
    public final void onStop() {
        super.onStop();

            Iterator iterator1 = ((Map) this.observers.map).values().iterator();
            while (iterator1.hasNext()) {
                ActivityDialogHost activityDialogHost = (ActivityDialogHost) iterator1.next();
                // onStop is the only callback here that shows hosts; onStart and onResume both
                // dismiss them.
                activityDialogHost.show();
            }

    }
}
