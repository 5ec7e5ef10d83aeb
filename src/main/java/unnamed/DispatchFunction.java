/*
 * One ActionCallback class whose kind byte, fixed at construction, picks what invoke does with the
 * owning TransformHolder. Kind 0 opens a ShareSession, kind 1 runs a callback on the owner's
 * handler thread, kind 2 moves focus, and kinds 3 and up each look up one owner service. The
 * expected argument type depends on kind, so a mismatched argument fails with ClassCastException.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class DispatchFunction implements ActionCallback {
    public final byte kind;
    public final TransformHolder owner;

    public DispatchFunction(TransformHolder transformHolder, byte kind) {
        this.kind = kind;
        this.owner = transformHolder;
    }

    @Override // unnamed.ActionCallback
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                final SourceOwner sourceOwner = (SourceOwner) obj;
                final TransformHolder transformHolder = this.owner;
                // Kind 0 returns the new session, while kinds 1 and 2 fall through to return Unit.
                return new ShareSession(transformHolder, transformHolder.getTextInputService(), sourceOwner);
            case 1:
                Callback callback = (Callback) obj;
                // With no handler, the test below compares null with Looper.myLooper(). The
                // callback then still runs inline on a thread without a Looper, and is not run at
                // all on a thread that has one.
                Handler handler = this.owner.getHandler();
                // run right away on the view's own thread, else post to its handler
                if ((handler != null ? handler.getLooper() : null) == Looper.myLooper()) {
                    callback.invoke();
                    break;
                } else {
                    Handler handler2 = this.owner.getHandler();
                    if (handler2 != null) {
                        handler2.post(new CallbackRunnable(callback, (byte) 0));
                        break;
                    }
                }
                break;
            case 2:
                FocusRequest focusRequest = (FocusRequest) obj;
                FocusHolder focusOwner = this.owner.getFocusOwner();
                byte direction = focusRequest.direction;
                ((FocusHolderImpl) focusOwner).moveFocus(direction, false);
                break;
            case 3:
                ((CompositionLocalRef) obj).getClass();
                return this.owner.getSavedStateRegistry();
            case 4:
                ((CompositionLocalRef) obj).getClass();
                return this.owner.getScrollCaptureInProgress();
            case 5:
                ((CompositionLocalRef) obj).getClass();
                return this.owner.getInputModeManager_2();
            case 6:
                ((CompositionLocalRef) obj).getClass();
                return this.owner.getTextInputService();
            case 7:
                ((CompositionLocalRef) obj).getClass();
                return this.owner.getSoftwareKeyboardController();
            case 8:
                ((CompositionLocalRef) obj).getClass();
                return this.owner.getTextToolbar();
            default:
                ((CompositionLocalRef) obj).getClass();
                // Every kind above 7, not only 9, lands here and returns the pointer icon service.
                return this.owner.getPointerIconService();
        }
        return Unit.INSTANCE;
    }
}
