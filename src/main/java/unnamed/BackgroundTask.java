/*
 * Packs six small coroutine bodies into one suspend lambda class, with switchId choosing the body.
 * invoke casts the scope to the type that body expects, builds a fresh instance through create and
 * runs it at once, passing Unit as the resume value. create rebuilds the instance with the same
 * captured object and selector; it ignores the value it is passed. invokeSuspend then acts on
 * captured: it runs a request, starts an action mode, opens a text classification session,
 * registers a cached file, hands back a value or runs a callback.
 */
package unnamed;

import android.content.Context;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;

import java.io.File;

public final class BackgroundTask extends SuspendLambda implements SuspendFunction2 {
    // Selects which of the six task bodies this instance runs and how "captured" is cast.
    public final byte switchId;
    /**
     * The body acts on this object, and its runtime type must match switchId: 0
     * RankingImageRequest, 1 EditableView, 2 TextClassifierHolder, 3 CacheEntry2, 4 Value,
     * anything else Callback. Otherwise the casts in create and invokeSuspend throw
     * ClassCastException.
     */
    public final Object captured;

    public BackgroundTask(Object captured, Continuation completion, byte switchId) {
        // The 2 passed up matches the two arguments that invoke takes, scope and continuation.
        super(2, completion);
        this.switchId = switchId;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        byte switchId = this.switchId;
        Unit unit = Unit.INSTANCE;
        // Cases 0, 1 and the default drop what invokeSuspend returns and yield Unit. Cases 2 to 4
        // pass its result back to the caller.
        switch (switchId) {
            case 0:
                SourceOwner owner = (SourceOwner) scope;
                ((BackgroundTask) create((Continuation) continuation, owner)).invokeSuspend(unit);
                return unit;
            case 1:
                owner = (SourceOwner) scope;
                ((BackgroundTask) create((Continuation) continuation, owner)).invokeSuspend(unit);
                return unit;
            case 2:
                owner = (SourceOwner) scope;
                return ((BackgroundTask) create((Continuation) continuation, owner)).invokeSuspend(unit);
            case 3:
                owner = (SourceOwner) scope;
                return ((BackgroundTask) create((Continuation) continuation, owner)).invokeSuspend(unit);
            case 4:
                // Only case 4 expects a Value as scope. Every other case casts scope to
                // SourceOwner, so a mismatched scope fails here before the body runs.
                Value value = (Value) scope;
                return ((BackgroundTask) create((Continuation) continuation, value)).invokeSuspend(unit);
            default:
                owner = (SourceOwner) scope;
                ((BackgroundTask) create((Continuation) continuation, owner)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        byte switchId = this.switchId;
        Object captured = this.captured;
        // The value argument is unused. Each case copies this.captured into the new instance, so
        // the fresh continuation works on the same object as this one.
        switch (switchId) {
            case 0:
                return new BackgroundTask((RankingImageRequest) captured, completion, (byte) 0);
            case 1:
                return new BackgroundTask((EditableView) captured, completion, (byte) 1);
            case 2:
                return new BackgroundTask((TextClassifierHolder) captured, completion, (byte) 2);
            case 3:
                return new BackgroundTask((CacheEntry2) captured, completion, (byte) 3);
            case 4:
                return new BackgroundTask((Value) captured, completion, (byte) 4);
            default:
                // Any switchId above 4 becomes 5 in the copy, so the copy still runs the Callback
                // body.
                return new BackgroundTask((Callback) captured, completion, (byte) 5);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte switchId = this.switchId;
        Object returnValue = null;
        Unit unit = Unit.INSTANCE;
        Object captured = this.captured;
        switch (switchId) {
            case 0:
                MutableStates.throwOnFailure(result);
                ((RankingImageRequest) captured).execute();
                return unit;
            case 1:
                MutableStates.throwOnFailure(result);
                EditableView view = (EditableView) captured;
                view.startActionMode(view.actionModeCallback, 1);
                return unit;
            case 2:
                MutableStates.throwOnFailure(result);
                TextClassifierHolder holder = (TextClassifierHolder) captured;
                Context context = holder.context;
                WidgetType type = holder.widgetType;
                TextClassificationManager systemService = context.getSystemService(TextClassificationManager.class);
                // Ordinal 0 maps to the "edittext" context type and ordinal 1 to "textview". Any
                // other ordinal reports an unmatched branch and returns null without creating a
                // session.
                int ordinal = type.ordinal();
                String contextType;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        AppLogger.noWhenBranchMatched();
                        return returnValue;
                    }
                    contextType = "textview";
                } else {
                    contextType = "edittext";
                }
                // The session is built for this app's own package name. The classifier is stored
                // on the holder and also returned.
                TextClassifier classifier = systemService.createTextClassificationSession(
                        new TextClassificationContext.Builder(context.getPackageName(), contextType).build());
                returnValue = classifier;
                holder.textClassifier = classifier;
                return returnValue;
            case 3:
                MutableStates.throwOnFailure(result);
                CacheEntry2 entry = (CacheEntry2) captured;
                File file = entry.file;
                // A null file skips registration and the body yields null.
                if (file != null) {
                    // Only non-empty regular files are handed on.
                    if (!file.isFile() || file.length() <= 0L) {
                        file = null;
                    }
                    if (file != null) {
                        // The file is added to the registry bucket for entry.key only after the
                        // check passes. For example, a 0-byte file is neither added nor returned,
                        // and the body yields null.
                        CacheRegistry.instance.get(entry.key).add(file);
                        returnValue = file;
                    }
                }
                return returnValue;
            case 4:
                MutableStates.throwOnFailure(result);
                // Returns the captured Value unchanged; the scope passed to invoke plays no part
                // here.
                return (Value) captured;
            default:
                MutableStates.throwOnFailure(result);
                ((Callback) captured).run();
                return unit;
        }
    }
}
