/*
 * Stand-in for LoadingBar's com.dyhdyh.widget.loadingbar2.LoadingBar (served by no registry): a
 * loading dialog, one per context, with a spinner and the first extra as its message. show opens
 * it, or sets the new message when it is already open; cancel closes it.
 */
package com.dyhdyh.widget.loadingbar2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

public class LoadingBar {

    private static final Map<Context, LoadingBar> BARS = new WeakHashMap<>();

    private final Context context;
    private CharSequence message;
    private Dialog dialog;
    private TextView messageView;

    private LoadingBar(Context context) {
        this.context = context;
    }

    /** The loading bar of this context; the same one on each call. */
    public static LoadingBar dialog(Context context) {
        LoadingBar bar = BARS.get(context);
        if (bar == null) {
            bar = new LoadingBar(context);
            BARS.put(context, bar);
        }
        return bar;
    }

    /** The first item, when it is text, is the message shown. */
    public LoadingBar extras(Object[] extras) {
        message = extras.length > 0 && extras[0] instanceof CharSequence ? (CharSequence) extras[0] : null;
        return this;
    }

    public void show() {
        if (dialog == null) {
            int padding = Math.round(24 * context.getResources().getDisplayMetrics().density);
            LinearLayout layout = new LinearLayout(context);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            layout.setPadding(padding, padding, padding, padding);
            layout.addView(new ProgressBar(context));
            messageView = new TextView(context);
            messageView.setPadding(padding, 0, 0, 0);
            layout.addView(messageView);
            dialog = new AlertDialog.Builder(context).setView(layout).setCancelable(false).create();
        }
        messageView.setText(message);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void cancel() {
        if (dialog != null) {
            dialog.cancel();
        }
    }
}
