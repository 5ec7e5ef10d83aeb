/*
 * Tears down one captured target, with the kind byte set at construction deciding how the target
 * is cast and released. The cases unregister an activity-result launcher, dismiss dialogs and
 * popups, end a text toolbar's action mode, and close or cancel resources and jobs. Others recycle
 * a bitmap or dispose a tree of scope nodes breadth-first.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.ActionMode;

import com.jalvovia.sytevan.R;

import java.util.LinkedHashMap;

public final class ResourceReleaser implements Releasable {

    public final byte kind;
    public final Object target;

    public ResourceReleaser(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void release() {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                // Unregisters the launcher's key. Request-code mappings are removed only when the
                // key is not currently launched, while the callback is always dropped. A parsed or
                // raw pending result for the key is logged as dropped and removed. A launcher that
                // is still null leads to illegalState instead.
                ResultLauncher launcher = ((LauncherRef) target).launcher;
                if (launcher != null) {
                    ResultRegistry registry = launcher.registry;
                    String requestKey = launcher.key;
                    Bundle pendingResults = registry.pendingResults;
                    LinkedHashMap parsedResults = registry.parsedPendingResults;
                    requestKey.getClass();
                    if (!registry.launchedKeys.contains(requestKey)) {
                        Integer integer = (Integer) registry.keyToRc.remove(requestKey);
                        if (integer != null) {
                            registry.rcToKey.remove(integer);
                        }
                    }
                    registry.keyToCallback.remove(requestKey);
                    if (parsedResults.containsKey(requestKey)) {
                        Log.w("ActivityResultRegistry", "Dropping pending result for request " + requestKey + ": " + parsedResults.get(requestKey));
                        parsedResults.remove(requestKey);
                    }
                    if (pendingResults.containsKey(requestKey)) {
                        Log.w("ActivityResultRegistry", "Dropping pending result for request " + requestKey + ": " + ModifierUtils.getParcelable(pendingResults, requestKey, ResultData.class));
                        pendingResults.remove(requestKey);
                    }
                    if (registry.keyToLifecycleContainers.get(requestKey) != null) {
                        ThrowHelpers.throwClassCast();
                    }
                } else {
                    Logger2.illegalState("Launcher has not been initialized");
                }
                return;
            }
            case 1: {
                DialogWrapper dialog = (DialogWrapper) target;
                // Dismisses the dialog before disposing its composition.
                dialog.dismiss();
                dialog.composition.dispose();
                return;
            }
            case 2: {
                PopupLayout view = (PopupLayout) target;
                // Disposes the composition, clears the lifecycle-owner view tag, then removes the
                // view from the window manager synchronously.
                view.disposeComposition();
                view.setTag(R.id.view_tree_lifecycle_owner, null);
                view.windowManager.removeViewImmediate(view);
                return;
            }
            case 3: {
                TextToolbarHost holder = (TextToolbarHost) target;
                ToolbarCallback callback = holder.callback;
                // Cancels any running job and resets the callback before finishing the action
                // mode. actionMode is set to null even when it was already null, so a later
                // release finds no mode.
                RecomposerJob job = callback.job;
                if (job != null) {
                    job.cancel();
                }
                callback.reset();
                ActionMode actionMode = holder.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
                holder.actionMode = null;
                return;
            }
            case 4: {
                // Closes the resource only when the lazy holder yields a non-null value.
                ClosableResource value = (ClosableResource) ((ResourceScope) target).lazyResource.getValue();
                if (value != null) {
                    value.close();
                }
                return;
            }
            case 5: {
                ContinuationResumer continuation = ((RankingImageRequest) target).continuation;
                if (continuation != null) {
                    // Cancels a pending continuation with a null cause; a null continuation means
                    // nothing is in flight.
                    continuation.cancel(null);
                }
                return;
            }
            case 6: {
                ((CachePolicy) target).dispose();
                return;
            }
            case 7: {
                ((DisposableRef) target).value = null;
                return;
            }
            case 8: {
                LazyPrefetchScheduler scheduler = (LazyPrefetchScheduler) target;
                ObserverList observers = scheduler.recomposer;
                if (observers != null) {
                    // Deactivates the observer list before the scheduler drops its reference.
                    observers.active = false;
                }
                scheduler.recomposer = null;
                return;
            }
            case 9: {
                ReleaseState state = (ReleaseState) target;
                // Sets the released flag and a zero count before notifying, so listeners see the
                // final state.
                state.released = true;
                state.pendingCount = 0;
                state.notifyChanged();
                return;
            }
            case 10: {
                ((TileSource) target).releaseResources();
                return;
            }
            case 11: {
                ConfigHolder holder = (ConfigHolder) target;
                // Completes any pending job with null, then clears the reference.
                CompletableJob job = holder.config;
                if (job != null) {
                    job.complete(null);
                }
                holder.config = null;
                return;
            }
            case 12: {
                ((CacheEntry) target).close();
                return;
            }
            case 13: {
                Bitmap bitmap = (Bitmap) target;
                // A null or already-recycled bitmap is skipped, so repeated calls do nothing.
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                return;
            }
            case 14: {
                PopupWrapper popup = (PopupWrapper) target;
                popup.dismiss();
                popup.composition.dispose();
                return;
            }
            case 15: {
                // Disposes the subtree under root breadth-first. Root is detached first. Each
                // dequeued node then enqueues its children, removes its subscriptions from the
                // root's registry and detaches them, calls onDispose on its observers, clears all
                // three sets, and unlinks itself from its parent.
                ScopeNode root = (ScopeNode) target;
                root.detach();
                root.disposed = true;
                NodeQueue queue = new NodeQueue();
                queue.addLast(root);
                while (!queue.isEmpty()) {
                    ScopeNode node = (ScopeNode) queue.removeFirst();
                    node.disposed = true;
                    LinkedSet observers = node.observers;
                    LinkedSet subscriptions = node.subscriptions;
                    LinkedSet children = node.children;
                    Object[] childElements = children.elements;
                    long[] childLinks = children.links;
                    int next;
                    // each link keeps the index of the next entry in bits 31..61
                    for (int index = children.head; index != Integer.MAX_VALUE; index = next) {
                        // The shift and the 0x7fffffff mask pull out that field, and
                        // Integer.MAX_VALUE ends the list. A link of 5L << 31 gives next index 5.
                        next = (int) (0x7fffffffL & childLinks[index] >> 31);
                        queue.addLast((ScopeNode) childElements[index]);
                    }
                    // The loop walks the set returned by SetUtils.copyOf, and the node's own
                    // subscriptions set is cleared only after the loop.
                    LinkedSet subscriptionCopy = SetUtils.copyOf(subscriptions);
                    Object[] subscriptionElements = subscriptionCopy.elements;
                    long[] subscriptionLinks = subscriptionCopy.links;
                    int nextSubscription;
                    for (int index = subscriptionCopy.head; index != Integer.MAX_VALUE; index = nextSubscription) {
                        nextSubscription = (int) (subscriptionLinks[index] >> 31 & 0x7fffffffL);
                        Subscription subscription = (Subscription) subscriptionElements[index];
                        // Subscriptions of every node are removed from the root's registry, not
                        // from a per-node one.
                        SubscriptionRegistry registry = root.registry;
                        registry.getClass();
                        subscription.getClass();
                        registry.pending.remove(subscription);
                        registry.active.remove(subscription);
                        registry.all.remove(subscription);
                        subscription.owner = null;
                        subscription.active = false;
                        subscription.onDetached();
                    }
                    subscriptions.clear();
                    LinkedSet observerCopy = SetUtils.copyOf(observers);
                    Object[] observerElements = observerCopy.elements;
                    long[] observerLinks = observerCopy.links;
                    int nextObserver;
                    for (int index = observerCopy.head; index != Integer.MAX_VALUE; index = nextObserver) {
                        nextObserver = (int) (observerLinks[index] >> 31 & 0x7fffffffL);
                        ((DisposeObserver) observerElements[index]).onDispose();
                    }
                    observers.clear();
                    children.clear();
                    // For the root, this removes it from a parent outside the subtree. A
                    // descendant's parent was dequeued earlier and has already cleared its
                    // children, so there the removal finds nothing.
                    ScopeNode parent = node.parent;
                    if (parent != null) {
                        LinkedSet siblings = parent.children;
                        if (siblings != null) {
                            siblings.remove(node);
                        }
                    }
                    node.parent = null;
                }
                return;
            }
            case 16: {
                ((CacheEntry2) target).release();
                return;
            }
            default: {
                ((BackendJob) ((BackendBase) target)).cancelWith(null);
                return;
            }
        }
    }
}
