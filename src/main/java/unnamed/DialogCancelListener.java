/*
 * Cancel listener for an Android dialog that keeps a reference to its owner but does nothing when
 * the dialog is cancelled.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final DialogOwner owner;

    public DialogCancelListener(DialogOwner dialogOwner) {
        this.owner = dialogOwner;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
    }
}
