/*
 * A dialog fragment whose cancel callback does nothing, so cancelling runs no extra code here.
 */
package unnamed;

import android.content.DialogInterface;

public class CancelDialogFragment extends DialogFragmentBase {
    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
    }
}
