/*
 * Function reference whose call() runs one of several actions on its receiver, chosen by the $id
 * byte fixed at construction. The branches cover wrapping a view's content-capture session,
 * testing the current thread's name, reading a provider, flushing queued focus changes, reading a
 * node's focus state, navigating to fixed screens, editing the saved route and its history,
 * starting a cache job once, and clearing a pending app action of one kind. Each branch casts the
 * receiver to the type it needs, so the receiver must match the $id. Branches with nothing to
 * return give Unit.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class TaskAction extends FunctionReferenceBase implements Callback {
    /**
     * Selects the branch of call(). Ids 0 to 19 each have their own case, and any other value
     * takes the default branch.
     */
    public final byte $id;

    public TaskAction(int p, Object obj, Class itfs, String name, String desc, int flags, byte b) {
        super(p, obj, itfs, name, desc, flags);
        this.$id = b;
    }

    @Override
    public final Object call() {
        Unit unit = Unit.INSTANCE;
        Object obj = this.receiver;
        byte b = this.$id;
        switch (b) {
            case 0:
                View view = (View) obj;
                // prepareContentCapture is called only on API 30 and above; the session lookup
                // below runs on API 29 and above.
                if (Build.VERSION.SDK_INT >= 30) {
                    ViewCompatApi30.prepareContentCapture(view);
                }
                // A null session, whether from the platform check or from the view itself, makes
                // call() return null, so callers must handle a null result.
                ContentCaptureSession captureSession = Build.VERSION.SDK_INT >= 29 ? view.getContentCaptureSession() : null;
                if (captureSession != null) {
                    return new TypedHolder(captureSession, view, false, (byte) 8);
                }
                return null;
            case 1:
                ((ThreadChecks) obj).getClass();
                // Cases 1 and 2 differ only in the prefix. The result is a Boolean from the prefix
                // test on the current thread's name, and getClass() on the receiver only
                // null-checks it.
                String name = Thread.currentThread().getName();
                name.getClass();
                return StringSplitter.startsWith(name, "Firebase Background Thread #", false);
            case 2:
                    ((ThreadChecks) obj).getClass();
                    name = Thread.currentThread().getName();
                    name.getClass();
                    return StringSplitter.startsWith(name, "Firebase Blocking Thread #", false);
            case 3:
                return ((ValueProvider) obj).provide();
            case 4:
                // Flushes queued focus changes. Queued target nodes are invalidated and queued
                // listeners are told their new state, then both sets are cleared and the scheduled
                // flag is reset.
                FocusInvalidator invalidator = (FocusInvalidator) obj;
                NodeSet startSet = invalidator.focusTargetNodes;
                NodeSet endSet = invalidator.focusEventNodes;
                FocusOwner focusTransaction = invalidator.owner;
                FocusTargetNode activeNode = focusTransaction.getActiveFocusTarget();
                FocusStatus inactive = FocusStatus.Inactive;
                // With no active target, every queued listener is told Inactive.
                if (activeNode == null) {
                    // Walk the set's metadata groups and notify every occupied slot.
                    Object[] elements = endSet.elements;
                    long[] metadata = endSet.metadata;
                    // Each long in metadata packs the markers of 8 slots, one byte each. With
                    // fewer than two longs, last is negative and nothing is scanned.
                    int last = metadata.length - 2;
                    if (last >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            // Groups that fail this whole-word test are skipped without a per-slot
                            // scan.
                            if (((~word << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
                                // For group < last the shifted sign bit is 0 and count is 8; at
                                // group == last, ~0 is -1 and count is 7. With last=2, groups 0
                                // and 1 scan 8 slots and group 2 scans 7.
                                int count = 8 - ((~(group - last)) >>> 31);
                                for (int slot = 0; slot < count; slot++) {
                                    // A marker byte below 128 marks an occupied slot, whose
                                    // element is notified. The word then shifts 8 bits to the next
                                    // slot's marker.
                                    if ((255 & word) < 128) {
                                        ((FocusStateListener) elements[(group << 3) + slot]).onFocusEvent(inactive);
                                    }
                                    word >>= 8;
                                }
                                // A count other than 8 only occurs on the last group, so this ends
                                // the scan.
                                if (count != 8) {
                                    break;
                                }
                            }
                            if (group != last) {
                                group++;
                            } else {
                                break;
                            }
                        }
                    }
                } else if (activeNode.attached) {
                    // A queued active target is invalidated first, so the state read next reflects
                    // it.
                    if (startSet.contains(activeNode)) {
                        activeNode.invalidateFocus();
                    }
                    FocusStatus activeState = activeNode.getFocusState();
                    // The ancestor walk below needs the chain node itself attached, not only the
                    // target.
                    if (!activeNode.node.attached) {
                        Checks.illegalState("visitAncestors called on an unattached node");
                    }
                    ChainNode node = activeNode.node;
                    EffectKeys layoutNode = NodeChainUtils.requireLayoutNode(activeNode);
                    // Counts the nodes with kind bit 1024 met while walking up from the active
                    // node. A listener reached while the count is at most 1 gets the active state,
                    // and one reached after a second such node gets ActiveParent. For example, a
                    // listener between the active target and its parent target gets activeState,
                    // and one above the parent gets ActiveParent.
                    int focusTargetCount = 0;
                    while (layoutNode != null) {
                        // A layout node whose aggregated child kinds share no bit with 5120 is
                        // skipped whole; 5120 includes the 1024 bit counted below.
                        if ((layoutNode.nodes.head.aggregateChildKindSet & 5120) != 0) {
                            for (; node != null; node = node.parent) {
                                int kindSet = node.kindSet;
                                if ((kindSet & 5120) != 0) {
                                    if ((kindSet & 1024) != 0) {
                                        focusTargetCount++;
                                    }
                                    if (node instanceof FocusStateListener && endSet.contains(node)) {
                                        if (focusTargetCount <= 1) {
                                            ((FocusStateListener) node).onFocusEvent(activeState);
                                        } else {
                                            ((FocusStateListener) node).onFocusEvent(FocusStatus.ActiveParent);
                                        }
                                        // Removing the listener here means the second scan below
                                        // reaches only queued listeners that are not on the
                                        // ancestor path, and those get Inactive.
                                        endSet.remove(node);
                                    }
                                }
                            }
                        }
                        // Moves to the parent layout node and resumes from the tail of its chain.
                        // A missing parent or chain ends the walk.
                        layoutNode = layoutNode.getParent();
                        ModifierNodeChain chain;
                        node = (layoutNode == null || (chain = layoutNode.nodes) == null) ? null : chain.tail;
                    }
                    Object[] elements = endSet.elements;
                    long[] metadata = endSet.metadata;
                    int last = metadata.length - 2;
                    if (last >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            if (((~word << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
                                int count = 8 - ((~(group - last)) >>> 31);
                                for (int slot = 0; slot < count; slot++) {
                                    if ((255 & word) < 128) {
                                        ((FocusStateListener) elements[(group << 3) + slot]).onFocusEvent(inactive);
                                    }
                                    word >>= 8;
                                }
                                if (count != 8) {
                                    break;
                                }
                            }
                            if (group == last) {
                                break;
                            }
                            group++;
                        }
                    }
                }
                // Focus is reset when no target is active or when the root reports Inactive after
                // dispatch.
                if (focusTransaction.getActiveFocusTarget() == null || focusTransaction.rootFocusNode.getFocusState() == inactive) {
                    focusTransaction.resetFocus();
                }
                // Clearing both sets and the flag lets the next change be queued and scheduled
                // afresh.
                startSet.clear();
                endSet.clear();
                invalidator.invalidationScheduled = false;
                return unit;
            case 5:
                return FocusTargetNode.stateOf(((FocusNodeRef) obj).target);
            // Cases 6 to 12 and 14 each navigate to one fixed screen. Cases 6 and 12 build a new
            // screen object on every call, while the others reuse a shared INSTANCE.
            case 6:
                ((RouteController) obj).navigator.navigate(ScreenTitle.Metro, new MetroScreen(null), null);
                return unit;
            case 7:
                    ((RouteController) obj).navigator.navigate(ScreenTitle.More, MoreMenuScreen.INSTANCE, null);
                    return unit;

            case 8:
                ((RouteController) obj).navigator.navigate(ScreenTitle.More, MoreSettingsScreen.INSTANCE, null);
                return unit;

            case 9:
                ScreenTitle screenTitle = ScreenTitle.More;
                ((RouteController) obj).navigator.navigate(screenTitle, MoreToolsScreen.INSTANCE, null);
                return unit;

            case 10:
                ((RouteController) obj).navigator.navigate(ScreenTitle.More, MoreInfoScreen.INSTANCE, null);
                return unit;

            case 11:
                ((RouteController) obj).navigator.navigate(ScreenTitle.More, MoreHelpScreen.INSTANCE, null);
                return unit;

            case 12:
                ((RouteController) obj).navigator.navigate(ScreenTitle.Network, new NetworkScreen(null), null);
                return unit;

            case 13: {
                RouteController routeController = (RouteController) obj;
                // Saves a copy of the route with its first two fields swapped.
                routeController.saveRoute(ImageRequest2.copy(routeController.getSavedRoute(), routeController.getSavedRoute().destination, routeController.getSavedRoute().origin, null, 0, 0, null, 60));
                return unit;
            }

            case 14:
                ((RouteController) obj).navigator.navigate(ScreenTitle.Route, RouteScreen.INSTANCE, null);
                return unit;

            case 15:
                ((RouteController) obj).saveRouteSelection();
                return unit;

            case 16: {
                RouteController routeController = (RouteController) obj;
                routeController.getClass();
                Boolean historyFlag = RouteHistory.enabled;
                Context context = routeController.context;
                SessionStore sessionStore = SessionStore.INSTANCE;
                // The history key is the current session title trimmed and lowercased with
                // Locale.ROOT, so "  Home " becomes "home".
                String title = SessionStore.get().current.title;
                List history = RouteHistory.read(context);
                String key = StringSplitter.trim(title).toString().toLowerCase(Locale.ROOT);
                key.getClass();
                Iterable entries = CollectionUtils.snapshot(history);
                ArrayList remaining = new ArrayList<>();
                for (Object entry : entries) {
                    // Stored titles are compared as they are, so "home" is removed but "Home" is
                    // kept. Every matching entry is removed, not only the first.
                    if (!RouteUiKt.equalsNullSafe(((HistoryEntry) entry).title, key)) {
                        remaining.add(entry);
                    }
                }
                // The filtered list is written to storage before the observable state is updated.
                RouteHistory.write(context, remaining);
                routeController.historyEntries.setValue(remaining);
                return unit;
            }

            case 17:
                CacheEntry2 cacheEntry2 = (CacheEntry2) obj;
                // Only starts a job when none is running. running is set before the launch, so a
                // later call sees it true and does nothing.
                if (!((Boolean) cacheEntry2.running.getValue()).booleanValue()) {
                    cacheEntry2.setRunning(true);
                    cacheEntry2.job = CoroutineLaunch.launch(cacheEntry2.scope, null, null, new InitDataCoroutine(cacheEntry2, null, (byte) 7), 3);
                }
                return unit;

            case 18: {
                RouteController routeController = (RouteController) obj;
                routeController.getClass();
                AppListViewModel appListViewModel = routeController.planner;
                AppAction action = appListViewModel.actions.current();
                // Clears the current action only when its kind is ManageInstall and it is still
                // the current one when clearing. Case 19 and the default branch do the same for
                // Delete and SelectInstall.
                if ((action != null ? action.kind == AppActionKind.ManageInstall ? action : null : null) != null) {
                    DependencyContainer dependencyContainer = appListViewModel.actions;
                    if (RouteUiKt.equalsNullSafe(dependencyContainer.current(), action)) {
                        ((ImmutableState2) dependencyContainer.currentState).setValue(null);
                    }
                }
                return unit;
            }

            case 19: {
                RouteController routeController = (RouteController) obj;
                routeController.getClass();
                AppListViewModel appListViewModel = routeController.planner;
                AppAction action = appListViewModel.actions.current();
                if ((action != null ? action.kind == AppActionKind.Delete ? action : null : null) != null) {
                    DependencyContainer dependencyContainer = appListViewModel.actions;
                    if (RouteUiKt.equalsNullSafe(dependencyContainer.current(), action)) {
                        ((ImmutableState2) dependencyContainer.currentState).setValue(null);
                    }
                }
                return unit;
            }

            default: {
                AppListViewModel appListViewModel = ((RouteController) obj).planner;
                AppAction action = appListViewModel.actions.current();
                if ((action != null ? action.kind == AppActionKind.SelectInstall ? action : null : null) != null) {
                    DependencyContainer dependencyContainer = appListViewModel.actions;
                    if (RouteUiKt.equalsNullSafe(dependencyContainer.current(), action)) {
                        ((ImmutableState2) dependencyContainer.currentState).setValue(null);
                        return unit;
                    }
                    return unit;
                }
                return unit;
            }
        }
    }
}
