/*
 * Turns content committed by the IME into a clip carrying the content's description, URI, link URI
 * and extras, then offers it to the editor session through the content committer. When flag bit 1
 * is set, read permission is requested first and the content info is placed into a copied extras
 * bundle. A failed permission request, or a non-null result from the committer, sends the original
 * arguments to the wrapped connection.
 */
package unnamed;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

// Wraps an InputConnection so that content committed by the IME is handed to the
// editor session as a clip; if that is not accepted, the wrapped connection handles it.
public final class CommitContentConnection extends InputConnectionWrapper {

    public final ImeHost host;

    public CommitContentConnection(InputConnection wrapped, ImeHost host) {
        // Passing false makes the wrapped target fixed, so setTarget cannot replace it later.
        super(wrapped, false);
        this.host = host;
    }

    @Override
    public boolean commitContent(InputContentInfo inputContentInfo,
                                 int flags,
                                 Bundle opts) {
        // Each later step reads the content info back from holder.payload.
        ContentHolder holder = inputContentInfo == null
                ? null
                : new ContentHolder(new CanvasWrapper(inputContentInfo, (byte) 13), (byte) 21);

        EditorSession session = (EditorSession) host.target;

        Bundle effectiveOpts = opts;
        // Bit 1 is the read-permission grant flag, and permission has to be granted before the
        // clip is handed on.
        if ((flags & 1) != 0) {
            try {
                ((InputContentInfo) ((CanvasWrapper) holder.payload).value).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // After a failure the unmodified opts, not a copied bundle, go to the wrapped
                // connection.
                return super.commitContent(inputContentInfo, flags, opts);
            }
            InputContentInfo replacement = (InputContentInfo) ((CanvasWrapper) holder.payload).value;
            // The caller's bundle is copied so it is not changed; a null opts yields a new empty
            // bundle.
            Bundle bundle = opts == null ? new Bundle() : new Bundle(opts);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", replacement);
            effectiveOpts = bundle;
        }

        InputContentInfo info = (InputContentInfo) ((CanvasWrapper) holder.payload).value;
        ClipData clip = new ClipData(info.getDescription(), new ClipData.Item(info.getContentUri()));

        ClipBuilder clipBuilder;
        // From API 31 a builder on the platform path is used; earlier versions fill the legacy
        // builder's fields directly. Both paths use the same source value 2.
        if (Build.VERSION.SDK_INT >= 31) {
            clipBuilder = new ApiClipBuilder(clip, 2);
        } else {
            LegacyClipBuilder legacyBuilder = new LegacyClipBuilder();
            clipBuilder = legacyBuilder;
            legacyBuilder.clip = clip;
            legacyBuilder.source = 2;
        }
        clipBuilder.setLinkUri(info.getLinkUri());
        clipBuilder.setExtras(effectiveOpts);

        // A null result means the session consumed the whole clip, so true is returned; anything
        // left over is passed to the wrapped connection with the original arguments.
        if (ContentCommitter.receive(session, clipBuilder.build()) == null) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
