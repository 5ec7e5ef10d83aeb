/*
 * Contract for a dialog bound to an Activity that listens for its own cancellation; the volatile
 * cancelled flag is visible across threads.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

public abstract class ActivityDialogHost implements DialogInterface.OnCancelListener {
    public volatile boolean cancelled;

    public abstract Activity getActivity();

    public abstract void dismiss();

    public abstract void onRestoreState(Bundle savedInstanceState);

    public abstract void show();

}
