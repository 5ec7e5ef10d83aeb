/*
 * Callback that packs many unrelated small actions into one class. A byte tag given at
 * construction picks the action. The three captured objects f$0, f$1 and f$2 are cast to the types
 * that action needs each time run is called. The actions include releasing a state handle while
 * decrementing a shared counter, navigation and selection updates, theme and language changes,
 * layout bookkeeping, rectangle checks for bringing content into view, and detaching view
 * listeners. Tag 19, and any tag not matched by an earlier branch, falls to the last branch.
 */
package unnamed;

import android.view.View;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskRunner2 implements Callback {
    public final byte $r8$classId;
    /**
     * The three captured objects have no fixed type; each branch of run decides what they are, so
     * a tag paired with the wrong objects fails with ClassCastException.
     */
    public final Object f$0;
    public final Object f$1;
    public final Object f$2;

    public TaskRunner2(Object obj, Object obj2, Object obj3, byte b) {
        this.$r8$classId = b;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = obj3;
    }

    @Override
    public final Object run() {
        byte b = this.$r8$classId;
        if (b == 0) {
            StateHandle stateHandle = (StateHandle) this.f$0;
            CounterHolder counterHolder = (CounterHolder) this.f$1;
            IntBox intBox = (IntBox) this.f$2;
            stateHandle.release();
            // After releasing the handle, the counter update is a compare-and-set loop, which
            // retries if another thread changed the value between get and set. When bits 27 to 30
            // differ from the node id, the same value is written back and the loop ends. Example:
            // nodeId 2 and current 0x10000005 have bits 27 to 30 equal to 2, so the counter
            // becomes 0x10000004.
            AtomicInteger counter = (CounterState) counterHolder.counter;
            int nodeId = intBox.value;
            int current;
            // Decrement only while the id stored in the top bits still matches
            do {
                current = counter.get();
            } while (!counter.compareAndSet(current, ((current >>> 27) & 15) == nodeId ? current - 1 : current));
            return Unit.INSTANCE;
        } else if (b == 1) {
            RankingImageRequest rankingImageRequest = (RankingImageRequest) this.f$0;
            SourceOwner sourceOwner = (SourceOwner) this.f$1;
            MutableState mutableState = (MutableState) this.f$2;
            // Only a pending request starts a BackgroundTask through CoroutineLaunch.launch and
            // then sets the state to false; otherwise nothing changes.
            if (rankingImageRequest.isPending()) {
                CoroutineLaunch.launch(sourceOwner, null, null, new BackgroundTask(rankingImageRequest, null, (byte) 0), 3);
                mutableState.setValue(Boolean.FALSE);
            }
            return Unit.INSTANCE;
        } else if (b == 2) {
            Requester requester = (Requester) this.f$0;
            // Returns null when no rectangle is computed. Otherwise it warns if the coordinator's
            // measuredSize is still -1, and returns the rectangle offset by a value derived from
            // toLocal on the coordinator's size.
            RectF2 rectF22 = Requester.computeRect(requester, (LayoutNodeState) this.f$1, (RectProvider) this.f$2);
            Object rectF2 = null;
            if (rectF22 != null) {
                NodeCoordinator nodeCoordinator = requester.coordinator;
                if (PackedValues.areEqual(nodeCoordinator.measuredSize, -1L)) {
                    TraceLog.warn("Expected BringIntoViewRequester to not be used before parents are placed.");
                }
                rectF2 = rectF22.offsetBy(nodeCoordinator.toLocal(rectF22, nodeCoordinator.getSize(), 0L) ^ (-9223372034707292160L));
            }
            return rectF2;
        } else if (b == 3) {
            ActionCallback actionCallback = (ActionCallback) this.f$0;
            Update update = (Update) this.f$1;
            ((MutableState) this.f$2).setValue(null);
            actionCallback.invoke(update.value);
            return Unit.INSTANCE;
        } else if (b == 4) {
            ItemOwner itemOwner = (ItemOwner) this.f$0;
            ItemSource itemSource = (ItemSource) this.f$1;
            ContextHolder contextHolder = (ContextHolder) this.f$2;
            MetroHelpers metroHelpers = itemOwner.helpers;
            metroHelpers.getClass();
            List items = itemSource.getItems();
            // Routes are built from the context's config name and the source's current items;
            // getClass on helpers throws if the owner has none.
            return metroHelpers.buildRoutes(contextHolder.config.name, items);
        } else if (b == 5) {
            NodeCoordinator nodeCoordinator2 = (NodeCoordinator) this.f$0;
            ResultHolder resultHolder = (ResultHolder) this.f$1;
            LayoutInput layoutInput = (LayoutInput) this.f$2;
            // Drains the pending queue from its end. Each entry's rectangle is recomputed; a null
            // rectangle counts as visible, and any other must pass hitTestRect. A visible entry is
            // removed and its target is sent Unit, then the next one is checked. The first entry
            // that fails stops the loop and stays queued together with all entries before it.
            NodeQueue nodeQueue = nodeCoordinator2.pending;
            while (true) {
                VectorList vectorList = nodeQueue.vector;
                int size = vectorList.size;
                if (size == 0) {
                    break;
                }
                if (size == 0) {
                    ContainerListener.fail("MutableVector is empty.");
                    return null;
                }
                size--;
                // The last entry is only read here; it is removed only after its check passes.
                RectF2 rectF23 = (RectF2) ((Pending) vectorList.content[size]).source.run();
                boolean visible;
                if (rectF23 == null) {
                    visible = true;
                } else {
                    visible = NodeCoordinator.hitTestRect$default(nodeCoordinator2, rectF23, 0L, 0L, 3);
                }
                if (!visible) {
                    break;
                }
                VectorList vectorList2 = nodeQueue.vector;
                ((Pending) vectorList2.removeAt(vectorList2.size - 1)).target.dispatch(Unit.INSTANCE);
            }
            // The dirty flag is cleared only when the coordinator's own rectangle is non-null and
            // passes the hit test.
            if (nodeCoordinator2.dirty) {
                RectF2 rectF24 = (RectF2) nodeCoordinator2.rectSource.run();
                if (rectF24 != null && NodeCoordinator.hitTestRect$default(nodeCoordinator2, rectF24, 0L, 0L, 3)) {
                    nodeCoordinator2.dirty = false;
                }
            }
            // Measurement runs after the queue and the dirty flag are handled, and the result goes
            // to the holder for the caller to read.
            resultHolder.result = nodeCoordinator2.measureAt(layoutInput, 0L);
            return Unit.INSTANCE;
        } else if (b == 6) {
            SiteLanguage siteLanguage = (SiteLanguage) this.f$0;
            SiteLanguage siteLanguage2 = (SiteLanguage) this.f$1;
            ActionCallback actionCallback = (ActionCallback) this.f$2;
            // The callback fires only when the chosen language's code differs from the current
            // one.
            if (!siteLanguage.code.equals(siteLanguage2.code)) {
                actionCallback.invoke(siteLanguage);
            }
            return Unit.INSTANCE;
        } else if (b == 7) {
            LazyValue2 lazyValue2 = (LazyValue2) this.f$0;
            MetroPlanStore metroPlanStore = (MetroPlanStore) this.f$1;
            Navigator navigator = (Navigator) this.f$2;
            // Resolves the lazy scope, snapshots the store's current range into a ScopeState, and
            // builds a presenter from the store, scope, navigator and snapshot.
            PlanScope planScope = (PlanScope) lazyValue2.getValue();
            ScopeState scopeState = new ScopeState((PlanRange) metroPlanStore.stateHolder.stateFlow.getValue(), planScope);
            return new PlanPresenter(metroPlanStore, planScope, navigator, scopeState);
        } else if (b == 8) {
            SuspendFunction2 suspendFunction2 = (SuspendFunction2) this.f$0;
            ValueHolder4 valueHolder4 = (ValueHolder4) this.f$1;
            Key key = (Key) this.f$2;
            Owner2 owner2 = (Owner2) valueHolder4.value;
            // Creates the owner's identity map on first use and one OwnerEntry per key on its
            // first lookup, so later calls with the same key reuse that entry. The entry is marked
            // not dirty before the function runs with it.
            IdentityMap identityMap = owner2.cache;
            if (identityMap == null) {
                long[] emptyGroup = IdentityMapDefaults.EMPTY_GROUP;
                identityMap = new IdentityMap();
                owner2.cache = identityMap;
            }
            Object obj = identityMap.get(key);
            if (obj == null) {
                obj = new OwnerEntry(owner2);
                identityMap.put(key, obj);
            }
            OwnerEntry ownerEntry = (OwnerEntry) obj;
            ownerEntry.dirty = false;
            suspendFunction2.invoke(ownerEntry, key);
            return Unit.INSTANCE;
        } else if (b == 9) {
            Event event = (Event) this.f$0;
            RouteController routeController = (RouteController) this.f$1;
            ((MutableState) this.f$2).setValue(event.value);
            String str2 = event.id;
            str2.getClass();
            NavStackManager navStackManager = routeController.routeState;
            ScreenTitle screenTitle = ScreenTitle.More;
            navStackManager.getClass();
            screenTitle.getClass();
            navStackManager.resetStack(screenTitle);
            navStackManager.stateProvider.setValue(screenTitle);
            navStackManager.push(screenTitle, new RouteEntry(str2), null);
            return Unit.INSTANCE;
        } else if (b == 10) {
            Toggle toggle = (Toggle) this.f$0;
            SourceOwner sourceOwner2 = (SourceOwner) this.f$1;
            Toggle toggle2 = (Toggle) this.f$2;
            // Asks the holder's callback whether the Expanded state is accepted, and only then
            // launches a ToggleAction on the second toggle; run returns true either way.
            if (((Boolean) ((ActionCallback) toggle.holder.source).invoke(ToggleState.Expanded)).booleanValue()) {
                CoroutineLaunch.launch(sourceOwner2, null, null, new ToggleAction(toggle2, null, (byte) 6), 3);
            }
            return Boolean.TRUE;
        } else if (b == 11) {
            ActionCallback actionCallback2 = (ActionCallback) this.f$0;
            LayoutNodeState layoutNodeState = (LayoutNodeState) this.f$1;
            BoolRef boolRef = (BoolRef) this.f$2;
            LayoutSpec layoutSpec = LayoutNodeState.DEFAULT;
            // The callback fills in the static default spec, and a renderer is created from its
            // content, constraints and style. Factory, version and rectangle are then compared
            // with the values last stored in the node state. boolRef records whether the rectangle
            // changed.
            actionCallback2.invoke(layoutSpec);
            boolean zEqualsNullSafe = RouteUiKt.equalsNullSafe(layoutNodeState.lastFactory, layoutSpec.factory);
            boolean z2 = layoutNodeState.lastVersion != layoutSpec.version;
            Checks renderer = layoutSpec.factory.create(layoutSpec.content, layoutSpec.constraints, layoutSpec.style);
            layoutSpec.renderer = renderer;
            boolean rectUnchanged = RouteUiKt.equalsNullSafe(layoutNodeState.lastRect, renderer != null ? renderer.bounds() : null);
            boolRef.value = !rectUnchanged;
            // On any change the node state takes the new factory, version and rectangle, using
            // ZERO when there is no renderer or no bounds, and bounds rebuilt from IntBounds.
            if (!zEqualsNullSafe || z2 || !rectUnchanged) {
                layoutNodeState.lastFactory = layoutSpec.factory;
                layoutNodeState.lastVersion = layoutSpec.version;
                Checks renderer2 = layoutSpec.renderer;
                RectF2 bounds = RectF2.ZERO;
                RectF2 lastRect;
                if (renderer2 == null || (lastRect = renderer2.bounds()) == null) {
                    lastRect = bounds;
                }
                layoutNodeState.lastRect = lastRect;
                Checks renderer3 = layoutSpec.renderer;
                if (renderer3 != null) {
                    RectF2 rectF24 = renderer3.bounds();
                    if (rectF24 != null) {
                        IntBounds intBounds = StringUtil.toRect(rectF24);
                        bounds = new RectF2(intBounds.left, intBounds.top, intBounds.right, intBounds.bottom);
                    }
                }
                layoutNodeState.bounds = bounds;
                // initialized is set only at the end of each run, so the first run never requests
                // layout.
                if (layoutNodeState.initialized && (z2 || (layoutNodeState.lastVersion && !zEqualsNullSafe))) {
                    layoutNodeState.owner.requestLayout();
                }
            }
            layoutNodeState.initialized = true;
            return Unit.INSTANCE;
        } else if (b == 12) {
            Anchor anchor = (Anchor) this.f$0;
            Cursor cursor = (Cursor) this.f$1;
            Grouper grouper = (Grouper) this.f$2;
            if (anchor != null) {
                // Moves the cursor onto the anchor by shifting it by the difference; example:
                // index 7 and offset 3 shift it by 4.
                cursor.shift(cursor.indexOf(anchor) - cursor.offset);
            }
            List listCollectChildren = RouteUiKt.collectChildren(cursor, null, cursor.offset, null);
            ChildEntry childEntry = (ChildEntry) Collections2.firstOrNull(listCollectChildren);
            Integer numValueOf = childEntry != null ? childEntry.parentKey : null;
            // The parent key of the first collected child, or null when none were collected,
            // decides which group's children follow.
            List listChildrenOf = grouper.childrenOf(numValueOf);
            // When a parent exists, the first child is turned into a header entry keyed to that
            // parent and put in front; only the first child is dropped from the list.
            if (numValueOf != null && !listChildrenOf.isEmpty()) {
                ChildEntry childEntry2 = (ChildEntry) listChildrenOf.get(0);
                List rest = Collections2.drop(listChildrenOf, 1);
                listChildrenOf = Collections2.plus(IndexOverflow.listOf(new ChildEntry(childEntry2.key, null, numValueOf)), rest);
            }
            // The result is the collected children followed by the grouped ones, paired with the
            // grouper's root group.
            return new GroupResult(Collections2.plus(listCollectChildren, listChildrenOf), grouper.rootGroup());
        } else if (b == 13) {
            SelectionState selectionState = (SelectionState) this.f$0;
            SelectionData selectionData = (SelectionData) this.f$1;
            List list = (List) this.f$2;
            // Sets the selection and items, then resets the status to an empty list.
            selectionState.selected.setValue(selectionData);
            selectionState.items.setValue(list);
            selectionState.status.setValue(EmptyList.INSTANCE);
            return Unit.INSTANCE;
        } else if (b == 14) {
            ActionCallback actionCallback3 = (ActionCallback) this.f$0;
            Store store = (Store) this.f$1;
            Handle handle = (Handle) this.f$2;
            // Passes an empty string to the callback, clears the store, and disposes the handle
            // only when one is given.
            actionCallback3.invoke("");
            Store.clear(store);
            if (handle != null) {
                ((HandleImpl) handle).dispose();
            }
            return Unit.INSTANCE;
        } else if (b == 15) {
            RouteController routeController2 = (RouteController) this.f$0;
            ScreenTitle screenTitle2 = (ScreenTitle) this.f$1;
            RouteEntry routeEntry = (RouteEntry) this.f$2;
            screenTitle2.getClass();
            NavStackManager navStackManager2 = routeController2.routeState;
            navStackManager2.getClass();
            RouteBase routeBaseFirstOrNull = (RouteBase) Collections2.firstOrNull(navStackManager2.selectStack(screenTitle2));
            // Clears the selection only when the first route on the title's stack is neither the
            // given entry nor NoRoute.
            if (!RouteUiKt.equalsNullSafe(routeBaseFirstOrNull, routeEntry) && !RouteUiKt.equalsNullSafe(routeBaseFirstOrNull, NoRoute.INSTANCE)) {
                routeController2.clearSelection();
            }
            return Unit.INSTANCE;
        } else if (b == 16) {
            Store store2 = (Store) this.f$0;
            Handle handle2 = (Handle) this.f$1;
            StationDirectoryFeatures stationDirectoryFeatures = (StationDirectoryFeatures) this.f$2;
            // Same cleanup as the empty-string action but without the callback; afterwards the
            // onNearbyRequest callback runs.
            Store.clear(store2);
            if (handle2 != null) {
                ((HandleImpl) handle2).dispose();
            }
            stationDirectoryFeatures.onNearbyRequest.run();
            return Unit.INSTANCE;
        } else if (b == 17) {
            ThemeSettings themeSettings = (ThemeSettings) this.f$0;
            ThemeSettings themeSettings2 = (ThemeSettings) this.f$1;
            ActionCallback actionCallback4 = (ActionCallback) this.f$2;
            // Settings are compared by reference, and the callback fires only for a different
            // settings object.
            if (themeSettings != themeSettings2) {
                actionCallback4.invoke(themeSettings);
            }
            return Unit.INSTANCE;
        } else if (b == 18) {
            DialConfig dialConfig = (DialConfig) this.f$0;
            DensityConverter densityConverter = (DensityConverter) this.f$1;
            StateRef stateRef = (MutableState) this.f$2;
            // Unpacks the size's two floats from the high and low 32 bits, converts each from dp
            // to px, repacks them the same way, and tests whether the state's rectangle contains
            // that point. Example: a 24 by 24 dp size with a converter at density 2 becomes the
            // packed pair (48, 48).
            long jSizeOf = ThemeDefaults.sizeOf(dialConfig);
            float fDpToPx = densityConverter.dpToPx(Float.intBitsToFloat((int) (jSizeOf >> 32)));
            float fDpToPx2 = densityConverter.dpToPx(Float.intBitsToFloat((int) (jSizeOf & 4294967295L)));
            long offset = (((long) Float.floatToRawIntBits(fDpToPx)) << 32) | (Float.floatToRawIntBits(fDpToPx2) & 4294967295L);
            return ((RectF2) stateRef.getValue()).contains(offset);
        } else {
            View view = (HostView) this.f$0;
            AttachStateListener attachStateListener = (AttachStateListener) this.f$1;
            ContainerListener containerListener = (ContainerListener) this.f$2;
            // Detaches in two steps: removes the attach-state listener from the view, then drops
            // the container listener from the view's holder list.
            view.removeOnAttachStateChangeListener(attachStateListener);
            ListenerHolders.holderOf(view).listeners.remove(containerListener);
            return Unit.INSTANCE;
        }
    }
}
