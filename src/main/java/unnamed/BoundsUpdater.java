/*
 * Restart function for one renderItems call: the constructor captures every argument of that call,
 * and invoke repeats the call with the same captured values and the Composer it is given. The two
 * change-flag words are stored as given and adjusted again on each invocation, so every re-run
 * starts from the same inputs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class BoundsUpdater implements SuspendFunction2 {
    public final ArrayList items;
    public final String key;
    public final Map params;
    public final boolean flag1;
    public final boolean flag2;
    public final String text;
    public final ActionCallback action1;
    public final Callback callback1;
    public final boolean flag3;
    public final Callback callback2;
    public final ActionCallback action2;
    public final Callback callback3;
    public final ColorSpec colorSpec;
    public final ComposableLambda content;
    public final int changed;
    public final int changed1;

    public BoundsUpdater(ArrayList items, String key, Map params, boolean flag1, boolean flag2, String text, ActionCallback action1, Callback callback1, boolean flag3, Callback callback2, ActionCallback action2, Callback callback3, ColorSpec colorSpec, ComposableLambda content, int changed, int changed1) {
        this.items = items;
        this.key = key;
        this.params = params;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.text = text;
        this.action1 = action1;
        this.callback1 = callback1;
        this.flag3 = flag3;
        this.callback2 = callback2;
        this.action2 = action2;
        this.callback3 = callback3;
        this.colorSpec = colorSpec;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The low bit of the first flags word is set before ByteUtils.updateChangedFlags, while
        // the second word passes through unchanged. The Integer argument is only null-checked
        // above, so a null second argument throws NullPointerException before any rendering.
        int updatedChanged = ByteUtils.updateChangedFlags(this.changed | 1);
        int updatedChanged1 = ByteUtils.updateChangedFlags(this.changed1);
        ComposeUiKt.renderItems(this.items, this.key, this.params, this.flag1, this.flag2, this.text, this.action1, this.callback1, this.flag3, this.callback2, this.action2, this.callback3, this.colorSpec, this.content, composer, updatedChanged, updatedChanged1);
        return Unit.INSTANCE;
    }
}
