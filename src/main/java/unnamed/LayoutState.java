/*
 * Mutable holder of public fields with no behaviour, grouping positions, a count, views, state
 * flags and an extras Bundle; any holder can read or write each field.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class LayoutState {
    public int left;
    public int top;
    public byte align;
    public int count;
    public View2 theme;
    public View primaryView;
    public View secondaryView;
    public ViewHolderInfo item;
    public PanelPresenter style;
    public PanelContext host;
    public boolean enabled;
    public boolean visible;
    public boolean pressed;
    public boolean selected;
    public boolean expanded;
    public Bundle extras;
}
