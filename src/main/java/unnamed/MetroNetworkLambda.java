/*
 * Builds many small three-argument render callbacks into one class. The byte kind chosen at
 * construction picks the branch of apply that runs, and every branch takes a receiver object, a
 * Composer and an Integer of change flags, in that order. Most branches fold a change check for
 * the receiver into the flags and then ask the composer, through shouldExecute, whether to run. If
 * it should, the branch calls one screen or panel function with the shared RouteController and,
 * for most branches, a ScreenTitle. If not, it calls skipToGroupEnd. Branches that build callbacks
 * keep them in the composer's remembered values and rebuild them only when the controller check
 * reports a change or nothing was stored yet. Every branch returns Unit.INSTANCE.
 */
package unnamed;

import java.util.List;

/**
 * Holds no mutable state: both fields are final and set once, so one instance renders the same
 * branch of apply on every call.
 */
public final class MetroNetworkLambda implements TernaryFunction {
    /**
     * Branch selector for apply. Values 0 to 28 pick a listed case. Any other value, including a
     * negative byte, falls to the default branch, which renders station detail with
     * ScreenTitle.Network.
     */
    public final byte kind;
    /**
     * Shared by every branch. It is passed to each screen function and to the constructor of each
     * callback built here, and it is the argument of every changedInstance check that decides
     * whether a remembered callback must be rebuilt.
     */
    public final RouteController controller;

    /**
     * Parameters come in the order controller then kind, the reverse of the field order. Case 2
     * follows this order when it builds a nested instance with kind 7.
     */
    public MetroNetworkLambda(RouteController controller, byte kind) {
        this.kind = kind;
        this.controller = controller;
    }

    /**
     * p1 is the receiver, and its expected type depends on kind; p2 must be a Composer and p3 an
     * Integer. A receiver of the wrong type fails with ClassCastException, and a null p3 fails
     * with NullPointerException when it is unboxed.
     */
    @Override
    public final Object apply(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0: {
                RouteListLambda $this$composableLambda = (RouteListLambda) p1;
                Composer $composer = (Composer) p2;
                int $changed = (Integer) p3;
                // The getClass() result is discarded. The call only makes a null receiver throw
                // NullPointerException before any composer work starts.
                $this$composableLambda.getClass();
                RouteOption option = $this$composableLambda.option;
                // Bits 2 and 4 (mask 6) hold the receiver's state. When both are clear the state
                // is unknown, so the composer is asked: changed() if bit 8 is clear,
                // changedInstance() if bit 8 is set. A true answer adds 4 and a false one adds 2,
                // so $changed 0 with an unchanged receiver becomes 2.
                if (($changed & 6) == 0) {
                    $changed |= (($changed & 8) == 0 ? $composer.changed($this$composableLambda) : $composer.changedInstance($this$composableLambda)) ? 4 : 2;
                }
                // Mask 19 keeps bits 16, 2 and 1, so the second argument is false only when the
                // result is exactly 18 (bit 16 set, receiver unchanged, bit 1 clear). For example
                // 18 passes false, 19 passes true, and 20 (receiver changed) masks to 16 and
                // passes true.
                if ($composer.shouldExecute($changed & 1, ($changed & 19) != 18)) {
                    // Saved plans are read from the controller on every run that passes the check,
                    // before any callback is built.
                    List planSummaries = (List) controller.savedPlans.getValue();
                    ActionFunction onShowLine;
                    // A show-line callback exists only when the receiver carries no option. With
                    // an option, null is passed in its place, and the list screen gets the
                    // option's line code instead.
                    if (option == null) {
                        // Both paths open and close a replaceable group, each under its own key,
                        // so the two paths never share a group.
                        $composer.startReplaceableGroup(805042755);
                        boolean controllerChanged = $composer.changedInstance(controller);
                        Object it = $composer.rememberedValue();
                        // Reuse the remembered callback unless the controller changed.
                        if (controllerChanged || it == Empty.INSTANCE) {
                            // Arity 1 plus the descriptor showMetroLine(I)V describe a controller
                            // method that takes one int and returns void.
                            it = new DispatchFunction2(1, controller, RouteController.class, "showMetroLine", "showMetroLine(I)V", 0, (byte) 12);
                            $composer.updateRememberedValue(it);
                        }
                        onShowLine = (ActionFunction) it;
                        $composer.endReplaceableGroup(false);
                    } else {
                        // This group is opened and closed empty, so the option path records no
                        // remembered value here.
                        $composer.startReplaceableGroup(805070933);
                        $composer.endReplaceableGroup(false);
                        onShowLine = null;
                    }
                    Integer selectedLineCode = null;
                    boolean noOption;
                    // noOption is true exactly when option is null, and selectedLineCode stays
                    // null in that case.
                    if (option != null) {
                        selectedLineCode = option.lineCode;
                        noOption = false;
                    } else {
                        noOption = true;
                    }
                    Shape2 shape = ShareDefaults.shape;
                    boolean controllerChanged = $composer.changedInstance(controller);
                    Object selectLine = $composer.rememberedValue();
                    // The select callback depends only on the controller, so it is rebuilt only
                    // when changedInstance(controller) reports a change or the slot read returns
                    // Empty.INSTANCE.
                    if (controllerChanged || selectLine == Empty.INSTANCE) {
                        selectLine = new ToolbarAction(controller, (byte) 3);
                        $composer.updateRememberedValue(selectLine);
                    }
                    Callback onSelect = (Callback) selectLine;
                    // The non-short-circuit | always evaluates changedInstance(controller). The
                    // right side is true when the receiver bits under mask 14 are exactly 4 (known
                    // changed, bit 8 clear), or when bit 8 is set and changedInstance reports the
                    // receiver changed. For example $changed 4 gives true and 2 gives false.
                    boolean saveChanged = $composer.changedInstance(controller) | (($changed & 14) == 4 || ($changed & 8) != 0 && $composer.changedInstance($this$composableLambda));
                    Object saveAction = $composer.rememberedValue();
                    if (saveChanged || saveAction == Empty.INSTANCE) {
                        // This callback is built from both the controller and the receiver, which
                        // is why saveChanged also tests the receiver, unlike the other callbacks
                        // in this branch.
                        saveAction = new ActionInvoker3(controller, $this$composableLambda, (byte) 28);
                        $composer.updateRememberedValue(saveAction);
                    }
                    // onShowLine may be null here. The flag value 24576 is a fixed constant and is
                    // not derived from $changed.
                    RouteListScreen.composeRouteList(planSummaries, onSelect, (ActionCallback) saveAction, (ActionCallback) onShowLine, shape, selectedLineCode, noOption, $composer, 24576);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Same steps as case 0, with showNetworkLine, ToolbarAction kind 16, a
            // MultiActionLambda as the save callback, and the line-list screen in place of the
            // route list.
            case 1: {
                LineListLambda $this$composableLambda = (LineListLambda) p1;
                Composer $composer = (Composer) p2;
                int $changed = (Integer) p3;
                $this$composableLambda.getClass();
                RouteOption option = $this$composableLambda.option;
                if (($changed & 6) == 0) {
                    $changed |= (($changed & 8) == 0 ? $composer.changed($this$composableLambda) : $composer.changedInstance($this$composableLambda)) ? 4 : 2;
                }
                if ($composer.shouldExecute($changed & 1, ($changed & 19) != 18)) {
                    List planSummaries = (List) controller.savedPlans.getValue();
                    ActionFunction onShowLine;
                    if (option == null) {
                        $composer.startReplaceableGroup(988035190);
                        boolean controllerChanged = $composer.changedInstance(controller);
                        Object it = $composer.rememberedValue();
                        if (controllerChanged || it == Empty.INSTANCE) {
                            // The descriptor showNetworkLine(I)V names a controller method that
                            // takes one int and returns void.
                            it = new DispatchFunction2(1, controller, RouteController.class, "showNetworkLine", "showNetworkLine(I)V", 0, (byte) 22);
                            $composer.updateRememberedValue(it);
                        }
                        onShowLine = (ActionFunction) it;
                        $composer.endReplaceableGroup(false);
                    } else {
                        $composer.startReplaceableGroup(988065290);
                        $composer.endReplaceableGroup(false);
                        onShowLine = null;
                    }
                    Integer selectedLineCode = null;
                    boolean noOption;
                    if (option != null) {
                        selectedLineCode = option.lineCode;
                        noOption = false;
                    } else {
                        noOption = true;
                    }
                    Shape2 shape = ShareDefaults.shape;
                    boolean controllerChanged = $composer.changedInstance(controller);
                    Object selectLine = $composer.rememberedValue();
                    if (controllerChanged || selectLine == Empty.INSTANCE) {
                        selectLine = new ToolbarAction(controller, (byte) 16);
                        $composer.updateRememberedValue(selectLine);
                    }
                    Callback onSelect = (Callback) selectLine;
                    // Here too the receiver takes part in the rebuild decision, because
                    // MultiActionLambda is built from both the controller and the receiver.
                    boolean saveChanged = $composer.changedInstance(controller) | (($changed & 14) == 4 || ($changed & 8) != 0 && $composer.changedInstance($this$composableLambda));
                    Object saveAction = $composer.rememberedValue();
                    if (saveChanged || saveAction == Empty.INSTANCE) {
                        saveAction = new MultiActionLambda(controller, $this$composableLambda, (byte) 3);
                        $composer.updateRememberedValue(saveAction);
                    }
                    Checks.composeLineList(planSummaries, onSelect, (ActionCallback) saveAction, (ActionCallback) onShowLine, shape, selectedLineCode, noOption, $composer, 24576);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                NetworkRootLambda $this$composableLambda = (NetworkRootLambda) p1;
                Composer $composer = (Composer) p2;
                int $changed = (Integer) p3;
                $this$composableLambda.getClass();
                // This case does no receiver check, so mask 17 looks only at bits 16 and 1:
                // $changed 16 passes false and 17 passes true.
                if ($composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
                    // A new nested instance with kind 7 is built on every run and passed to
                    // composableLambda under a fixed key. The surface color is the page entry of
                    // the palette that the composer consumes for ThemeKey.localPalette.
                    TransitScreens.BackgroundSurface(((SyteVanPalette) $composer.consume(ThemeKey.localPalette)).page, ComposableLambdas.composableLambda(45479762, new MetroNetworkLambda(controller, (byte) 7), $composer), $composer, 48);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Cases 3 to 6 share one shape and pass ScreenTitle.MetroInfo. Cases 13 to 16 call the
            // same detail functions with ScreenTitle.Metro, and the default branch calls station
            // detail with ScreenTitle.Network.
            case 3: {
                LineDetailRoute $this$composableLambda = (LineDetailRoute) p1;
                Composer $composer = (Composer) p2;
                int $changed = (Integer) p3;
                $this$composableLambda.getClass();
                if (($changed & 6) == 0) {
                    $changed |= (($changed & 8) == 0 ? $composer.changed($this$composableLambda) : $composer.changedInstance($this$composableLambda)) ? 4 : 2;
                }
                if ($composer.shouldExecute($changed & 1, ($changed & 19) != 18)) {
                    // (($changed << 6) & 896) moves the receiver bits 2, 4 and 8 up by six places
                    // to 128, 256 and 512, the slot of the third argument, where the receiver
                    // sits. With 56 ORed in, $changed 4 gives 56 | 256 = 312.
                    Alignment2.composeLineDetail(controller, ScreenTitle.MetroInfo, $this$composableLambda, $composer, 56 | (($changed << 6) & 896));
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                StationDetailRoute $this$composableLambda = (StationDetailRoute) p1;
                Composer $composer = (Composer) p2;
                int $changed = (Integer) p3;
                $this$composableLambda.getClass();
                if (($changed & 6) == 0) {
                    $changed |= (($changed & 8) == 0 ? $composer.changed($this$composableLambda) : $composer.changedInstance($this$composableLambda)) ? 4 : 2;
                }
                if ($composer.shouldExecute($changed & 1, ($changed & 19) != 18)) {
                    // The flags follow the same scheme as case 3: constant 56, with the receiver
                    // bits shifted into the third-argument slot.
                    Alignment2.composeStationDetail(controller, ScreenTitle.MetroInfo, $this$composableLambda, $composer, 56 | (($changed << 6) & 896));
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ServiceInfoRoute $this$composableLambda = (ServiceInfoRoute) p1;
                Composer $composer = (Composer) p2;
                int $changed = (Integer) p3;
                $this$composableLambda.getClass();
                if (($changed & 6) == 0) {
                    $changed |= (($changed & 8) == 0 ? $composer.changed($this$composableLambda) : $composer.changedInstance($this$composableLambda)) ? 4 : 2;
                }
                if ($composer.shouldExecute($changed & 1, ($changed & 19) != 18)) {
                    Alignment2.composeServiceInfo(controller, ScreenTitle.MetroInfo, $this$composableLambda, $composer, 56 | (($changed << 6) & 896));
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                TripDetailRoute $this$composableLambda = (TripDetailRoute) p1;
                Composer $composer = (Composer) p2;
                int $changed = (Integer) p3;
                $this$composableLambda.getClass();
                if (($changed & 6) == 0) {
                    $changed |= (($changed & 8) == 0 ? $composer.changed($this$composableLambda) : $composer.changedInstance($this$composableLambda)) ? 4 : 2;
                }
                if ($composer.shouldExecute($changed & 1, ($changed & 19) != 18)) {
                    Alignment2.composeTripDetail(controller, ScreenTitle.MetroInfo, $this$composableLambda, $composer, 56 | (($changed << 6) & 896));
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Case 2 builds a nested instance with this kind. The receiver here is a ColorSpec
            // rather than a route.
            case 7: {
                ColorSpec spec = (ColorSpec) p1;
                Composer $composer = (Composer) p2;
                int $changed = (Integer) p3;
                spec.getClass();
                if (($changed & 6) == 0) {
                    // Unlike the route branches, this check always uses changed(spec) and never
                    // consults bit 8.
                    $changed |= $composer.changed(spec) ? 4 : 2;
                }
                if ($composer.shouldExecute($changed & 1, ($changed & 19) != 18)) {
                    boolean controllerChanged = $composer.changedInstance(controller);
                    Object refresh = $composer.rememberedValue();
                    // The two LazyBuilder callbacks (kinds 0 and 1) each take their own
                    // rememberedValue read, and each is rebuilt only when the controller check
                    // reports a change or the read returns Empty.INSTANCE.
                    if (controllerChanged || refresh == Empty.INSTANCE) {
                        refresh = new LazyBuilder(controller, (byte) 0);
                        $composer.updateRememberedValue(refresh);
                    }
                    ActionCallback first = (ActionCallback) refresh;
                    boolean controllerChanged2 = $composer.changedInstance(controller);
                    Object refresh2 = $composer.rememberedValue();
                    if (controllerChanged2 || refresh2 == Empty.INSTANCE) {
                        refresh2 = new LazyBuilder(controller, (byte) 1);
                        $composer.updateRememberedValue(refresh2);
                    }
                    // No constant is ORed into the flags here; only the spec's bits, shifted into
                    // the third-argument slot, are passed.
                    RectHelper.composeBackground(first, (ActionCallback) refresh2, spec, $composer, (($changed << 6) & 896));
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                ScreenRoute $this$composableLambda = (ScreenRoute) p1;
                Composer $composer = (Composer) p2;
                int $changed = (Integer) p3;
                $this$composableLambda.getClass();
                // The receiver is only null-checked. composeScreen gets the Metro title and the
                // fixed flags 56, whatever $changed holds.
                if ($composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
                    Alignment2.composeScreen(controller, ScreenTitle.Metro, $composer, 56);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                ColorSpec spec = (ColorSpec) p1;
                Composer $composer = (Composer) p2;
                int $changed = (Integer) p3;
                spec.getClass();
                if (($changed & 6) == 0) {
                    $changed |= $composer.changed(spec) ? 4 : 2;
                }
                if ($composer.shouldExecute($changed & 1, ($changed & 19) != 18)) {
                    // The metro state is read once per run and passed straight to the panel.
                    MetroState state = controller.metroState;
                    boolean changed1 = $composer.changedInstance(controller);
                    Object it1 = $composer.rememberedValue();
                    // Each of the eight callbacks below follows the same pattern: read the
                    // remembered value, rebuild when the controller check reports a change or the
                    // read returns Empty.INSTANCE, store it, then use it.
                    if (changed1 || it1 == Empty.INSTANCE) {
                        ControllerFunction search = new ControllerFunction(0, controller, RouteController.class, "openMetroSearch", "openMetroSearch()V", 0, (byte) 6);
                        $composer.updateRememberedValue(search);
                        it1 = search;
                    }
                    ActionFunction value = (ActionFunction) it1;
                    boolean changed2 = $composer.changedInstance(controller);
                    Object it2 = $composer.rememberedValue();
                    if (changed2 || it2 == Empty.INSTANCE) {
                        // The descriptor (I)V means the target takes one int and returns void.
                        DispatchFunction2 station = new DispatchFunction2(1, controller, RouteController.class, "openStationDetailFromMetro", "openStationDetailFromMetro(I)V", 0, (byte) 7);
                        $composer.updateRememberedValue(station);
                        it2 = station;
                    }
                    ActionFunction value2 = (ActionFunction) it2;
                    boolean changed3 = $composer.changedInstance(controller);
                    Object it3 = $composer.rememberedValue();
                    if (changed3 || it3 == Empty.INSTANCE) {
                        // The descriptor names a method that takes one RoutePlanSnapshot and
                        // returns void.
                        it3 = new DispatchFunction2(1, controller, RouteController.class, "openMetroRoutePlanDetail", "openMetroRoutePlanDetail(Lcn/sytevan/app/route/RoutePlanSnapshot;)V", 0, (byte) 8);
                        $composer.updateRememberedValue(it3);
                    }
                    ActionFunction value3 = (ActionFunction) it3;
                    boolean changed4 = $composer.changedInstance(controller);
                    Object it4 = $composer.rememberedValue();
                    if (changed4 || it4 == Empty.INSTANCE) {
                        DispatchFunction2 status = new DispatchFunction2(1, controller, RouteController.class, "applyMetroRouteStatusAction", "applyMetroRouteStatusAction(Lcn/sytevan/app/route/RouteStatusAction;)V", 0, (byte) 9);
                        $composer.updateRememberedValue(status);
                        it4 = status;
                    }
                    ActionFunction value4 = (ActionFunction) it4;
                    // The search function object is handed on as a Callback, while the three
                    // dispatch functions are handed on as ActionCallback.
                    Callback onSearch = (Callback) value;
                    boolean changed5 = $composer.changedInstance(controller);
                    Object it5 = $composer.rememberedValue();
                    if (changed5 || it5 == Empty.INSTANCE) {
                        it5 = new LazyBuilder(controller, (byte) 8);
                        $composer.updateRememberedValue(it5);
                    }
                    ActionCallback value5 = (ActionCallback) it5;
                    boolean changed6 = $composer.changedInstance(controller);
                    Object it6 = $composer.rememberedValue();
                    if (changed6 || it6 == Empty.INSTANCE) {
                        it6 = new ToolbarAction(controller, (byte) 2);
                        $composer.updateRememberedValue(it6);
                    }
                    Callback value6 = (Callback) it6;
                    boolean changed7 = $composer.changedInstance(controller);
                    Object it7 = $composer.rememberedValue();
                    if (changed7 || it7 == Empty.INSTANCE) {
                        it7 = new LazyBuilder(controller, (byte) 3);
                        $composer.updateRememberedValue(it7);
                    }
                    ActionCallback value7 = (ActionCallback) it7;
                    boolean changed8 = $composer.changedInstance(controller);
                    Object it8 = $composer.rememberedValue();
                    if (changed8 || it8 == Empty.INSTANCE) {
                        it8 = new LazyBuilder(controller, (byte) 4);
                        $composer.updateRememberedValue(it8);
                    }
                    // Arguments are positional. After state, search and spec come the LazyBuilder
                    // kind 8 callback, the ToolbarAction kind 2 callback and the LazyBuilder kinds
                    // 3 and 4 callbacks, then the station, plan and status callbacks. The flags
                    // are 8 plus the spec bits shifted into the third slot.
                    ModifierUtils.composeMetroPanel(state, onSearch, spec, value5, value6, value7, (ActionCallback) it8, (ActionCallback) value2, (ActionCallback) value3, (ActionCallback) value4, $composer, 8 | (($changed << 6) & 896));
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Route summary row: the receiver's flag bits go into the second-argument slot,
            // because the summary is the second parameter.
            case 10: {
                RouteSummary $this$composableLambda = (RouteSummary) p1;
                Composer $composer = (Composer) p2;
                int $changed = (Integer) p3;
                $this$composableLambda.getClass();
                if (($changed & 6) == 0) {
                    $changed |= (($changed & 8) == 0 ? $composer.changed($this$composableLambda) : $composer.changedInstance($this$composableLambda)) ? 4 : 2;
                }
                if ($composer.shouldExecute($changed & 1, ($changed & 19) != 18)) {
                    // (($changed << 3) & 112) moves bits 2, 4 and 8 to 16, 32 and 64. So $changed
                    // 4 gives 8 | 32 = 40, and 2 gives 8 | 16 = 24.
                    MatrixUtils.composeRouteSummary(controller, $this$composableLambda, $composer, 8 | (($changed << 3) & 112));
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Cases 11 and 12 render the line and station overlays with ScreenTitle.Metro. Cases
            // 27 and 28 render the same overlays with ScreenTitle.Network through the private
            // helpers.
            case 11: {
                LineOverlayRoute $this$composableLambda = (LineOverlayRoute) p1;
                Composer $composer = (Composer) p2;
                int $changed = (Integer) p3;
                $this$composableLambda.getClass();
                if (($changed & 6) == 0) {
                    $changed |= (($changed & 8) == 0 ? $composer.changed($this$composableLambda) : $composer.changedInstance($this$composableLambda)) ? 4 : 2;
                }
                if ($composer.shouldExecute($changed & 1, ($changed & 19) != 18)) {
                    EmojiInputFilter.composeLineOverlay(controller, ScreenTitle.Metro, $this$composableLambda, $composer, 56 | (($changed << 6) & 896));
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                StationOverlayRoute $this$composableLambda = (StationOverlayRoute) p1;
                Composer $composer = (Composer) p2;
                int $changed = (Integer) p3;
                $this$composableLambda.getClass();
                if (($changed & 6) == 0) {
                    $changed |= (($changed & 8) == 0 ? $composer.changed($this$composableLambda) : $composer.changedInstance($this$composableLambda)) ? 4 : 2;
                }
                if ($composer.shouldExecute($changed & 1, ($changed & 19) != 18)) {
                    EmojiInputFilter.composeStationOverlay(controller, ScreenTitle.Metro, $this$composableLambda, $composer, 56 | (($changed << 6) & 896));
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Cases 13 to 16 mirror cases 4, 3, 5 and 6 in that order, changing only the title,
            // which becomes ScreenTitle.Metro.
            case 13: {
                StationDetailRoute $this$composableLambda = (StationDetailRoute) p1;
                Composer $composer = (Composer) p2;
                int $changed = (Integer) p3;
                $this$composableLambda.getClass();
                if (($changed & 6) == 0) {
                    $changed |= (($changed & 8) == 0 ? $composer.changed($this$composableLambda) : $composer.changedInstance($this$composableLambda)) ? 4 : 2;
                }
                if ($composer.shouldExecute($changed & 1, ($changed & 19) != 18)) {
                    Alignment2.composeStationDetail(controller, ScreenTitle.Metro, $this$composableLambda, $composer, 56 | (($changed << 6) & 896));
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                LineDetailRoute $this$composableLambda = (LineDetailRoute) p1;
                Composer $composer = (Composer) p2;
                int $changed = (Integer) p3;
                $this$composableLambda.getClass();
                if (($changed & 6) == 0) {
                    $changed |= (($changed & 8) == 0 ? $composer.changed($this$composableLambda) : $composer.changedInstance($this$composableLambda)) ? 4 : 2;
                }
                if ($composer.shouldExecute($changed & 1, ($changed & 19) != 18)) {
                    Alignment2.composeLineDetail(controller, ScreenTitle.Metro, $this$composableLambda, $composer, 56 | (($changed << 6) & 896));
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                ServiceInfoRoute $this$composableLambda = (ServiceInfoRoute) p1;
                Composer $composer = (Composer) p2;
                int $changed = (Integer) p3;
                $this$composableLambda.getClass();
                if (($changed & 6) == 0) {
                    $changed |= (($changed & 8) == 0 ? $composer.changed($this$composableLambda) : $composer.changedInstance($this$composableLambda)) ? 4 : 2;
                }
                if ($composer.shouldExecute($changed & 1, ($changed & 19) != 18)) {
                    Alignment2.composeServiceInfo(controller, ScreenTitle.Metro, $this$composableLambda, $composer, 56 | (($changed << 6) & 896));
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                TripDetailRoute $this$composableLambda = (TripDetailRoute) p1;
                Composer $composer = (Composer) p2;
                int $changed = (Integer) p3;
                $this$composableLambda.getClass();
                if (($changed & 6) == 0) {
                    $changed |= (($changed & 8) == 0 ? $composer.changed($this$composableLambda) : $composer.changedInstance($this$composableLambda)) ? 4 : 2;
                }
                if ($composer.shouldExecute($changed & 1, ($changed & 19) != 18)) {
                    Alignment2.composeTripDetail(controller, ScreenTitle.Metro, $this$composableLambda, $composer, 56 | (($changed << 6) & 896));
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Cases 17, 18 and 22 pass the controller and the receiver to row, header and
            // map-overlay functions, using the same second-slot flag shift as case 10.
            case 17: {
                RouteRowItem $this$composableLambda = (RouteRowItem) p1;
                Composer $composer = (Composer) p2;
                int $changed = (Integer) p3;
                $this$composableLambda.getClass();
                if (($changed & 6) == 0) {
                    $changed |= (($changed & 8) == 0 ? $composer.changed($this$composableLambda) : $composer.changedInstance($this$composableLambda)) ? 4 : 2;
                }
                if ($composer.shouldExecute($changed & 1, ($changed & 19) != 18)) {
                    IndexOverflow.composeRouteRow(controller, $this$composableLambda, $composer, 8 | (($changed << 3) & 112));
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                RouteHeaderItem $this$composableLambda = (RouteHeaderItem) p1;
                Composer $composer = (Composer) p2;
                int $changed = (Integer) p3;
                $this$composableLambda.getClass();
                if (($changed & 6) == 0) {
                    $changed |= (($changed & 8) == 0 ? $composer.changed($this$composableLambda) : $composer.changedInstance($this$composableLambda)) ? 4 : 2;
                }
                if ($composer.shouldExecute($changed & 1, ($changed & 19) != 18)) {
                    IndexOverflow.composeRouteHeader(controller, $this$composableLambda, $composer, 8 | (($changed << 3) & 112));
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // The receiver is only null-checked, and the More screen gets fixed flags 56.
            case 19: {
                MoreRoute $this$composableLambda = (MoreRoute) p1;
                Composer $composer = (Composer) p2;
                int $changed = (Integer) p3;
                $this$composableLambda.getClass();
                if ($composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
                    Alignment2.composeMoreScreen(controller, ScreenTitle.More, $composer, 56);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Cases 20 and 23 hand over only the controller, with fixed flags 8. The receiver is
            // only null-checked.
            case 20: {
                ToolbarItem $this$composableLambda = (ToolbarItem) p1;
                Composer $composer = (Composer) p2;
                int $changed = (Integer) p3;
                $this$composableLambda.getClass();
                if ($composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
                    IndexOverflow.composeToolbar(controller, $composer, 8);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                BlockRoute $this$composableLambda = (BlockRoute) p1;
                Composer $composer = (Composer) p2;
                int $changed = (Integer) p3;
                $this$composableLambda.getClass();
                if ($composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
                    // The back callback is ToolbarAction kind 7. It is remembered and rebuilt only
                    // when the controller check reports a change or the read returns
                    // Empty.INSTANCE.
                    boolean controllerChanged = $composer.changedInstance(controller);
                    Object onBack = $composer.rememberedValue();
                    if (controllerChanged || onBack == Empty.INSTANCE) {
                        onBack = new ToolbarAction(controller, (byte) 7);
                        $composer.updateRememberedValue(onBack);
                    }
                    // The second argument is passed as null, and the flags are 0.
                    Renderer.composeBlock((Callback) onBack, null, $composer, 0);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                MapOverlayItem $this$composableLambda = (MapOverlayItem) p1;
                Composer $composer = (Composer) p2;
                int $changed = (Integer) p3;
                $this$composableLambda.getClass();
                if (($changed & 6) == 0) {
                    $changed |= (($changed & 8) == 0 ? $composer.changed($this$composableLambda) : $composer.changedInstance($this$composableLambda)) ? 4 : 2;
                }
                if ($composer.shouldExecute($changed & 1, ($changed & 19) != 18)) {
                    IndexOverflow.composeMapOverlay(controller, $this$composableLambda, $composer, 8 | (($changed << 3) & 112));
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                SearchBarItem $this$composableLambda = (SearchBarItem) p1;
                Composer $composer = (Composer) p2;
                int $changed = (Integer) p3;
                $this$composableLambda.getClass();
                if ($composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
                    IndexOverflow.composeSearchBar(controller, $composer, 8);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                ScreenRoute $this$composableLambda = (ScreenRoute) p1;
                Composer $composer = (Composer) p2;
                int $changed = (Integer) p3;
                // Same as case 8 except for the Network title.
                $this$composableLambda.getClass();
                if ($composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
                    Alignment2.composeScreen(controller, ScreenTitle.Network, $composer, 56);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Cases 25, 27 and 28 delegate to private helpers with the raw arguments, so the casts
            // and the null check happen inside those helpers.
            case 25: {
                return composeNetworkPanel(p1, p2, p3);
            }
            case 26: {
                RouteSummary $this$composableLambda = (RouteSummary) p1;
                Composer $composer = (Composer) p2;
                int $changed = (Integer) p3;
                $this$composableLambda.getClass();
                if (($changed & 6) == 0) {
                    $changed |= (($changed & 8) == 0 ? $composer.changed($this$composableLambda) : $composer.changedInstance($this$composableLambda)) ? 4 : 2;
                }
                if ($composer.shouldExecute($changed & 1, ($changed & 19) != 18)) {
                    // The route detail screen gets the same second-slot flag encoding as case 10.
                    RouteDetailScreen.composeRouteDetail(controller, $this$composableLambda, $composer, 8 | (($changed << 3) & 112));
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                return composeNetworkLineOverlay(p1, p2, p3);
            }
            case 28: {
                return composeNetworkStationOverlay(p1, p2, p3);
            }
            // This branch catches every kind not listed above, so any such kind must be given a
            // StationDetailRoute receiver, or the cast throws.
            default: {
                StationDetailRoute $this$composableLambda = (StationDetailRoute) p1;
                Composer $composer = (Composer) p2;
                int $changed = (Integer) p3;
                $this$composableLambda.getClass();
                if (($changed & 6) == 0) {
                    $changed |= (($changed & 8) == 0 ? $composer.changed($this$composableLambda) : $composer.changedInstance($this$composableLambda)) ? 4 : 2;
                }
                if ($composer.shouldExecute($changed & 1, ($changed & 19) != 18)) {
                    Alignment2.composeStationDetail(controller, ScreenTitle.Network, $this$composableLambda, $composer, 56 | (($changed << 6) & 896));
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Network counterpart of case 12. It casts its arguments the same way, folds the receiver
     * check into the flags, then renders the station overlay with ScreenTitle.Network, or skips.
     */
    private final Object composeNetworkStationOverlay(Object overlay, Object composer, Object changed) {
        StationOverlayRoute route = (StationOverlayRoute) overlay;
        Composer $composer = (Composer) composer;
        int $changed = (Integer) changed;
        route.getClass();
        if (($changed & 6) == 0) {
            $changed |= (($changed & 8) == 0 ? $composer.changed(route) : $composer.changedInstance(route)) ? 4 : 2;
        }
        if ($composer.shouldExecute($changed & 1, ($changed & 19) != 18)) {
            // The flags use the usual third-slot encoding: 56 | ((changed << 6) & 896), so a
            // changed route (4) gives 312.
            EmojiInputFilter.composeStationOverlay(controller, ScreenTitle.Network, route, $composer, 56 | (($changed << 6) & 896));
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Network counterpart of case 11, rendering the line overlay with ScreenTitle.Network. The
     * flag handling matches composeNetworkStationOverlay.
     */
    private final Object composeNetworkLineOverlay(Object overlay, Object composer, Object changed) {
        LineOverlayRoute route = (LineOverlayRoute) overlay;
        Composer $composer = (Composer) composer;
        int $changed = (Integer) changed;
        route.getClass();
        if (($changed & 6) == 0) {
            $changed |= (($changed & 8) == 0 ? $composer.changed(route) : $composer.changedInstance(route)) ? 4 : 2;
        }
        if ($composer.shouldExecute($changed & 1, ($changed & 19) != 18)) {
            EmojiInputFilter.composeLineOverlay(controller, ScreenTitle.Network, route, $composer, 56 | (($changed << 6) & 896));
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Network counterpart of case 9. It reads the controller's fareState and remembers eight
     * controller-bound callbacks, each rebuilt only when the controller check reports a change or
     * its read returns Empty.INSTANCE, then draws the route plan screen.
     */
    private final Object composeNetworkPanel(Object network, Object composer, Object changed) {
        ColorSpec spec = (ColorSpec) network;
        Composer $composer = (Composer) composer;
        int $changed = (Integer) changed;
        spec.getClass();
        if (($changed & 6) == 0) {
            // As in case 7, the spec is compared with changed() only, adding 4 if it changed and 2
            // if not.
            $changed |= $composer.changed(spec) ? 4 : 2;
        }
        if ($composer.shouldExecute($changed & 1, ($changed & 19) != 18)) {
            FlowStateHolder uiState = controller.fareState;
            boolean changed1 = $composer.changedInstance(controller);
            Object still1 = $composer.rememberedValue();
            if (changed1 || still1 == Empty.INSTANCE) {
                // The descriptor openNetworkSearch()V names a method with no arguments that
                // returns void.
                ControllerFunction search = new ControllerFunction(0, controller, RouteController.class, "openNetworkSearch", "openNetworkSearch()V", 0, (byte) 12);
                $composer.updateRememberedValue(search);
                still1 = search;
            }
            ActionFunction value = (ActionFunction) still1;
            boolean changed2 = $composer.changedInstance(controller);
            Object still2 = $composer.rememberedValue();
            if (changed2 || still2 == Empty.INSTANCE) {
                // The plan callback targets a method that takes one RoutePlanSnapshot.
                DispatchFunction2 plan = new DispatchFunction2(1, controller, RouteController.class, "openNetworkRoutePlanDetail", "openNetworkRoutePlanDetail(Lcn/sytevan/app/route/RoutePlanSnapshot;)V", 0, (byte) 17);
                $composer.updateRememberedValue(plan);
                still2 = plan;
            }
            ActionFunction value2 = (ActionFunction) still2;
            boolean changed3 = $composer.changedInstance(controller);
            Object still3 = $composer.rememberedValue();
            if (changed3 || still3 == Empty.INSTANCE) {
                DispatchFunction2 status = new DispatchFunction2(1, controller, RouteController.class, "applyNetworkRouteStatusAction", "applyNetworkRouteStatusAction(Lcn/sytevan/app/route/RouteStatusAction;)V", 0, (byte) 18);
                $composer.updateRememberedValue(status);
                still3 = status;
            }
            ActionFunction value3 = (ActionFunction) still3;
            boolean changed4 = $composer.changedInstance(controller);
            Object still4 = $composer.rememberedValue();
            if (changed4 || still4 == Empty.INSTANCE) {
                // The station callback targets a method that takes one int.
                DispatchFunction2 station = new DispatchFunction2(1, controller, RouteController.class, "openStationDetailFromNetwork", "openStationDetailFromNetwork(I)V", 0, (byte) 19);
                $composer.updateRememberedValue(station);
                still4 = station;
            }
            ActionFunction value4 = (ActionFunction) still4;
            // The search function object is passed as a Callback, as in case 9.
            Callback value5 = (Callback) value;
            boolean changed5 = $composer.changedInstance(controller);
            Object still5 = $composer.rememberedValue();
            if (changed5 || still5 == Empty.INSTANCE) {
                still5 = new LazyBuilder(controller, (byte) 16);
                $composer.updateRememberedValue(still5);
            }
            ActionCallback value6 = (ActionCallback) still5;
            boolean changed6 = $composer.changedInstance(controller);
            Object still6 = $composer.rememberedValue();
            if (changed6 || still6 == Empty.INSTANCE) {
                still6 = new ToolbarAction(controller, (byte) 14);
                $composer.updateRememberedValue(still6);
            }
            Callback value7 = (Callback) still6;
            boolean changed7 = $composer.changedInstance(controller);
            Object still7 = $composer.rememberedValue();
            if (changed7 || still7 == Empty.INSTANCE) {
                still7 = new LazyBuilder(controller, (byte) 11);
                $composer.updateRememberedValue(still7);
            }
            ActionCallback value8 = (ActionCallback) still7;
            boolean changed8 = $composer.changedInstance(controller);
            Object still8 = $composer.rememberedValue();
            if (changed8 || still8 == Empty.INSTANCE) {
                still8 = new LazyBuilder(controller, (byte) 12);
                $composer.updateRememberedValue(still8);
            }
            // The callbacks are positional, and the order here differs from case 9. After the two
            // LazyBuilder callbacks (kinds 16 and 11), the ToolbarAction kind 14 callback and
            // LazyBuilder kind 12 come the plan, status and station callbacks. Case 9 passes
            // station, plan and status in those positions.
            MetroHelpers.drawRoutePlanScreen(uiState, value5, spec, value6, value7, value8, (ActionCallback) still8, (ActionCallback) value2, (ActionCallback) value3, (ActionCallback) value4, $composer, 8 | (($changed << 6) & 896));
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
