/*
 * Composable UI for tabbed route navigation. NavigationContent resolves each tab's route stack,
 * picks the active one from the navigation state's current tab and maps its first route to a
 * Screen value for a change effect. It then hands everything to RouteScreenContent with
 * isExpandedLocal provided. LeftPane and RightPane build the metro and network panes from a tab
 * list, BackgroundSurface pads content by layout mode, and BackHandlerScope installs a nested
 * event dispatcher. All follow the Compose pattern of restart groups, $dirty change bits,
 * remembered slots read in fixed order and a restart block that re-invokes the function with the
 * same arguments.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

public abstract class TransitScreens {

    // ── Composition locals ──

    public static final ComposeLocalValue isExpandedLocal =
        new ComposeLocalValue(new LocalDefaultSupplier((byte) 21), (byte) 1);

    /**
     * Read by LeftPane and RightPane as the incoming back flag and provided again to their
     * children, narrowed by whether the pane has more than one tab; BackHandlerScope provides it
     * as its isExpanded argument.
     */
    public static final ComposeLocalValue showBackLocal =
        new ComposeLocalValue(new LocalDefaultSupplier((byte) 22), (byte) 1);

    /**
     * Read only by BackgroundSurface, as a DpValue whose value becomes the bottom padding in the
     * collapsed layout.
     */
    public static final ComposeLocalValue sheetInsetLocal =
        new ComposeLocalValue(new LocalDefaultSupplier((byte) 23), (byte) 1);

    // ── ListContent ──

    public static final void ListContent(
        List paneTabs,
        Callback onTabClick,
        ActionInvoker3 route,
        UiComposer $composer,
        int $changed
    ) {
        // Forwards to RouteEvent.content with the tab list, click callback and route invoker, plus
        // three remembered actions whose factories take no inputs, so each is created once per
        // call site and never rebuilt.
        $composer.startRestartGroup(-586664976);
        int $dirty = $changed;
        // Each parameter owns a 3-bit slot in $dirty starting at bit 1, where 2 marks it unchanged
        // and 4 changed: paneTabs uses bits 1–3, onTabClick bits 4–6 and route bits 7–9.
        if ($composer.changed(paneTabs)) $dirty |= 4; else $dirty |= 2;
        if ($composer.changedInstance(onTabClick)) $dirty |= 32; else $dirty |= 16;
        if ($composer.changedInstance(route)) $dirty |= 256; else $dirty |= 128;

        // 146 is the three unchanged bits (2 | 16 | 128); the body runs when any of them is
        // missing or bit 0 is set. Example: only route changed gives $dirty 2 | 16 | 256 = 274,
        // masked to 18, which differs from 146, so the body runs.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 146) != 146)) {
            EmptyMarker empty = Empty.token;

            // Remembered slots are positional, so these three reads must keep their order; the
            // Empty.token sentinel is returned only while a slot has not been filled yet.
            Object emptyAction1 = $composer.rememberedValue();
            if (emptyAction1 == empty) {
                emptyAction1 = new UiLambdas((byte) 21);
                $composer.updateRememberedValue(emptyAction1);
            }

            Object emptyAction2 = $composer.rememberedValue();
            if (emptyAction2 == empty) {
                emptyAction2 = new UiLambdas((byte) 22);
                $composer.updateRememberedValue(emptyAction2);
            }

            Object emptyAction3 = $composer.rememberedValue();
            if (emptyAction3 == empty) {
                emptyAction3 = new ListItemLambdas((byte) 8);
                $composer.updateRememberedValue(emptyAction3);
            }

            // The flag word maps slots to RouteEvent.content's arguments. $dirty & 14 keeps
            // paneTabs' slot as argument 0, and $dirty << 6 & 7168 moves onTabClick's bits 4–6 to
            // bits 10–12, the slot of argument 3. 805306368 sets bits 28 and 29 in the slot of
            // argument 9, the remembered suspend block. route's bits are not carried over.
            RouteEvent.content(
                paneTabs,
                null,
                null,
                onTabClick,
                null,
                null,
                null,
                (ActionCallback) emptyAction1,
                (ActionCallback) emptyAction2,
                (SuspendBlock) emptyAction3,
                route,
                $composer,
                $dirty & 14 | 805306368 | $dirty << 6 & 7168
            );
        } else {
            // Nothing this function depends on is marked changed, so the previously emitted
            // content is kept as is.
            $composer.skipToGroupEnd();
        }

        // When a scope is returned, its block re-invokes ListContent with the same arguments and
        // the original $changed, so a recomposition restarts here.
        RestartScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ContentLambda2(paneTabs, onTabClick, route, $changed, (byte) 7);
        }
    }

    // ── Navigation content ──

    public static final void NavigationContent(
        RouteController routeController,
        ActionCallback onTransit,
        ActionCallback onTransitMetro,
        ActionCallback onTransitNetwork,
        Callback onTransitList,
        boolean isExpanded,
        ColorSpec modifier,
        UiComposer $composer,
        int $changed
    ) {
        // Resolves all five tab stacks, chooses the active list by the current tab and maps its
        // first route to a Screen. It then restores four saveable per-tab flags, launches two
        // remembered effects, and finally provides isExpanded while composing RouteScreenContent.
        $composer.startRestartGroup(-1435306711);
        int $dirty = $changed;
        if ($composer.changedInstance(routeController)) $dirty |= 4; else $dirty |= 2;
        if ($composer.changedInstance(onTransit)) $dirty |= 32; else $dirty |= 16;
        if ($composer.changedInstance(onTransitMetro)) $dirty |= 256; else $dirty |= 128;
        if ($composer.changedInstance(onTransitNetwork)) $dirty |= 2048; else $dirty |= 1024;
        if ($composer.changedInstance(onTransitList)) $dirty |= 16384; else $dirty |= 8192;
        if ($composer.changed(isExpanded)) $dirty |= 131072; else $dirty |= 65536;

        // 0x92493 (599187) is bit 0 plus the unchanged bit of seven 3-bit slots, and 599186 is the
        // same value without bit 0. The seventh slot, for modifier, is never compared here, so its
        // unchanged bit 524288 can only come from the caller's $changed; without it the body
        // always runs.
        if ($composer.shouldExecute($dirty & 1, (0x92493 & $dirty) != 599186)) {
            Context context = (Context) $composer.consume(LocalContextKey.Key);

            NavStackManager navStack = routeController.routeState;
            ScreenTitle screenTitle = navStack.getCurrentState();

            // Every stack is resolved on each run, so each tab's trimming effect in resolveRoutes
            // stays in place and RouteScreenContent receives all five lists, not only the active
            // one.
            List transitPlanRoutes = resolveRoutes(navStack, ScreenTitle.Route, $composer);
            List metroRoutes = resolveRoutes(navStack, ScreenTitle.Metro, $composer);
            List networkRoutes = resolveRoutes(navStack, ScreenTitle.Network, $composer);
            List metroInfoRoutes = resolveRoutes(navStack, ScreenTitle.MetroInfo, $composer);
            List moreRoutes = resolveRoutes(navStack, ScreenTitle.More, $composer);

            List activeRoutes;
            // Picks a list by ordinal position 0–4, in the order transitPlan, metro, network,
            // metroInfo, more; any other ordinal logs through AppLogger.logUnreachable and returns
            // without composing anything.
            switch (screenTitle.ordinal()) {
                case 0:
                    activeRoutes = transitPlanRoutes;
                    break;
                case 1:
                    activeRoutes = metroRoutes;
                    break;
                case 2:
                    activeRoutes = networkRoutes;
                    break;
                case 3:
                    activeRoutes = metroInfoRoutes;
                    break;
                case 4:
                    activeRoutes = moreRoutes;
                    break;
                default:
                    AppLogger.logUnreachable();
                    return;
            }

            // 由当前 Tab 的路由列表映射出 Screen
            NavRoute topRoute = (NavRoute) ListUtils.firstOrNull(activeRoutes);
            Screen mappedScreen;
            if (topRoute != null) {
                if (topRoute.equals(RouteHome.INSTANCE)) {
                    mappedScreen = Screen.Route;
                } else if (topRoute instanceof StationPickerRoute) {
                    mappedScreen = Screen.StationPicker;
                } else if (topRoute.equals(RouteConditionRoute.INSTANCE)) {
                    mappedScreen = Screen.RouteCondition;
                } else if (topRoute.equals(RoutePlansRoute.INSTANCE)) {
                    mappedScreen = Screen.RoutePlans;
                } else if (topRoute instanceof RoutePlanDetailRoute) {
                    mappedScreen = Screen.RoutePlanDetail;
                } else if (topRoute instanceof RoutePlanMetroRoute) {
                    mappedScreen = Screen.RoutePlanMetro;
                } else if (topRoute instanceof RoutePlanNetworkRoute) {
                    mappedScreen = Screen.RoutePlanNetwork;
                } else if (topRoute.equals(MetroRoute.INSTANCE)) {
                    mappedScreen = Screen.Metro;
                } else if (topRoute instanceof MetroSearchRoute) {
                    mappedScreen = Screen.MetroSearch;
                } else if (topRoute.equals(NetworkRoute.INSTANCE)) {
                    mappedScreen = Screen.Network;
                } else if (topRoute instanceof NetworkSearchRoute) {
                    mappedScreen = Screen.NetworkSearch;
                } else if (topRoute.equals(MetroInfoRoute.INSTANCE)) {
                    mappedScreen = Screen.MetroInfo;
                } else if (topRoute instanceof LineDetailRoute) {
                    mappedScreen = Screen.LineDetail;
                } else if (topRoute instanceof StationDetailRoute) {
                    mappedScreen = Screen.StationDetail;
                } else if (topRoute instanceof StationTimetableRoute) {
                    mappedScreen = Screen.StationTimetable;
                } else if (topRoute instanceof TripDetailRoute) {
                    mappedScreen = Screen.TripDetail;
                } else if (topRoute.equals(MoreRoute.INSTANCE)) {
                    mappedScreen = Screen.More;
                } else if (topRoute.equals(LanguageRoute.INSTANCE)) {
                    mappedScreen = Screen.Language;
                } else if (topRoute.equals(ThemeRoute.INSTANCE)) {
                    mappedScreen = Screen.Theme;
                } else if (topRoute.equals(MembershipRoute.INSTANCE)) {
                    mappedScreen = Screen.Membership;
                } else if (topRoute instanceof CityRoute) {
                    mappedScreen = Screen.City;
                } else if (topRoute.equals(CityDataRoute.INSTANCE)) {
                    mappedScreen = Screen.CityData;
                } else if (topRoute.equals(MetroPlanRoute.INSTANCE)) {
                    mappedScreen = Screen.MetroPlan;
                } else if (topRoute instanceof MetroPlanCityRoute) {
                    mappedScreen = Screen.MetroPlanCity;
                } else if (topRoute instanceof MetroPlanImageRoute) {
                    mappedScreen = Screen.MetroPlanImage;
                } else if (topRoute.equals(MetroRankingRoute.INSTANCE)) {
                    mappedScreen = Screen.MetroRanking;
                } else if (topRoute instanceof MetroRankingMapRoute) {
                    mappedScreen = Screen.MetroRankingMap;
                } else if (topRoute.equals(MetroOpeningRoute.INSTANCE)) {
                    mappedScreen = Screen.MetroOpening;
                } else {
                    mappedScreen = null;
                }
            } else {
                mappedScreen = null;
            }

            EmptyMarker empty = Empty.token;

            Object[] noInputs = new Object[0];
            // Each of the four flags follows one pattern: its initializer is a
            // LocalDefaultSupplier created once and held in a remembered slot, then passed to
            // SaveableState.rememberSaveable with an empty input array.
            Object init = $composer.rememberedValue();
            if (init == empty) {
                init = new LocalDefaultSupplier((byte) 17);
                $composer.updateRememberedValue(init);
            }
            MutableValue expandedExitAnim = (MutableValue) SaveableState.rememberSaveable(noInputs, (Callback) init, $composer, 48);

            Object[] noInputs2 = new Object[0];
            Object init2 = $composer.rememberedValue();
            if (init2 == empty) {
                init2 = new LocalDefaultSupplier((byte) 18);
                $composer.updateRememberedValue(init2);
            }
            MutableValue expandedExitAnim2 = (MutableValue) SaveableState.rememberSaveable(noInputs2, (Callback) init2, $composer, 48);

            Object[] noInputs3 = new Object[0];
            Object init3 = $composer.rememberedValue();
            if (init3 == empty) {
                init3 = new LocalDefaultSupplier((byte) 19);
                $composer.updateRememberedValue(init3);
            }
            MutableValue expandedExitAnim3 = (MutableValue) SaveableState.rememberSaveable(noInputs3, (Callback) init3, $composer, 48);

            Object[] noInputs4 = new Object[0];
            Object init4 = $composer.rememberedValue();
            if (init4 == empty) {
                init4 = new LocalDefaultSupplier((byte) 20);
                $composer.updateRememberedValue(init4);
            }
            MutableValue expandedExitAnim4 = (MutableValue) SaveableState.rememberSaveable(noInputs4, (Callback) init4, $composer, 48);

            // A tab counts as expanded when its saved flag is true or it is the current tab. For
            // example, with all flags false and the Metro tab current, only effectiveExpandedMetro
            // is true.
            boolean effectiveExpandedMetro = (Boolean) expandedExitAnim.getValue() || screenTitle == ScreenTitle.Metro;
            boolean effectiveExpandedNetwork = (Boolean) expandedExitAnim2.getValue() || screenTitle == ScreenTitle.Network;
            boolean effectiveExpandedMetroInfo = (Boolean) expandedExitAnim3.getValue() || screenTitle == ScreenTitle.MetroInfo;
            boolean effectiveExpandedMore = (Boolean) expandedExitAnim4.getValue() || screenTitle == ScreenTitle.More;

            // The non-short-circuit | makes every changed() call run, so each records its value in
            // its slot on every pass; a change in the tab ordinal or any of the four state holders
            // rebuilds TabVisitEffect.
            boolean visitInvalid = $composer.changed(screenTitle.ordinal())
                | $composer.changed(expandedExitAnim)
                | $composer.changed(expandedExitAnim2)
                | $composer.changed(expandedExitAnim3)
                | $composer.changed(expandedExitAnim4);
            Object visitEffect = $composer.rememberedValue();
            if (visitInvalid || visitEffect == empty) {
                visitEffect = new TabVisitEffect(screenTitle, expandedExitAnim, expandedExitAnim2, expandedExitAnim3, expandedExitAnim4, null);
                $composer.updateRememberedValue(visitEffect);
            }
            RouteUiKt.rememberCoroutineEffect((SuspendBlock) visitEffect, $composer, screenTitle);

            // Screen 变化时触发事件
            boolean screenInvalid = $composer.changed(mappedScreen == null ? -1 : mappedScreen.ordinal())
                | $composer.changedInstance(context);
            // A null screen is compared as ordinal -1, so moving from an unmapped route to any
            // mapped screen still counts as a change; a new Context instance also rebuilds
            // ScreenChangeEffect.
            Object screenEffect = $composer.rememberedValue();
            if (screenInvalid || screenEffect == empty) {
                screenEffect = new ScreenChangeEffect(mappedScreen, context, null);
                $composer.updateRememberedValue(screenEffect);
            }
            RouteUiKt.rememberEffect2(screenTitle, mappedScreen, (SuspendBlock) screenEffect, $composer);

            // isExpandedLocal carries the isExpanded argument to readers such as
            // BackgroundSurface; the composable lambda receives every resolved list, the four
            // effective expanded flags and the original callbacks.
            Coroutines.provide(
                isExpandedLocal.provides(isExpanded),
                ComposableLambdas.composableLambda(
                    -1360537111,
                    new RouteScreenContent(
                        modifier,
                        screenTitle,
                        effectiveExpandedMetro,
                        effectiveExpandedNetwork,
                        effectiveExpandedMetroInfo,
                        effectiveExpandedMore,
                        transitPlanRoutes,
                        navStack,
                        routeController,
                        onTransit,
                        metroRoutes,
                        networkRoutes,
                        metroInfoRoutes,
                        moreRoutes,
                        onTransitMetro,
                        onTransitNetwork,
                        onTransitList
                    ),
                    $composer
                ),
                $composer,
                56
            );
        } else {
            $composer.skipToGroupEnd();
        }

        // The restart block re-invokes NavigationContent with all original arguments and $changed.
        RestartScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.block = new NavigationLambda(
                routeController, onTransit, onTransitMetro, onTransitNetwork, onTransitList, isExpanded, modifier, $changed
            );
        }
    }

    // ── BackgroundSurface ──

    public static final void BackgroundSurface(long backgroundColor, ContentBlock content, UiComposer $composer, int $changed) {
        // Draws a background-filled box and invokes content inside it. The modifier passed to
        // content applies content insets plus padding chosen by isExpandedLocal: 80 horizontally
        // when expanded, or the sheetInsetLocal value at the bottom when collapsed.
        $composer.startRestartGroup(-130173710);
        // content is never compared here, so its slot (bits 4–6) is known only from $changed. Mask
        // 19 checks bit 0 and the unchanged bits 2 and 16, and the body is skipped only when both
        // are set and bit 0 is clear.
        int $dirty = $composer.changed(backgroundColor) ? 4 : 2;
        $dirty = $dirty | $changed;
        if ($composer.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            boolean isExpandedBk = (Boolean) $composer.consume(isExpandedLocal);
            float horizontalPadding = isExpandedBk ? 80.0F : 0.0F;
            float bottomPadding;

            // Each branch opens a replaceable group with its own key, so the sheetInsetLocal read
            // occupies slots only in the collapsed branch and switching modes replaces those
            // slots.
            if (isExpandedBk) {
                $composer.startReplaceableGroup(-542873868);
                $composer.endReplaceableGroup(false);
                bottomPadding = 0.0F;
            } else {
                $composer.startReplaceableGroup(-542872679);
                bottomPadding = ((DpValue) $composer.consume(sheetInsetLocal)).value;
                $composer.endReplaceableGroup(false);
            }

            PaddingSpec paddingValues = SizeModifiers.paddingValues(horizontalPadding, 0.0F, 0.0F, bottomPadding, 6);

            FillSpec shapeBk = ShareDefaults.fill;
            ColorSpec backgroundMod = MatrixUtils.background(shapeBk, backgroundColor, Renderer.defaultShape);

            // 背景容器节点
            LayoutPolicy boxMeasure = ComposeHelper.measurePolicy(LanguageParser.alignment, false);

            // Node emission order: capture the key hash and locals, resolve the modifier, start
            // the node, then create it on insertion or reuse it otherwise. After that, set measure
            // policy, locals and key hash, and finally the modifier.
            int bxRoute = Long.hashCode($composer.compositeKeyHash);
            LocalsMap bxLocals = $composer.currentCompositionLocals();
            ColorSpec resBx = MetroUiKt.resolveModifierWithKey($composer, backgroundMod);
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(EffectKeys.nodeFactory);
            } else {
                $composer.useNode();
            }
            ByteUtils.set(ComposeKeys.measurePolicySetter, $composer, boxMeasure);
            ByteUtils.set(ComposeKeys.localsSetter, $composer, bxLocals);
            Integer bxKeyHash = bxRoute;
            ByteUtils.set(ComposeKeys.keyHashSetter, $composer, bxKeyHash);
            ByteUtils.finish($composer);
            ByteUtils.set(ComposeKeys.modifierSetter, $composer, resBx);

            WeakHashMap insetsCache = InsetsHolder.cache;
            ColorSpec insetsMod = Coroutines.insetsPadding(shapeBk, InsetsProvider.current($composer).contentInsets);
            ColorSpec extraInsetsMod = ColorSpecCompanion.companion;
            // When expanded, navigation insets are chained onto the content insets; otherwise the
            // empty companion modifier is used unchanged.
            if (isExpandedBk) {
                $composer.startReplaceableGroup(735758423);
                InsetsValue navigationInsets = InsetsProvider.current($composer).navigationInsets;
                extraInsetsMod = Coroutines.insetsPadding(extraInsetsMod, new InsetsModifier(navigationInsets, 9));
            } else {
                $composer.startReplaceableGroup(735760948);
            }
            $composer.endReplaceableGroup(false);

            // The same paddingValues are applied through SizeModifiers.padding and also wrapped in
            // a SizeModifier chained after it.
            ColorSpec paddedMod = SizeModifiers.padding(
                insetsMod.then(extraInsetsMod),
                paddingValues
            ).then(new SizeModifier(paddingValues));

            content.invoke(paddedMod, $composer, 48);

            // Pairs with startNode above, closing the box after content has been emitted inside
            // it.
            $composer.endReplaceableGroup(true);
        } else {
            $composer.skipToGroupEnd();
        }

        RestartScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.block = new BackgroundLambda(backgroundColor, content, $changed, (byte) 2);
        }
    }

    // ── Metro pane ──

    public static final void LeftPane(RouteController routeController, List paneTabs, UiComposer $composer, int $changed) {
        // Builds the metro pane. An outer box holds an inner box whose content is LeftPaneLambda,
        // plus a pointer-input box when there are several tabs, and a ListContent strip follows,
        // headed by MetroTabRoot.root.
        $composer.startRestartGroup(-1676957119);
        int $dirty = $changed;
        if ($composer.changedInstance(routeController)) $dirty |= 4; else $dirty |= 2;
        if ($composer.changed(paneTabs)) $dirty |= 32; else $dirty |= 16;

        if ($composer.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            ComposeLocalValue backLocal = showBackLocal;
            boolean isExpandedPane = (Boolean) $composer.consume(backLocal);
            // Example: paneTabs [a, b, c] gives hasLines true and lines [root, b, c], so the first
            // tab is replaced by the metro root.
            boolean hasLines = paneTabs.size() > 1;
            ArrayList lines = ListUtils.concat(IndexOverflow.listOf(MetroTabRoot.root), ListUtils.drop(paneTabs, 1));

            ColorSpec lineInfoModifier = ColorSpecCompanion.companion;
            EmptyMarker empty = Empty.token;
            // The composed modifier factory is remembered once and applied to the inner box only
            // while there is more than one tab; the empty group in the other branch keeps the
            // group keys distinct.
            if (hasLines) {
                $composer.startReplaceableGroup(830398673);
                Object factory = $composer.rememberedValue();
                if (factory == empty) {
                    factory = new UiLambdas((byte) 20);
                    $composer.updateRememberedValue(factory);
                }
                lineInfoModifier = Modifiers.composed(lineInfoModifier, (ActionCallback) factory);
                $composer.endReplaceableGroup(false);
            } else {
                $composer.startReplaceableGroup(830451497);
                $composer.endReplaceableGroup(false);
            }

            // 外层容器节点
            FillSpec shapeM = ShareDefaults.fill;
            AlignmentValue alignment = LanguageParser.alignment;
            LayoutPolicy measureConsumingColor = ComposeHelper.measurePolicy(alignment, false);

            int rowRoute = Long.hashCode($composer.compositeKeyHash);
            LocalsMap rowLocals = $composer.currentCompositionLocals();
            ColorSpec resMod5 = MetroUiKt.resolveModifierWithKey($composer, shapeM);
            $composer.startNode();
            boolean inserting = $composer.inserting;
            DefaultValueProvider nodeFactory = EffectKeys.nodeFactory;
            if (inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            NodeSetter measureSetter = ComposeKeys.measurePolicySetter;
            ByteUtils.set(measureSetter, $composer, measureConsumingColor);
            NodeSetter localsSetter = ComposeKeys.localsSetter;
            ByteUtils.set(localsSetter, $composer, rowLocals);
            Integer rowKeyHash = rowRoute;
            KeyHashSetter keyHashSetter = ComposeKeys.keyHashSetter;
            ByteUtils.set(keyHashSetter, $composer, rowKeyHash);
            ByteUtils.finish($composer);
            NodeSetter modifierSetter = ComposeKeys.modifierSetter;
            ByteUtils.set(modifierSetter, $composer, resMod5);

            // 内层容器节点
            ColorSpec finalMod = lineInfoModifier.then(shapeM);
            LayoutPolicy measureConsumingColor2 = ComposeHelper.measurePolicy(alignment, false);

            int colRoute = Long.hashCode($composer.compositeKeyHash);
            LocalsMap colLocals = $composer.currentCompositionLocals();
            ColorSpec resMod6 = MetroUiKt.resolveModifierWithKey($composer, finalMod);
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            ByteUtils.set(measureSetter, $composer, measureConsumingColor2);
            ByteUtils.set(localsSetter, $composer, colLocals);
            NodeHelpers.applyKeyHash(colRoute, $composer, keyHashSetter, $composer);
            ByteUtils.set(modifierSetter, $composer, resMod6);

            // Inner content sees the back flag only when the incoming flag is set and the pane has
            // at most one tab; with several tabs it is forced to false.
            Coroutines.provide(
                backLocal.provides(isExpandedPane && !hasLines),
                ComposableLambdas.composableLambda(-1747974027, new LeftPaneLambda(routeController, (byte) 1), $composer),
                $composer,
                56
            );

            // Closes the inner node, so the pointer box below becomes a sibling inside the outer
            // node.
            $composer.endReplaceableGroup(true);

            // The pointer handler is a shared constant cached in a slot, and pointerInput is keyed
            // on PointerKeys.unitKey.
            if (hasLines) {
                $composer.startReplaceableGroup(1325470682);
                Object panePointerKey = $composer.rememberedValue();
                if (panePointerKey == empty) {
                    panePointerKey = PointerHandlers.second;
                    $composer.updateRememberedValue(panePointerKey);
                }
                PointerInputEventHandler handler = (PointerInputEventHandler) panePointerKey;
                ComposeHelper.box(
                    PointerInputs.pointerInput(
                        shapeM,
                        PointerKeys.unitKey,
                        handler
                    ),
                    $composer, 0
                );
                $composer.endReplaceableGroup(false);
            } else {
                $composer.startReplaceableGroup(1325944455);
                $composer.endReplaceableGroup(false);
            }

            // ($dirty & 14) == 4 means routeController's slot is marked changed; either that or a
            // new instance rebuilds PaneCallback, so the callback holds the current controller.
            boolean callbackInvalid = ($dirty & 14) == 4 || $composer.changedInstance(routeController);
            Object callbackMetro = $composer.rememberedValue();
            if (callbackInvalid || callbackMetro == empty) {
                callbackMetro = new PaneCallback(routeController, (byte) 1);
                $composer.updateRememberedValue(callbackMetro);
            }

            // ListContent gets $changed 0, leaving every slot unmarked so it compares each
            // argument itself; the route invoker is built on the Metro stack.
            ListContent(
                lines,
                (Callback) callbackMetro,
                ComposeFactory.routeInvoker(routeController.routeState, ScreenTitle.Metro, new LazyBuilder(routeController, (byte) 7)),
                $composer,
                0
            );

            // Pairs with the outer startNode.
            $composer.endReplaceableGroup(true);
        } else {
            $composer.skipToGroupEnd();
        }

        RestartScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PaneUpdate(routeController, paneTabs, $changed, (byte) 3);
        }
    }

    // ── Network pane ──

    public static final void RightPane(RouteController routeController, List paneTabs, UiComposer $composer, int $changed) {
        // Mirrors LeftPane for the network tab. NetworkTabRoot.root heads the list, LeftPaneLambda
        // and PaneCallback are built with tag 0 instead of 1, and PointerHandlers.third replaces
        // second. The route invoker targets the Network stack.
        $composer.startRestartGroup(-367162868);
        int $dirty = $changed;
        if ($composer.changedInstance(routeController)) $dirty |= 4; else $dirty |= 2;
        if ($composer.changed(paneTabs)) $dirty |= 32; else $dirty |= 16;

        if ($composer.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            ComposeLocalValue backLocal = showBackLocal;
            boolean isExpandedPane = (Boolean) $composer.consume(backLocal);
            boolean hasLines = paneTabs.size() > 1;
            ArrayList lines = ListUtils.concat(IndexOverflow.listOf(NetworkTabRoot.root), ListUtils.drop(paneTabs, 1));

            ColorSpec lineInfoModifier = ColorSpecCompanion.companion;
            EmptyMarker empty = Empty.token;
            if (hasLines) {
                $composer.startReplaceableGroup(1133050022);
                Object factory = $composer.rememberedValue();
                if (factory == empty) {
                    factory = new UiLambdas((byte) 18);
                    $composer.updateRememberedValue(factory);
                }
                lineInfoModifier = Modifiers.composed(lineInfoModifier, (ActionCallback) factory);
                $composer.endReplaceableGroup(false);
            } else {
                $composer.startReplaceableGroup(1133102846);
                $composer.endReplaceableGroup(false);
            }

            // 外层容器节点
            FillSpec shapeM = ShareDefaults.fill;
            AlignmentValue alignment = LanguageParser.alignment;
            LayoutPolicy measureConsumingColor = ComposeHelper.measurePolicy(alignment, false);

            int rowRoute = Long.hashCode($composer.compositeKeyHash);
            LocalsMap rowLocals = $composer.currentCompositionLocals();
            ColorSpec resMod5 = MetroUiKt.resolveModifierWithKey($composer, shapeM);
            $composer.startNode();
            boolean inserting = $composer.inserting;
            DefaultValueProvider nodeFactory = EffectKeys.nodeFactory;
            if (inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            NodeSetter measureSetter = ComposeKeys.measurePolicySetter;
            ByteUtils.set(measureSetter, $composer, measureConsumingColor);
            NodeSetter localsSetter = ComposeKeys.localsSetter;
            ByteUtils.set(localsSetter, $composer, rowLocals);
            Integer rowKeyHash = rowRoute;
            KeyHashSetter keyHashSetter = ComposeKeys.keyHashSetter;
            ByteUtils.set(keyHashSetter, $composer, rowKeyHash);
            ByteUtils.finish($composer);
            NodeSetter modifierSetter = ComposeKeys.modifierSetter;
            ByteUtils.set(modifierSetter, $composer, resMod5);

            // 内层容器节点
            ColorSpec finalMod = lineInfoModifier.then(shapeM);
            LayoutPolicy measureConsumingColor2 = ComposeHelper.measurePolicy(alignment, false);

            int colRoute = Long.hashCode($composer.compositeKeyHash);
            LocalsMap colLocals = $composer.currentCompositionLocals();
            ColorSpec resMod6 = MetroUiKt.resolveModifierWithKey($composer, finalMod);
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            ByteUtils.set(measureSetter, $composer, measureConsumingColor2);
            ByteUtils.set(localsSetter, $composer, colLocals);
            NodeHelpers.applyKeyHash(colRoute, $composer, keyHashSetter, $composer);
            ByteUtils.set(modifierSetter, $composer, resMod6);

            Coroutines.provide(
                backLocal.provides(isExpandedPane && !hasLines),
                ComposableLambdas.composableLambda(105065280, new LeftPaneLambda(routeController, (byte) 0), $composer),
                $composer,
                56
            );

            $composer.endReplaceableGroup(true);

            if (hasLines) {
                $composer.startReplaceableGroup(170252911);
                Object panePointerKey2 = $composer.rememberedValue();
                if (panePointerKey2 == empty) {
                    panePointerKey2 = PointerHandlers.third;
                    $composer.updateRememberedValue(panePointerKey2);
                }
                PointerInputEventHandler handler = (PointerInputEventHandler) panePointerKey2;
                ComposeHelper.box(
                    PointerInputs.pointerInput(
                        shapeM,
                        PointerKeys.unitKey,
                        handler
                    ),
                    $composer, 0
                );
                $composer.endReplaceableGroup(false);
            } else {
                $composer.startReplaceableGroup(170726684);
                $composer.endReplaceableGroup(false);
            }

            boolean callbackInvalid = ($dirty & 14) == 4 || $composer.changedInstance(routeController);
            Object callbackNetwork = $composer.rememberedValue();
            if (callbackInvalid || callbackNetwork == empty) {
                callbackNetwork = new PaneCallback(routeController, (byte) 0);
                $composer.updateRememberedValue(callbackNetwork);
            }

            // As in LeftPane, $changed 0 makes ListContent compare each argument itself.
            ListContent(
                lines,
                (Callback) callbackNetwork,
                ComposeFactory.routeInvoker(routeController.routeState, ScreenTitle.Network, new LazyBuilder(routeController, (byte) 15)),
                $composer,
                0
            );

            $composer.endReplaceableGroup(true);
        } else {
            $composer.skipToGroupEnd();
        }

        RestartScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PaneUpdate(routeController, paneTabs, $changed, (byte) 2);
        }
    }

    // ── BackHandlerScope ──

    public static final void BackHandlerScope(
        int $changed,
        ContentBlock content,
        UiComposer $composer,
        boolean isExpanded
    ) {
        // Wraps content in a box that is full size and opaque when expanded, and shrunk and faded
        // to zero when collapsed. The content gets its own EventDispatcher built from the current
        // owner's dispatcher, exposed through NavigationOwners.localOwner together with
        // showBackLocal.
        $composer.startRestartGroup(-93927116);
        // As in BackgroundSurface, only isExpanded is compared, so content's slot state comes
        // solely from $changed and mask 19 tests bit 0 and both unchanged bits.
        int $dirty = ($composer.changed(isExpanded) ? 4 : 2) | $changed;

        if ($composer.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            NavigationOwner owner = NavigationOwners.currentOwner($composer);
            // Without an owner the call reports the failure through Errors.fail and returns.
            if (owner == null) {
                Errors.fail("No NavigationEventDispatcherOwner provided in LocalNavigationEventDispatcherOwner. If you intended to create a root dispatcher, explicitly pass null as the parent.");
                return;
            }

            boolean ownerChanged = $composer.changed(owner);
            Object dispatcherValue = $composer.rememberedValue();
            EmptyMarker empty = Empty.token;
            if (ownerChanged || dispatcherValue == empty) {
                // requireNonNull throws NullPointerException if the owner returns no dispatcher; a
                // new EventDispatcher is made only when the owner changes.
                dispatcherValue = new EventDispatcher(Objects.requireNonNull(owner.dispatcher()), null);
                $composer.updateRememberedValue(dispatcherValue);
            }
            EventDispatcher eventDispatcher = (EventDispatcher) dispatcherValue;

            // 根据展开状态同步 dispatcher
            Boolean expandedKey = isExpanded;
            // Rebuilds DispatcherEffect when the dispatcher instance changed, or when isExpanded's
            // slot holds 4 without 2 (marked changed). It also rebuilds when bit 8 of that slot is
            // set and the composer reports a new value.
            boolean effectInvalid = $composer.changedInstance(eventDispatcher)
                | ((($dirty & 14) ^ 6) > 4 && $composer.changed(isExpanded) || ($dirty & 6) == 4);
            Object syncEffect = $composer.rememberedValue();
            if (effectInvalid || syncEffect == empty) {
                syncEffect = new DispatcherEffect(eventDispatcher, isExpanded, null);
                $composer.updateRememberedValue(syncEffect);
            }
            RouteUiKt.rememberCoroutineEffect((SuspendBlock) syncEffect, $composer, expandedKey);

            // DispatcherBack depends only on the dispatcher instance and is handed to
            // rememberLambda together with it.
            boolean backInvalid = $composer.changedInstance(eventDispatcher);
            Object backValue = $composer.rememberedValue();
            if (backInvalid || backValue == empty) {
                backValue = new DispatcherBack(eventDispatcher, (byte) 6);
                $composer.updateRememberedValue(backValue);
            }
            RouteUiKt.rememberLambda(eventDispatcher, (ActionCallback) backValue, $composer);

            // DispatcherState wraps the dispatcher and is what descendants receive through
            // NavigationOwners.localOwner.
            boolean stateInvalid = $composer.changed(eventDispatcher);
            Object stateValue = $composer.rememberedValue();
            if (stateInvalid || stateValue == empty) {
                stateValue = new DispatcherState(eventDispatcher);
                $composer.updateRememberedValue(stateValue);
            }
            DispatcherState dispatcherState = (DispatcherState) stateValue;

            ColorSpec boxMod = ColorSpecCompanion.companion;
            // Collapsed mode adds a remembered composed modifier; expanded mode opens an empty
            // group, so each mode keeps its own group key.
            if (isExpanded) {
                $composer.startReplaceableGroup(2136182230);
            } else {
                $composer.startReplaceableGroup(2136212734);
                Object factory = $composer.rememberedValue();
                if (factory == empty) {
                    factory = new UiLambdas((byte) 19);
                    $composer.updateRememberedValue(factory);
                }
                boxMod = Modifiers.composed(boxMod, (ActionCallback) factory);
            }
            $composer.endReplaceableGroup(false);

            FillSpec fill = ShareDefaults.fill;
            // The scale factor and the alpha switch between 1 and 0 together: expanded shows
            // content at full size and opacity, while collapsed shrinks it to nothing and hides
            // it.
            ColorSpec boxModFinal = RouteUiKt.scaleModifier(
                fill,
                isExpanded ? 1.0F : 0.0F
            );
            float alphaValue = !isExpanded ? 0.0F : 1.0F;
            ColorSpec finalBoxModifier = boxModFinal.then(new AlphaModifier(alphaValue)).then(boxMod);

            LayoutPolicy boxMeasure = ComposeHelper.measurePolicy(LanguageParser.alignment, false);

            int bxRoute = Long.hashCode($composer.compositeKeyHash);
            LocalsMap bxLocals = $composer.currentCompositionLocals();
            ColorSpec resBx = MetroUiKt.resolveModifierWithKey($composer, finalBoxModifier);
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(EffectKeys.nodeFactory);
            } else {
                $composer.useNode();
            }
            ByteUtils.set(ComposeKeys.measurePolicySetter, $composer, boxMeasure);
            ByteUtils.set(ComposeKeys.localsSetter, $composer, bxLocals);
            Integer bxKeyHash = bxRoute;
            ByteUtils.set(ComposeKeys.keyHashSetter, $composer, bxKeyHash);
            ByteUtils.finish($composer);
            ByteUtils.set(ComposeKeys.modifierSetter, $composer, resBx);

            Coroutines.provideArray(
                new ProvidedEntry[]{
                    NavigationOwners.localOwner.provides(dispatcherState),
                    showBackLocal.provides(isExpanded)
                },
                ComposableLambdas.composableLambda(623990906, new BackHandlerContent(content, (byte) 1), $composer),
                $composer,
                48
            );

            // While collapsed, a pointer-input box using PointerHandlers.fourth is added after the
            // provided content inside the same node.
            if (!isExpanded) {
                $composer.startReplaceableGroup(-880116709);
                Object handlerValue = $composer.rememberedValue();
                if (handlerValue == empty) {
                    handlerValue = PointerHandlers.fourth;
                    $composer.updateRememberedValue(handlerValue);
                }
                PointerInputEventHandler panePointerFinal = (PointerInputEventHandler) handlerValue;
                ComposeHelper.box(
                    PointerInputs.pointerInput(
                        fill,
                        PointerKeys.unitKey,
                        panePointerFinal
                    ),
                    $composer, 0
                );
                $composer.endReplaceableGroup(false);
            } else {
                $composer.startReplaceableGroup(-879642936);
                $composer.endReplaceableGroup(false);
            }

            // Pairs with startNode above, closing the box node.
            $composer.endReplaceableGroup(true);
        } else {
            $composer.skipToGroupEnd();
        }

        RestartScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.block = new BackHandlerLambda(isExpanded, content, $changed, (byte) 0);
        }
    }

    // ── 辅助: resolveRoutes ──

    public static final List resolveRoutes(
        NavStackManager navStack,
        ScreenTitle screen,
        UiComposer composer
    ) {
        // Returns navStack.trimmedStack(screen). When that differs from the list from
        // ListUtils.copyOf, it also passes a remembered TransitPlanCoroutine to rememberEffect3
        // with the stack, screen and that list. Example: a stack [A, B, C] with trimmed result [A,
        // B] schedules the coroutine; equal lists only open an empty group.
        List stackList = ListUtils.copyOf(navStack.getStack(screen));
        List resolved = navStack.trimmedStack(screen);

        if (!stackList.equals(resolved)) {
            composer.startReplaceableGroup(-30591579);
            boolean changed = composer.changedInstance(navStack);
            Object done = composer.rememberedValue();
            // The coroutine is rebuilt only for a new navStack instance; screen is passed to
            // rememberEffect3 instead.
            if (changed || done == Empty.token) {
                done = new TransitPlanCoroutine(navStack, screen, null, (byte) 1);
                composer.updateRememberedValue(done);
            }
            RouteUiKt.rememberEffect3(navStack, screen, stackList, (SuspendBlock) done, composer);
            composer.endReplaceableGroup(false);
        } else {
            composer.startReplaceableGroup(-30481064);
            composer.endReplaceableGroup(false);
        }

        return resolved;
    }
}
