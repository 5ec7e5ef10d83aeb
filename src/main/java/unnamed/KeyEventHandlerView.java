/*
 * A node that wraps each key-down or key-up event and passes it to an optional callback, then
 * reports whether that callback handled the event.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventHandlerView extends NodeBase implements KeyEventListener {
    public ActionCallback keyDownListener;
    public ActionCallback keyUpListener;

    @Override
    public final boolean onKeyDown(final KeyEvent keyEvent) {
        // With no listener set, the event is reported as unhandled (false). A set listener must
        // return a Boolean, or the cast fails.
        if (this.keyDownListener != null) {
            return (Boolean) this.keyDownListener.invoke(new KeyEventWrapper(keyEvent));
        }
        return false;
    }

    @Override
    public final boolean onKeyUp(final KeyEvent keyEvent) {
        if (this.keyUpListener != null) {
            return (Boolean) this.keyUpListener.invoke(new KeyEventWrapper(keyEvent));
        }
        return false;
    }
}
