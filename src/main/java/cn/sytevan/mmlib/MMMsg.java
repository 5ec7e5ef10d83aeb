package cn.sytevan.mmlib;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

/**
 * Dialogs and toasts.
 */
public class MMMsg {

    public static void showLongToast(Context context, String message) {
        // Toasts must be shown from a thread with a Looper, normally the main thread.
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * A dialog builder with the title and message set; the caller adds items and buttons and shows it.
     */
    public static AlertDialog.Builder getAlert(Context context, CharSequence title, CharSequence message) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message);
    }

    public static void showAlert(Activity activity, String title, String message, String positive, String negative,
                                 DialogInterface.OnClickListener onPositive, DialogInterface.OnClickListener onNegative) {
        // Either listener may be null, and that button then just closes the dialog. An Activity is
        // needed because a dialog cannot be shown on the application context.
        getAlert(activity, title, message)
                .setPositiveButton(positive, onPositive)
                .setNegativeButton(negative, onNegative)
                .show();
    }
}
