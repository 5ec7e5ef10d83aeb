/*
 * Composable body for a transit screen that stacks up to five panes inside one layout node.
 * compose first asks whether it may skip, then emits a node carrying a measure policy, the current
 * locals, the compound key hash and a modifier combining the given one with a shared shape. The
 * route pane is always emitted; the metro, network, metro-info and more panes only when their show
 * flags are set. Each pane goes through BackHandlerScope with a flag that is true only when screen
 * equals that pane's ScreenTitle.
 */
package unnamed;

import java.util.List;

public final class RouteScreenContent implements SuspendFunction2 {
    public final ColorSpec modifier;
    public final ScreenTitle screen;
    public final boolean showMetro;
    public final boolean showNetwork;
    public final boolean showMetroInfo;
    public final boolean showMore;
    public final List routes;
    public final RouteController routeController;
    public final ActionCallback routeAction;
    public final List metroItems;
    public final List networkItems;
    public final List metroInfoItems;
    public final List moreItems;
    public final ActionCallback moreAction;
    public final ActionCallback moreSecondaryAction;
    public final Callback moreCallback;
    public final NavStackManager navStackManager;

    public RouteScreenContent(ColorSpec colorSpec, ScreenTitle screenTitle, boolean z, boolean z2, boolean z3, boolean z4, List list, NavStackManager navStackManager, RouteController routeController, ActionCallback actionCallback, List list2, List list3, List list4, List list5, ActionCallback actionCallback2, ActionCallback actionCallback3, Callback callback) {
        this.modifier = colorSpec;
        this.screen = screenTitle;
        this.showMetro = z;
        this.showNetwork = z2;
        this.showMetroInfo = z3;
        this.showMore = z4;
        this.routes = list;
        this.navStackManager = navStackManager;
        this.routeController = routeController;
        this.routeAction = actionCallback;
        this.metroItems = list2;
        this.networkItems = list3;
        this.metroInfoItems = list4;
        this.moreItems = list5;
        this.moreAction = actionCallback2;
        this.moreSecondaryAction = actionCallback3;
        this.moreCallback = callback;
    }

    @Override
    public final Object compose(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // The second argument is false only when the low two bits equal 2, e.g. flags 2 give (0,
        // false); when shouldCompose refuses, the group is skipped and Unit returned without
        // touching the node.
        if (!composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
            composer.skipGroup();
            return Unit.INSTANCE;
        }
        Shape2 shape2 = ShareDefaults.SHAPE;
        // The shared SHAPE is combined onto the caller's modifier before it is resolved with the
        // composer.
        ColorSpec boxModifier = this.modifier.combine(shape2);
        MeasurePolicy measurePolicy = ComposeHelper.measurePolicy(LanguageParser.ALIGNMENT, false);
        // Long.hashCode folds the 64-bit compound key into the int later written with SET_KEY.
        int hashCode = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalRef compositionLocals = composer.currentLocals();
        ColorSpec resolvedModifier = MetroUiKt.resolveModifierWithKey(composer, boxModifier);
        ComposeCompanion.INSTANCE.getClass();
        composer.startNode();
        // A node is created only while inserting; on recomposition the existing one is reused, and
        // the updates below run in both cases.
        if (composer.inserting) {
            composer.createNode(NodeFactories.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        ByteUtils.updateNode(EmptyValue2.SET_MEASURE_POLICY, composer, measurePolicy);
        ByteUtils.updateNode(EmptyValue2.SET_LOCALS, composer, compositionLocals);
        ByteUtils.updateNode(EmptyValue2.SET_KEY, composer, Integer.valueOf(hashCode));
        ByteUtils.applyNode(composer);
        ByteUtils.updateNode(EmptyValue2.SET_MODIFIER, composer, resolvedModifier);
        // The route pane has no group or flag around it, so it is always present; its lambda is
        // remembered under a fixed key and built from routes, the nav stack, controller and route
        // action.
        TransitScreens.BackHandlerScope(48, ComposableLambdas.rememberLambda(610381177, new ComposeContent2(this.routes, this.navStackManager, this.routeController, this.routeAction, (byte) 1), composer), composer, this.screen == ScreenTitle.Route);
        if (this.showMetro) {
            // Each optional pane opens a group with its own constant key in both branches, so
            // toggling a flag swaps one group for another instead of shifting the groups that
            // follow.
            composer.startGroup(385714549);
            TransitScreens.BackHandlerScope(48, ComposableLambdas.rememberLambda(-1053897068, new TabLambda(this.routeController, this.metroItems, (byte) 0), composer), composer, this.screen == ScreenTitle.Metro);
            composer.endGroup(false);
        } else {
            composer.startGroup(385866387);
            composer.endGroup(false);
        }
        if (this.showNetwork) {
            composer.startGroup(385907183);
            TransitScreens.BackHandlerScope(48, ComposableLambdas.rememberLambda(-372523061, new TabLambda(this.routeController, this.networkItems, (byte) 1), composer), composer, this.screen == ScreenTitle.Network);
            composer.endGroup(false);
        } else {
            composer.startGroup(386064787);
            composer.endGroup(false);
        }
        if (this.showMetroInfo) {
            composer.startGroup(386113643);
            TransitScreens.BackHandlerScope(48, ComposableLambdas.rememberLambda(-486133556, new ContentLambda2(this.metroInfoItems, this.navStackManager, this.routeController, (byte) 6), composer), composer, this.screen == ScreenTitle.MetroInfo);
            composer.endGroup(false);
        } else {
            composer.startGroup(386459603);
            composer.endGroup(false);
        }
        if (this.showMore) {
            composer.startGroup(386512799);
            // The more pane receives the most callbacks: its items, nav stack, controller, route
            // action and all three more handlers.
            TransitScreens.BackHandlerScope(48, ComposableLambdas.rememberLambda(-599744051, new MoreTabContent(this.moreItems, this.navStackManager, this.routeController, this.routeAction, this.moreAction, this.moreSecondaryAction, this.moreCallback), composer), composer, this.screen == ScreenTitle.More);
            composer.endGroup(false);
        } else {
            composer.startGroup(387147059);
            composer.endGroup(false);
        }
        // Pairs with startNode; the pane groups above close with false instead.
        composer.endGroup(true);
        return Unit.INSTANCE;
    }
}
