/*
 * Installs composable content into a ComposeContainer and reuses the hosting Resource view and its
 * Viewer across calls. The first call in the process also registers a global snapshot observer,
 * fed through a channel that a launched coroutine reads. After that, the first child is reused if
 * it is a Resource; otherwise a new Resource is added with wrap-content size. The Viewer is read
 * from the view's tag or created and stored there, then given the content and returned.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.jalvovia.sytevan.R;

public abstract class ComposeViewHost {

    /**
     * Both dimensions are -2, which is ViewGroup.LayoutParams.WRAP_CONTENT.
     */
    public static final ViewGroup.LayoutParams WRAP_CONTENT_PARAMS = new ViewGroup.LayoutParams(-2, -2);

    public static final Viewer setComposeContent(ComposeContainer composeContainer, ViewerBlock composeViewContext, ComposeLambda content) {
        // compareAndSet flips the shared flag atomically, so even across threads only the one
        // caller that sees false does the setup.
        boolean firstCall = SharedFlags.enabled.compareAndSet(false, true);
        Viewer holder = null;
        // The global snapshot observer is installed only once.
        if(firstCall) {
            StateHolder2 channel = CoroutineRunner.createChannel(1, 6, null);
            CoroutineLaunch.launch(CoroutineRunner.createScope((CoroutineContextHolder) ChoreographerExecutor.SCHEDULER.getValue()), null, null, new CaptureBlock(channel, null, ((byte)13)), 3);
            CacheStoreAction cacheStoreAction = new CacheStoreAction(channel, ((byte)1));
            // The observers list is rebuilt with the new entry while holding GlobalSnapshot.lock.
            synchronized(GlobalSnapshot.lock) {
                GlobalSnapshot.observers = ListUtil.plus(GlobalSnapshot.observers, cacheStoreAction);
            }

            GlobalSnapshot.refresh();
        }

        Resource parent;
        // Only a Resource at index 0 is reused. If the first child is another kind of view, a new
        // Resource is added after the existing children.
        if(composeContainer.getChildCount() > 0) {
            View view0 = composeContainer.getChildAt(0);
            if(view0 instanceof Resource) {
                parent = (Resource)view0;
            }
            else {
                parent = null;
            }

            if(parent != null) {
                parent.setComposeViewContext(composeViewContext);
            }
            else {
                parent = null;
            }
        }
        else {
            composeContainer.removeAllViews();
            parent = null;
        }

        if(parent == null) {
            parent = new Resource(composeContainer.getContext(), composeViewContext);
            composeContainer.addView(parent.getView(), ComposeViewHost.WRAP_CONTENT_PARAMS);
        }

        parent.setComposeViewContext(composeViewContext);
        // When the container already holds a composeViewContext, markInit is called and the
        // Resource is told the context was incremented during init.
        if(composeContainer.getComposeViewContext$ui() != null) {
            composeViewContext.markInit();
            parent.setComposeViewContextIncrementedDuringInit$ui(true);
        }

        Object tag = parent.getTag(R.id.wrapped_composition_tag);
        // The Viewer lives in the wrapped_composition_tag tag. A second call on the same container
        // therefore finds it and only swaps the content.
        if(tag instanceof Viewer) {
            holder = (Viewer)tag;
        }

        if(holder == null) {
            EffectKeys root0 = parent.getRoot();
            RecomposerHolder recomposerHolder = new RecomposerHolder(root0);
            Context2 composeContext0 = composeViewContext.getContext2();
            ComposeNode composeNode = new ComposeNode(composeContext0, recomposerHolder);
            holder = new Viewer(parent, composeNode);
            parent.setTag(R.id.wrapped_composition_tag, holder);
        }

        holder.setContent(content);
        Context2 composeContext = composeViewContext.getContext2();
        // A fresh FrameCallbackRef, built from the current context, is installed on every call.
        parent.setFrameEndScheduler$ui(new FrameCallbackRef(composeContext));
        return holder;
    }
}
