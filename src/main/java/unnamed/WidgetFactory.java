/*
 * Creates a widget object from a Context and exposes a list of items.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface WidgetFactory {
    Object createWidget(Context context);

    List getItems();
}
