/*
 * Bundles many small one-argument callbacks in one class and picks the body by the kind byte fixed
 * at construction. Each case casts its argument to the type it expects, so an argument of the
 * wrong type throws ClassCastException. Several kinds only cast and return Unit. Others act on
 * layout nodes, look up composition locals, walk the view tree, or turn a DataStore corruption
 * into empty configs.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import com.jalvovia.sytevan.R;

public final class NodeTypeSelector implements ActionCallback {
    public final byte kind;

    public NodeTypeSelector(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        EffectKeys effectKeys = null;
        Object obj2 = null;
        switch (this.kind) {
            case 0:
            case 1:
            case 10:
            case 25:
            case 27:
            case 28:
                NodeRef disposableEffectImpl = (NodeRef) obj;
                return unit;
            case 2:
                CompositionLocalRef composerImpl = (CompositionLocalRef) obj;
                ComposeLocalValue localUiContext = LocalContextKey.KEY;
                composerImpl.getClass();
                Context context = (Context) ComposeUiKt.resolve(composerImpl, localUiContext);
                // A device that reports the leanback system feature gets the shared state from
                // ContextHolder2; any other device gets TvMode.DEFAULT.
                boolean isAndroidTVDevice = context.getPackageManager().hasSystemFeature("android.software.leanback");
                if (isAndroidTVDevice) {
                    return ContextHolder2.sharedState;
                }
                TvModeCompanion.INSTANCE.getClass();
                return TvMode.DEFAULT;
            case 3:
                NodeOps.update((LayoutNodeRef) obj, 0);
                return unit;
            case 4:
            case 12:
            case 16:
            case 18:
                LayoutNodeRef vector = (LayoutNodeRef) obj;
                return unit;
            case 5:
                LifecycleListener lifecycleObserver = (LifecycleListener) obj;
                lifecycleObserver.getClass();
                LifecycleObserverImpl impl = (LifecycleObserverImpl) lifecycleObserver;
                // Clears attached before release, then reports false to the caller.
                impl.attached = false;
                Exceptions.release(impl);
                return Boolean.FALSE;
            case 6:
                ((Long) obj).getClass();
                return unit;
            case 7:
                ComposeCompanion node = (ComposeCompanion) obj;
                if (node instanceof EffectKeys) {
                    effectKeys = (EffectKeys) node;
                }
                // Only a deactivated EffectKeys node fails; any other node, or an active
                // EffectKeys node, passes.
                if (effectKeys != null && effectKeys.isDeactivated) {
                    ThrowUtils.throwIllegalState("Apply is called on deactivated node " + node);
                }
                return unit;
            case 8:
                // True for every callable except a PlaceholderNode.
                return Boolean.valueOf(!((ExpressionCallable) obj instanceof PlaceholderNode));
            case 9:
                CompositionLocalRef layoutNode = (CompositionLocalRef) obj;
                ComposeLocalValue localOf = ViewLocals.VIEW_KEY;
                layoutNode.getClass();
                View view = ((ViewHolder) ComposeUiKt.resolve(layoutNode, localOf)).view;
                // Walks up from the composition's view through ViewParent links and returns the
                // first tag stored under the navigation dispatcher owner id. It yields null when
                // the view is null or the chain reaches a parent that is not a View.
                while (true) {
                    if (view != null) {
                        Object tag = view.getTag(R.id.view_tree_navigation_event_dispatcher_owner);
                        if (tag != null) {
                            obj2 = tag;
                            break;
                        } else {
                            ViewParent parent = MutableStates.getParent(view);
                            if (!(parent instanceof View)) {
                                break;
                            } else {
                                view = (View) parent;
                            }
                        }
                    } else {
                        break;
                    }
                }
                return obj2;
            case 11:
                ParentNode node2 = (ParentNode) obj;
                // A narrowing cast that yields null instead of throwing when the node is not a
                // ChildNode.
                if (node2 instanceof ChildNode) {
                    return (ChildNode) node2;
                }
                return null;
            case 13:
                NodeOps.detach((LayoutNodeRef) obj);
                return unit;
            case 14:
                NodeOps.detach((LayoutNodeRef) obj);
                return unit;
            case 15:
                // Returns the same Integer unchanged; the intValue call unboxes it, so a null
                // argument throws.
                Integer vector2 = (Integer) obj;
                vector2.intValue();
                return vector2;
            case 17:
                // Installs a pair of default providers, of kinds 4 and 5, as the node's modifiers.
                NodeOps.setModifiers((LayoutNodeRef) obj, new ProviderPair(new DefaultValueProvider((byte) 4), new DefaultValueProvider((byte) 5)));
                return unit;
            case 19:
                NodeOps.reset((LayoutNodeRef) obj);
                return unit;
            case 20:
                NodeOps.reset((LayoutNodeRef) obj);
                return unit;
            case 21:
                return MatrixUtils.normalize(obj);
            case 22:
                Segment segment = (Segment) obj;
                segment.getClass();
                return segment.data;
            case 23:
                PackedOffset lookahead = (PackedOffset) obj;
                return unit;
            case 24:
                SessionState sessionData = (SessionState) obj;
                // Accepts every session state.
                return Boolean.TRUE;
            case 26:
                CorruptionException exception = (CorruptionException) obj;
                exception.getClass();
                // A corrupt session-config store is logged as a warning, and the empty session
                // configs are returned in its place.
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", exception);
                return LanguageParser.emptySessionConfigs;
            // The remaining kinds cast to LazyValueHolder and return Unit.
            default:
                LazyValueHolder lazyValueHolder = (LazyValueHolder) obj;
                return unit;
        }
    }
}
