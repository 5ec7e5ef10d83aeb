/*
 * Packs many small callbacks into one class. The id byte fixed at construction selects a branch of
 * invoke, first and second hold the two captured objects that the branch casts to its own types,
 * and the single invoke argument is cast per branch too. Branches cover layout placement, drawing,
 * accessibility semantics, navigation stack updates, state writes and cleanup work. Most branches
 * return Unit, but several return a value their caller uses, such as a Boolean, a built slot or a
 * decoded object. A wrong id or mismatched captured types surface only at invoke time, as a
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CancellationException;

public final class MultiActionLambda implements ActionCallback {
    /**
     * Selects the invoke branch. Values 0 to 28 have explicit cases; every other value, including
     * 29 from the second constructor, runs the default branch.
     */
    public final byte id;
    public final Object first;
    public final Object second;

    /**
     * General constructor: the caller picks the branch with b and supplies that branch's two
     * captured objects in the order the branch casts them.
     */
    public MultiActionLambda(Object changedVersions, Object dashAnimation, byte b) {
        this.id = b;
        this.first = changedVersions;
        this.second = dashAnimation;
    }

    /**
     * Fixes id 29, which reaches the default size-scaling branch. The placeholder argument is not
     * stored, so only sizeCache and modifier matter.
     */
    public MultiActionLambda(Placeholder placeholder, SizeState sizeCache, MutableState modifier) {
        this.id = (byte) 29;
        this.first = sizeCache;
        this.second = modifier;
    }

    @Override
    public final Object invoke(Object onEdge) {
        byte caseId = this.id;
        // Factor used by case 24 when the pointer value is not reversed.
        float f = 1.0f;
        boolean refreshing = false;
        Object wsCache = null;
        switch (caseId) {
            case 0: {
                ArcState state = (ArcState) this.first;
                Controller provider = (Controller) this.second;
                MeasureScope iconX = (MeasureScope) onEdge;
                float offset = ((Animatable) state.offsetState.offset).getFloatValue();
                // The size is packed in a long; the low 32 bits hold the float bits of the value
                // used here as width.
                float width = Float.intBitsToFloat((int) (4294967295L & iconX.size));
                // A NaN value or a zero width skips the update entirely, which also keeps the
                // division below from dividing by zero.
                if (!Float.isNaN(offset) && !Float.isNaN(width) && width != 0.0f) {
                    float f2 = ((Number) provider.getValue()).floatValue();
                    iconX.setScaleX(Geometry.scaleX(iconX, f2));
                    iconX.setScaleY(Geometry.scaleY(iconX, f2));
                    // The pivot is 0.5 horizontally and (offset + width) / width vertically; for
                    // example, offset 10 and width 40 give 1.25.
                    iconX.setTransformOrigin(StringUtil.transformOrigin(0.5f, (offset + width) / width));
                }
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 1: {
                String suffix = (String) this.first;
                Callback dashAnimation = (Callback) this.second;
                DrawScope suffix2 = (DrawScope) onEdge;
                ScopeUtils.setTraversalIndex(suffix2, 1.0f);
                ScopeUtils.setContentDescription(suffix2, suffix);
                PointerHandler pointerHandler = new PointerHandler(dashAnimation, (byte) 1);
                // The action wraps the captured callback in a PointerHandler and is stored under
                // Modes.mode, after traversal index 1 and the description are set.
                suffix2.set(Modes.mode, new ComposeAction(null, pointerHandler));
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 2: {
                JobQueue queue = (JobQueue) this.first;
                Job canvas = (Job) this.second;
                // Appends rather than replaces, so each call adds one entry pairing the argument
                // with the captured job.
                queue.items.add(new JobEntry(onEdge, canvas));
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 3: {
                RouteController routeViewModel = (RouteController) this.first;
                SelectionHolder userLocation = (SelectionHolder) this.second;
                Integer code = (Integer) onEdge;
                int routeId = code;
                FlowStateHolder fareState = routeViewModel.fareState;
                NavStackManager routeState = routeViewModel.routeState;
                ScreenTitle currentState = routeState.getCurrentState();
                ScreenTitle network = ScreenTitle.Network;
                // Acts only while the Network screen is current and the top of its stack equals
                // this selection; otherwise the code is ignored.
                if (currentState == network && FlowUtils.equalsNullSafe(Collections2.lastOrNull(routeState.getStack(network)), userLocation)) {
                    RouteRule rule = userLocation.rule;
                    // Without a rule, the code becomes both the loading and the error state, the
                    // scroll counter goes up by one, and a new PageState carries the
                    // pre-incremented request counter (4 becomes 5) before the Network screen is
                    // popped. Error and page state are set to null first, so each is written twice
                    // per call.
                    if (rule == null) {
                        fareState.loadingState.setValue(code);
                        Counter sheetState = fareState.scrollPosition;
                        sheetState.setIntValue(sheetState.getIntValue() + 1);
                        fareState.setErrorState(null);
                        fareState.setPageState(null);
                        fareState.setErrorState(code);
                        SelectionMarker data = new SelectionMarker(routeId);
                        int mapController = ++fareState.requestCounter;
                        fareState.setPageState(new PageState(mapController, data));
                        routeState.popTop(network);
                    } else {
                        Planner planner = Planner.INSTANCE;
                        // With a rule, nothing happens unless the rule applies at the current time
                        // for the current flow pair.
                        if (rule.appliesTo(Planner.now(), fareState.getCurrentFlow().first, fareState.getCurrentFlow().second)) {
                            Integer scope = rule.excludedCode;
                            // popTop runs only after the excluded-code and configured-code checks
                            // pass, because && short-circuits. Once it has popped, the skipCode
                            // check decides only whether updateMetroStop also runs.
                            if ((scope == null || routeId != scope.intValue()) && Planner.getConfig().codes.contains(code) && routeState.popTop(network)) {
                                Integer feature = rule.skipCode;
                                if (feature == null || routeId != feature.intValue()) {
                                    routeViewModel.updateMetroStop(routeId, rule.stop);
                                }
                            }
                        }
                    }
                }
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 4: {
                DetailPane pane = (DetailPane) this.first;
                Placeable measureControllerProvider = (Placeable) this.second;
                Measure state = (Measure) onEdge;
                // rtlAware selects placeRelative; otherwise place is called directly with a
                // trailing 0. Both paths use the pane's x offset and y 0, each rounded to whole
                // pixels.
                if (pane.rtlAware) {
                    float t = pane.offsetX;
                    Measure.placeRelative(state, measureControllerProvider, state.roundToPx(t), state.roundToPx(0.0f));
                } else {
                    float t2 = pane.offsetX;
                    state.place(measureControllerProvider, state.roundToPx(t2), state.roundToPx(0.0f), 0.0f);
                }
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 5: {
                Pane2 pane2 = (Pane2) this.first;
                Placeable placeable = (Placeable) this.second;
                Measure measure = (Measure) onEdge;
                // Same as case 4, except that the vertical offset comes from the pane instead of
                // being 0.
                boolean rtlAware = pane2.rtlAware;
                float offsetX = pane2.offsetX;
                if (rtlAware) {
                    Measure.placeRelative(measure, placeable, measure.roundToPx(offsetX), measure.roundToPx(pane2.offsetY));
                } else {
                    measure.place(placeable, measure.roundToPx(offsetX), measure.roundToPx(pane2.offsetY), 0.0f);
                }
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 6: {
                CounterHolder textView = (CounterHolder) this.first;
                LinkListener linkClickHandler = (LinkListener) this.second;
                EditableView it = (EditableView) onEdge;
                // Clears the holder's current view only when it is this view, so another view that
                // took over stays recorded. The listener cleanup below runs either way.
                if (FlowUtils.equalsNullSafe(it, (EditableView) textView.current)) {
                    textView.setCurrent(null);
                }
                it.setLinkClickListener(null);
                // Throws NullPointerException for a null handler before removal is attempted.
                linkClickHandler.getClass();
                it.linkListeners.remove(linkClickHandler);
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 7: {
                JsContext localInteractionSource = (JsContext) this.first;
                DispatchHolder pressInteractionHandler = (DispatchHolder) this.second;
                MotionEvent event = (MotionEvent) onEdge;
                // Masked action 0 is MotionEvent.ACTION_DOWN. Only the down event's Boolean result
                // sets target; every later event is forwarded and its result discarded.
                if (event.getActionMasked() == 0) {
                    Listener intrinsic = (Listener) pressInteractionHandler.getHandler();
                    localInteractionSource.target = ((Boolean) intrinsic.onEvent(event)).booleanValue() ? DispatchResult.Dispatching : DispatchResult.NotDispatching;
                } else {
                    ((Listener) pressInteractionHandler.getHandler()).onEvent(event);
                }
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 8: {
                StateRef rememberUpdatedState = (StateRef) this.first;
                StateRef rememberUpdatedState2 = (StateRef) this.second;
                DrawScopeUtils drawScope = (DrawScopeUtils) onEdge;
                float fontSize = 2.0f;
                // Stroke thickness is the px value of 2. Each line position is a px value minus
                // half that thickness; for example, thickness 4 and a half line width of 10 px
                // give position 8.
                float floatX = drawScope.toPx(fontSize);
                long color = ((DefaultShape) rememberUpdatedState.getValue()).value;
                float fontSize2 = drawScope.toPx(MatrixUtils.lineWidth / 2.0f);
                StrokeStyle stroke = new StrokeStyle(floatX, 0.0f, 0, 0, null, 30);
                int brush = 0;
                int pathEffect = 108;
                DrawScopeUtils.drawLine(drawScope, color, (fontSize2 - floatX / 2.0f), 0L, stroke, brush, pathEffect);
                // The second line is drawn only when the Dp value is strictly positive, and its
                // color is read again from the state.
                if (Dp.compare(((Dp) rememberUpdatedState2.getValue()).value, 0.0f) > 0) {
                    long drawScope2 = ((DefaultShape) rememberUpdatedState.getValue()).value;
                    float drawPath = drawScope.toPx(((Dp) rememberUpdatedState2.getValue()).value) - floatX / 2.0f;
                    EmptyStub pathEffect2 = EmptyStub.INSTANCE;
                    int alpha = 0;
                    int blendMode = 108;
                    DrawScopeUtils.drawLine(drawScope, drawScope2, drawPath, 0L, pathEffect2, alpha, blendMode);
                }
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 9: {
                ContextMenuNode node = (ContextMenuNode) this.first;
                Callable positionChangeHandler = (Callable) this.second;
                // The node is updated before the optional handler receives the same value; a null
                // handler is allowed.
                node.update(onEdge);
                if (positionChangeHandler != null) {
                    positionChangeHandler.call(onEdge);
                }
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 10: {
                ServiceHolder _this__runCatching = (ServiceHolder) this.first;
                Throwable file = (Throwable) this.second;
                Throwable it2 = (Throwable) onEdge;
                // All reads and writes of error and state happen under the holder's lock.
                synchronized (_this__runCatching.lock) {
                    // The completion cause is attached as suppressed to the captured error only
                    // when both exist and the cause is not a CancellationException. The captured
                    // error, even if null, then replaces error.
                    if (file != null && it2 != null) {
                        Throwable it3 = it2 instanceof CancellationException ? null : it2;
                        if (it3 != null) {
                            MatrixUtils.addSuppressed(file, it3);
                        }
                    }
                    _this__runCatching.error = file;
                    StateFlow scope = _this__runCatching.state;
                    ShutDownState to = ShutDownState.ShutDown;
                    scope.getClass();
                    // Moves state to ShutDown through compareAndSet with an expected value of
                    // null.
                    scope.compareAndSet(null, to);
                }
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 11: {
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.first;
                CallbackFn2 observer = (CallbackFn2) this.second;
                LifecycleEventHolder it4 = (LifecycleEventHolder) onEdge;
                // The wrapper, not the observer itself, is added to the lifecycle. It is returned
                // inside the CallbackHolder, so the caller holds the exact registered object.
                CallbackSupplier removeObserver = new CallbackSupplier(observer, (byte) 1);
                if (lifecycleOwner != null) {
                    Lifecycle lifecycle = lifecycleOwner.getLifecycle();
                    if (lifecycle != null) {
                        lifecycle.addObserver(removeObserver);
                    }
                }
                // With no owner, the observer is driven straight to the state that ON_RESUME leads
                // to and updated once. With an owner whose lifecycle is null, neither path runs.
                if (lifecycleOwner == null) {
                    LifecycleEvent event2 = LifecycleEvent.ON_RESUME;
                    observer.getClass();
                    observer.state = event2.getTargetState();
                    observer.update();
                }
                return new CallbackHolder(lifecycleOwner, removeObserver, observer, (byte) 3);
            }
            case 12: {
                Counter shownText = (Counter) this.first;
                MutableState truncatedText = (MutableState) this.second;
                shownText.setIntValue((Integer) onEdge);
                // Storing a new count also resets the truncated flag to false.
                truncatedText.setValue(false);
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 13: {
                String stopName = (String) this.first;
                LinkedHashMap pairs = (LinkedHashMap) this.second;
                StopTable stopTable = (StopTable) onEdge;
                // Throws NullPointerException for a null table; the match itself is done by
                // matchStopPair.
                stopTable.getClass();
                return RankingUtils.matchStopPair(stopTable, stopName, pairs);
            }
            case 14: {
                RouteController vm = (RouteController) this.first;
                Direction direction = (Direction) this.second;
                Integer it5 = (Integer) onEdge;
                it5.getClass();
                direction.getClass();
                ImageRequest2 route = vm.getSavedRoute();
                route.getClass();
                ImageRequest2 copy;
                // Ordinal 0 puts the code into the first copied slot and ordinal 1 into the
                // second, each with a different trailing constant. Any other ordinal reports an
                // unmatched branch and returns null without saving.
                switch (direction.ordinal()) {
                    case 0:
                        copy = ImageRequest2.copy(route, it5, null, null, 0, 0, null, 62);
                        break;
                    case 1:
                        copy = ImageRequest2.copy(route, null, it5, null, 0, 0, null, 61);
                        break;
                    default:
                        AppLogger.noWhenBranchMatched();
                        return wsCache;
                }
                // The copy is saved before the Route screen is popped.
                vm.saveRoute(copy);
                vm.routeState.popTop(ScreenTitle.Route);
                return Unit.INSTANCE;
            }
            case 15: {
                RouteController controller = (RouteController) this.first;
                RouteTarget tapped = (RouteTarget) this.second;
                RoutePlanSnapshot found = (RoutePlanSnapshot) onEdge;
                found.getClass();
                TransitMode mode = tapped.mode;
                mode.getClass();
                NavStackManager nav = controller.routeState;
                ScreenTitle current = nav.getCurrentState();
                ScreenTitle route = ScreenTitle.Route;
                // Off the Route screen, the result is false and nothing changes.
                if (current == route) {
                    RouteBase top = (RouteBase) Collections2.lastOrNull(nav.getStack(route));
                    // The mode's route list is fetched before any check and then used for both
                    // plan lookups.
                    List routes = controller.findRoutesByMode(mode);
                    RouteTarget isTappedRoute = top instanceof RouteTarget ? (RouteTarget) top : null;
                    RouteTarget target = null;
                    // The top of the Route stack must be a RouteTarget with the same mode whose
                    // plan still resolves in that list. Only then is the found snapshot resolved,
                    // and its resolved route and plan ids build the new target.
                    if (isTappedRoute != null && isTappedRoute.mode == mode) {
                        Object file = Exceptions.findPlan(isTappedRoute.planId, isTappedRoute.routeId, routes);
                        if (file != null) {
                            String juli = found.routeId;
                            String displayName = found.planId;
                            RoutePlanSnapshot localPathname = Exceptions.findPlan(displayName, juli, routes);
                            if (localPathname != null) {
                                target = new RouteTarget(localPathname.routeId, localPathname.planId, mode);
                            }
                        }
                    }
                    // Any failed check returns false without touching the stack; otherwise the
                    // result is whatever replaceTop reports.
                    if (target == null) {
                        return false;
                    }
                    refreshing = nav.replaceTop(route, target);
                }
                return Boolean.valueOf(refreshing);
            }
            case 16: {
                RouteController linkDao = (RouteController) this.first;
                ActionCallback imageService = (ActionCallback) this.second;
                Builder linkTransformer = (Builder) onEdge;
                linkTransformer.getClass();
                // Registers thirteen route classes, each with its scope key, a Factory2 variant
                // and composable content bound to the controller. MainRoute alone uses a Binding
                // that also captures the image callback.
                ComposableLambda entries = new ComposableLambda(-1883847046, true, new RendererHolder(linkDao, (byte) 3));
                linkTransformer.register(Types.classOf(ShowContent.class), ScopeKey.SHOW_CONTENT, new Factory2((byte) 11), entries);
                ComposableLambda entries2 = new ComposableLambda(295369692, true, new Binding(linkDao, imageService, (byte) 3));
                linkTransformer.register(Types.classOf(MainRoute.class), ScopeKey.MAIN, new Factory2((byte) 12), entries2);
                ComposableLambda entries3 = new ComposableLambda(1183563845, true, new RendererHolder(linkDao, (byte) 11));
                linkTransformer.register(Types.classOf(MapRoute.class), ScopeKey.MAP, new Factory2((byte) 13), entries3);
                ComposableLambda entries4 = new ComposableLambda(881728699, true, new RendererHolder(linkDao, (byte) 12));
                linkTransformer.register(Types.classOf(FavoritesRoute.class), ScopeKey.FAVORITES, new Factory2((byte) 14), entries4);
                ComposableLambda entries5 = new ComposableLambda(-1469139040, true, new RendererHolder(linkDao, (byte) 13));
                linkTransformer.register(Types.classOf(SearchRoute.class), ScopeKey.SEARCH, new Factory2((byte) 2), entries5);
                ComposableLambda entries6 = new ComposableLambda(1422694350, true, new RendererHolder(linkDao, (byte) 14));
                linkTransformer.register(Types.classOf(RoutePlansRoute.class), ScopeKey.ROUTE_PLANS, new Factory2((byte) 3), entries6);
                ComposableLambda entries7 = new ComposableLambda(184732473, true, new RendererHolder(linkDao, (byte) 15));
                linkTransformer.register(Types.classOf(RouteTarget.class), ScopeKey.ROUTE_TARGET, new Factory2((byte) 4), entries7);
                ComposableLambda entries8 = new ComposableLambda(380464530, true, new RendererHolder(linkDao, (byte) 4));
                linkTransformer.register(Types.classOf(StopRoute.class), ScopeKey.STOP, new Factory2((byte) 5), entries8);
                ComposableLambda entries9 = new ComposableLambda(1980763590, true, new RendererHolder(linkDao, (byte) 5));
                linkTransformer.register(Types.classOf(StationRoute.class), ScopeKey.STATION, new Factory2((byte) 6), entries9);
                ComposableLambda entries10 = new ComposableLambda(-1053439240, true, new RendererHolder(linkDao, (byte) 6));
                linkTransformer.register(Types.classOf(SettingsRoute.class), ScopeKey.SETTINGS, new Factory2((byte) 7), entries10);
                ComposableLambda entries11 = new ComposableLambda(1991683000, true, new RendererHolder(linkDao, (byte) 7));
                linkTransformer.register(Types.classOf(LineDetailRoute.class), ScopeKey.LINE_DETAIL, new Factory2((byte) 8), entries11);
                ComposableLambda entries12 = new ComposableLambda(-821931729, true, new RendererHolder(linkDao, (byte) 9));
                linkTransformer.register(Types.classOf(TicketsRoute.class), ScopeKey.TICKETS, new Factory2((byte) 9), entries12);
                ComposableLambda entries13 = new ComposableLambda(118859621, true, new RendererHolder(linkDao, (byte) 10));
                linkTransformer.register(Types.classOf(TripDetailRoute.class), ScopeKey.TRIP_DETAIL, new Factory2((byte) 10), entries13);
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 17: {
                Context line = (Context) this.first;
                PlanData viewModel = (PlanData) this.second;
                DrawScope ctx = (DrawScope) onEdge;
                ctx.getClass();
                // The title resource is resolved through the captured Context on each invoke.
                ScopeUtils.setContentDescription(ctx, StringUtil.resolveText(line, viewModel.titleRes));
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 18: {
                CacheEntry2 updateSavedRoute = (CacheEntry2) this.first;
                MutableState expandedSteps = (MutableState) this.second;
                Integer leader = (Integer) onEdge;
                leader.getClass();
                // Notifies the cache first, then toggles the index in the expanded list: with [1,
                // 3], index 3 gives [1] and index 2 adds 2.
                updateSavedRoute.notifyChanged();
                expandedSteps.setValue(((List) expandedSteps.getValue()).contains(leader) ? Collections2.minus((List) expandedSteps.getValue(), leader) : Collections2.plus((List) expandedSteps.getValue(), leader));
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 19: {
                SuspendFunction2 saveSuspend = (SuspendFunction2) this.first;
                StateRef updateRoute = (MutableState) this.second;
                RoutePlanSnapshot it6 = (RoutePlanSnapshot) onEdge;
                it6.getClass();
                // Passes the navigation value read from the state at invoke time, not at
                // construction.
                saveSuspend.invoke((Navigation) updateRoute.getValue(), it6);
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 20: {
                ActionCallback navigateBack = (ActionCallback) this.first;
                ImageRequest2 onOverlayChange = (ImageRequest2) this.second;
                Transform it7 = (Transform) onEdge;
                it7.getClass();
                // Applies the received transform to the captured route and hands the result to the
                // callback.
                navigateBack.invoke(it7.apply(onOverlayChange));
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 21: {
                NavStackManager manager = (NavStackManager) this.first;
                ScreenTitle screen = (ScreenTitle) this.second;
                RouteBase plan = (RouteBase) onEdge;
                plan.getClass();
                // The slot is keyed by TimestampUtil.keyOf(plan), and its content is a composable
                // bound to the captured manager and screen.
                SlotContent xmlLineColors = new SlotContent(manager, screen, (byte) 6);
                ComposableLambda localXmlLineProvider = new ComposableLambda(1006712879, true, xmlLineColors);
                return new RouteSlot(plan, TimestampUtil.keyOf(plan), Alignment.DEFAULT, localXmlLineProvider);
            }
            case 22: {
                PdfDocumentLoader loader = (PdfDocumentLoader) this.first;
                JobImpl message = (JobImpl) this.second;
                Throwable throwable = (Throwable) onEdge;
                // Removes the job from the renderer's collection whatever the completion cause;
                // the throwable is not examined.
                loader.renderer.fileDescriptor.remove(message);
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 23: {
                StateHolder copy2 = (StateHolder) this.first;
                PaddingValues current3 = (PaddingValues) this.second;
                PaddingValues new3 = (PaddingValues) onEdge;
                // Stores the captured and received padding as one pair, in that order.
                Pair2 changeId = new Pair2(current3, new3);
                copy2.state.setValue(changeId);
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 24: {
                BitmapRenderer handleDragToScroll = (BitmapRenderer) this.first;
                ScaleTransform scrollBy = (ScaleTransform) this.second;
                PointerValue it8 = (PointerValue) onEdge;
                // A reversed pointer value negates the delta. The mode passed to Offset.copy
                // depends on whether the orientation is horizontal.
                float factor = it8.reverse ? -1.0f : f;
                long delta = it8.delta;
                handleDragToScroll.scrollBy(1, Offset.times(factor, scrollBy.orientation == Orientation.Horizontal ? Offset.copy(delta, 0.0f, 1) : Offset.copy(delta, 0.0f, 2)));
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 25: {
                Reader reader = (Reader) this.first;
                Provider controllerProvider = (Provider) this.second;
                Bundle valueByIndex = (Bundle) onEdge;
                valueByIndex.getClass();
                controllerProvider.getClass();
                // A null bundle or provider throws before any reading; otherwise the value is read
                // through a new BundleReader over both.
                return new BundleReader(valueByIndex, controllerProvider).read(reader);
            }
            case 26: {
                Placeable paddingHorizontal = (Placeable) this.first;
                Params modifier = (Params) this.second;
                Measure end = (Measure) onEdge;
                Measure.placeAt(end, paddingHorizontal, modifier.position);
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 27: {
                LabelInfo paddingEnd = (LabelInfo) this.first;
                String labelText = (String) this.second;
                DrawScope end2 = (DrawScope) onEdge;
                end2.getClass();
                ScopeUtils.setRole(end2, 0);
                ScopeUtils.setContentDescription(end2, paddingEnd.label);
                // Read-only labels get no state description; editable ones expose the label text
                // as state.
                if (!paddingEnd.readOnly) {
                    ScopeUtils.setStateDescription(end2, labelText);
                }
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 28: {
                ContextMenuNodeHolder traverseKey = (ContextMenuNodeHolder) this.first;
                KeyActionHandler intrinsic_ = (KeyActionHandler) this.second;
                LifecycleListener containingTextContextMenuDataNode = (LifecycleListener) onEdge;
                // Each visited node's data goes to one of two collectors by node type, and the
                // visit returns true. Any other node type reports an illegal state and returns
                // null.
                if (containingTextContextMenuDataNode instanceof TextContextNode) {
                    traverseKey.add(((TextContextNode) containingTextContextMenuDataNode).data);
                    return true;
                } else if (containingTextContextMenuDataNode instanceof ModifierNodeImpl) {
                    intrinsic_.add(((ModifierNodeImpl) containingTextContextMenuDataNode).data);
                    return true;
                } else {
                    Logger2.illegalState("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.");
                    return wsCache;
                }
            }
            default: {
                SizeState this_update = (SizeState) this.first;
                MutableState targetSize = (MutableState) this.second;
                PackedSize it9 = (PackedSize) onEdge;
                // Scales both packed float components by the current scale: the high 32 bits hold
                // the first and the low 32 bits the second, so (100, 50) at scale 2 becomes (200,
                // 100).
                float floatValue = ((Number) this_update.scale.getValue()).floatValue();
                float dp1 = Float.intBitsToFloat((int) (it9.packed >> 32)) * floatValue;
                float dp2 = Float.intBitsToFloat((int) (it9.packed & 4294967295L)) * floatValue;
                PackedSize current2 = (PackedSize) targetSize.getValue();
                // A new PackedSize is written only when a component differs, so an unchanged size
                // causes no state write.
                if (Float.intBitsToFloat((int) (current2.packed >> 32)) != dp1 || Float.intBitsToFloat((int) (current2.packed & 4294967295L)) != dp2) {
                    long packedDp = (long) Float.floatToRawIntBits(dp1) << 32 | (Float.floatToRawIntBits(dp2) & 4294967295L);
                    targetSize.setValue(new PackedSize(packedDp));
                }
                Unit result = Unit.INSTANCE;
                return result;
            }
        }
    }
}
