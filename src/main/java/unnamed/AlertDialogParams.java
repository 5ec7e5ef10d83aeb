/*
 * A mutable holder for the settings of an alert dialog: title, message, icon, list items, check
 * states, custom view, listeners and cancelability. Only the themed context and the layout
 * inflater derived from it are final.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

public final class AlertDialogParams {
    public Drawable icon;
    public DialogInterface.OnClickListener positiveListener;
    public DialogCallback callback;
    public View customView;
    /**
     * Starts at -1, which is outside every array index, so no single item counts as checked until
     * a caller sets one.
     */
    public int checkedItem = -1;
    public boolean[] checkedItems;
    public boolean cancelable;
    public final ContextThemeWrapper context;
    public DialogInterface.OnClickListener negativeListener;
    public DismissListener dismissListener;
    public boolean isCheckedListEnabled;
    public CharSequence[] items;
    public ListAdapter listAdapter;
    public final LayoutInflater inflater;
    public String message;
    public CharSequence title;

    public AlertDialogParams(ContextThemeWrapper contextThemeWrapper) {
        this.context = contextThemeWrapper;
        // Requesting the inflater through the ContextThemeWrapper gives one bound to that wrapper,
        // so views it inflates pick up the wrapper's theme.
        this.inflater = (LayoutInflater) contextThemeWrapper.getSystemService("layout_inflater");
    }
}
