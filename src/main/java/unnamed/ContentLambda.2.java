/*
 * Dispatches one two-argument callback to one of 30 bodies: values 0 to 28 of variant each have a
 * case, and any other value runs the default case. The captured objects first and second are cast
 * to whatever types the chosen case needs, while p1 and p2 are the call's own arguments, most
 * often a UiComposer and an Integer of change flags. The cases that read p2 as change flags run
 * their body only when composer.shouldExecute agrees, and otherwise call skipToGroupEnd. Cases 5
 * and 6 work as a pair: the measuring case builds a variant-6 instance that draws the content
 * inside a ConstraintsScope. Every case returns UnitValue.INSTANCE except 5 and 19, which return a
 * measure result.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import cn.sytevan.sytevan.MainActivity;

/**
 * Holds several lambda bodies in one class; the variant byte selects which body runs.
 */
public final class ContentLambda implements PairCallback {
    /**
     * Selects the case in invoke; any value outside 0 to 28 runs the default case.
     */
    public final byte variant;
    /**
     * Captured objects whose types depend on variant, for example AppColors and LabelItem for
     * variant 1, or a Counter and a MutableValue for the default case.
     */
    public final Object first;
    public final Object second;

    /**
     * Fixed to variant 1, the label-text case. The parameter names are the reverse of the fields,
     * so the LabelItem lands in second and the AppColors in first, which matches the casts in case
     * 1.
     */
    public ContentLambda(LabelItem second, AppColors first) {
        variant = 1;
        this.second = second;
        this.first = first;
    }

    /**
     * Casts p1 and p2 per case. A variant whose captured objects or arguments have other types
     * fails with ClassCastException at the first cast.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        byte kind = this.variant;
        // Value that rememberedValue returns when a slot has nothing stored yet. Cases 14, 18 and
        // 21 compare against it to decide when to build and store a value.
        EmptyMarker empty = ComposerDefaults.EMPTY;
        UnitValue unit = UnitValue.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    AppColors colors = (AppColors) first;
                    CardContent content = (CardContent) second;
                    UiComposer composer = (UiComposer) p1;
                    int changed = (Integer) p2;
                    // Trace: changed = 2 passes (0, false) to shouldExecute, and changed = 3
                    // passes (1, true). From these the composer decides whether to run the body or
                    // skip the group.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        EmptyModifier modifier = Modifiers.EMPTY;
                        IndexRange defaultRange = CardColorDefaults.DEFAULT_RANGE;
                        long containerColor = colors.containerColor;
                        long accentColor = colors.accentColor;
                        LocalKey colorLocal = ContentColorLocals.LOCAL;
                        // Both this read and the inline read below fetch ContentColorLocals.LOCAL.
                        // Two of the colors handed to CardColorDefaults.colors are therefore the
                        // current content color, one is the container color, and the rest are the
                        // accent color.
                        long localColor = ((ColorHolder) composer.readLocal(colorLocal)).value;
                        long accent = colors.accentColor;
                        // The card uses the empty modifier, and null or false for each optional
                        // argument.
                        ItemComponents.renderCard(content, modifier, null,
                                CardColorDefaults.colors(containerColor, ((ColorHolder) composer.readLocal(colorLocal)).value,
                                        accent, localColor, accentColor, accent, accent, composer, 31815166),
                                null, null, false, null, composer, 1794096);
                    } else {
                        // Skipping leaves what this group emitted on an earlier pass in place.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    LabelItem item = (LabelItem) second;
                    AppColors colors = (AppColors) first;
                    UiComposer composer = (UiComposer) p1;
                    int changed = (Integer) p2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        String label = item.label;
                        // The padding values 12, 6, 20 and 6 are passed in paddingEach's parameter
                        // order.
                        UiModifier modifier = ModifierPadding.paddingEach(Modifiers.EMPTY, 12.0F, 6.0F, 20.0F, 6.0F);
                        long textColor = colors.textColor;
                        // Starts from the body style of the current TypographySet. It is copied
                        // with font size 16 sp, line height 22 sp and FontWeights.emphasis, and
                        // the rest of the style is kept as read.
                        TextStyleSpec style = ((TypographySet) composer.readLocal(TypographyLocals.LOCAL)).bodyStyle;
                        long fontSize = UnitHelpers.sp(16);
                        long lineHeight = UnitHelpers.sp(22);
                        TextComponents.text(label, modifier, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                TextStyleSpec.copy(style, 0L, fontSize, FontWeights.emphasis, null, 0L, lineHeight,
                                        null, 0, 16646137),
                                composer, 0, 0, 131064);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    Context context = (Context) first;
                    InfoRow row = (InfoRow) second;
                    UiComposer composer = (UiComposer) p1;
                    int changed = (Integer) p2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        UiModifier modifier = ModifierPadding.paddingSymmetric(Modifiers.EMPTY, 8.0F, 6.0F);
                        VerticalAlignment alignment = Alignments.CENTER_VERTICAL;
                        // The row measure policy places children from the start and centers them
                        // vertically.
                        RowPolicy policy = RowPolicies.rowPolicy(Arrangements.START, alignment, composer, 48);
                        // The compound key hash and the local map are captured here and stored on
                        // the node below.
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalMap locals = composer.localMap();
                        UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);
                        composer.startNode();
                        // While inserting, a fresh UiNode is created. On later passes the existing
                        // node at this position is reused, and only its properties are set again.
                        if (composer.inserting) {
                            composer.createNode(UiNode.CONSTRUCTOR);
                        } else {
                            composer.useNode();
                        }
                        // Properties are set in a fixed order: measure policy, local map and hash,
                        // then finishNodeSetup, and the materialized modifier last.
                        ComposeHelpers.setNodeProperty(SharedInstances.SET_MEASURE_POLICY, composer, policy);
                        ComposeHelpers.setNodeProperty(SharedInstances.SET_LOCAL_MAP, composer, locals);
                        Integer hash = hashCode;
                        ComposeHelpers.setNodeProperty(SharedInstances.SET_COMPOSITE_HASH, composer, hash);
                        ComposeHelpers.finishNodeSetup(composer);
                        ComposeHelpers.setNodeProperty(SharedInstances.SET_MODIFIER, composer, materialized);
                        // Three cells follow, each with the same WeightModifier(1.0F, true). Their
                        // text is formatted with the given context from the row's first, second
                        // and third values.
                        String firstText = Formatters.formatFirst(context, row.firstValue);
                        CellComponents.cell(0, composer, new WeightModifier(1.0F, true), firstText);
                        String secondText = Formatters.formatSecond(context, row.secondValue);
                        CellComponents.cell(0, composer, new WeightModifier(1.0F, true), secondText);
                        String thirdText = Formatters.formatThird(context, row.thirdValue);
                        CellComponents.cell(0, composer, new WeightModifier(1.0F, true), thirdText);
                        // Closes the node opened by startNode, after all three cells have been
                        // emitted.
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    EntryFilter filter = (EntryFilter) first;
                    EntryAdapter adapter = (EntryAdapter) second;
                    int position = (Integer) p1;
                    Entry entry = (Entry) p2;
                    // An entry whose key is already in filter.seen is dropped, with nothing
                    // inserted or emitted. Otherwise it is inserted at position and exactly one
                    // change signal is emitted.
                    if (!filter.seen.contains(entry.key)) {
                        adapter.insert(position, entry);
                        adapter.changes.emit(unit);
                    }
                    return unit;
                }
            case 4:
                {
                    UiModifier modifier = (UiModifier) first;
                    PairCallback content = (PairCallback) second;
                    UiComposer composer = (UiComposer) p1;
                    // p2 is not read, and the change flags are recomputed from 1 instead of being
                    // taken from the caller.
                    ContainerComponents.container(modifier, content, composer, ComposeHelpers.updateChangedFlags(1));
                    return unit;
                }
            case 5:
                {
                    MeasurePolicyImpl policy = (MeasurePolicyImpl) first;
                    TrackedLambda content = (TrackedLambda) second;
                    SubcomposeScope scope = (SubcomposeScope) p1;
                    ConstraintsValue constraints = (ConstraintsValue) p2;
                    // Pairs this subcompose scope with the incoming constraints value, so the
                    // content called in case 6 receives both.
                    ConstraintsScope constraintsScope = new ConstraintsScope(scope, constraints.value);
                    // The variant-6 instance is wrapped in a TrackedLambda and subcomposed under
                    // the unit slot id. The children it produces are what policy.measure measures
                    // against constraints.value.
                    ContentLambda lambda = new ContentLambda(content, constraintsScope, (byte) 6);
                    return policy.measure(scope, scope.subcompose(new TrackedLambda(-431986394, true, lambda), unit),
                            constraints.value);
                }
            case 6:
                {
                    TrackedLambda content = (TrackedLambda) first;
                    ConstraintsScope constraintsScope = (ConstraintsScope) second;
                    UiComposer composer = (UiComposer) p1;
                    int changed = (Integer) p2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // content receives the scope built in case 5, with change flags of 0.
                        content.call(constraintsScope, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    TripleCallback callback = (TripleCallback) first;
                    CallbackContext context = (CallbackContext) second;
                    GestureInput input = (GestureInput) p1;
                    GestureTarget target = (GestureTarget) p2;
                    // Adds context.state as the third argument. The callback's result is dropped
                    // and unit is returned.
                    callback.invoke(input, target, context.state);
                    return unit;
                }
            case 8:
                {
                    SectionRenderer renderer = (SectionRenderer) first;
                    SectionModel model = (SectionModel) second;
                    UiComposer composer = (UiComposer) p1;
                    // Cases 8 to 13 only forward their captured pair to a renderer, with change
                    // flags recomputed from 1. p2 is ignored.
                    renderer.render(model, composer, ComposeHelpers.updateChangedFlags(1));
                    return unit;
                }
            case 9:
                {
                    Placement placement = (Placement) first;
                    LazyScope scope = (LazyScope) second;
                    UiComposer composer = (UiComposer) p1;
                    ItemComponents.renderBlock(placement, scope, composer, ComposeHelpers.updateChangedFlags(1));
                    return unit;
                }
            case 10:
                {
                    IconRenderer renderer = (IconRenderer) first;
                    IconSpec icon = (IconSpec) second;
                    UiComposer composer = (UiComposer) p1;
                    renderer.render(icon, composer, ComposeHelpers.updateChangedFlags(1));
                    return unit;
                }
            case 11:
                {
                    ColumnRenderer renderer = (ColumnRenderer) first;
                    PaddingSpec padding = (PaddingSpec) second;
                    UiComposer composer = (UiComposer) p1;
                    renderer.render(padding, composer, ComposeHelpers.updateChangedFlags(1));
                    return unit;
                }
            case 12:
                {
                    RowRenderer renderer = (RowRenderer) first;
                    PaddingSpec padding = (PaddingSpec) second;
                    UiComposer composer = (UiComposer) p1;
                    renderer.render(padding, composer, ComposeHelpers.updateChangedFlags(1));
                    return unit;
                }
            case 13:
                {
                    ShapeRenderer renderer = (ShapeRenderer) first;
                    ShapeSpec shape = (ShapeSpec) second;
                    UiComposer composer = (UiComposer) p1;
                    renderer.render(shape, composer, ComposeHelpers.updateChangedFlags(1));
                    return unit;
                }
            case 14:
                {
                    MenuState menuState = (MenuState) first;
                    MenuAnchor anchor = (MenuAnchor) second;
                    UiComposer composer = (UiComposer) p1;
                    int changed = (Integer) p2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // changedInstance is stored in a local before rememberedValue is read.
                        // Both composer calls therefore happen on every pass instead of being cut
                        // short by the || below.
                        boolean menuChanged = composer.changedInstance(menuState);
                        Object remembered = composer.rememberedValue();
                        if (menuChanged || remembered == empty) {
                            // The derived state reads menuState's data through a member reference.
                            // It is rebuilt only when menuState is a different instance or no
                            // value has been stored yet.
                            remembered = StateFactory.derived(new MemberReference(0, menuState, MenuState.class, "data",
                                    "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0,
                                    (byte) 3));
                            composer.updateRememberedValue(remembered);
                        }
                        // getValue reads the derived state's current value on each pass, so the
                        // menu gets the latest data without the state object being rebuilt.
                        ContextMenuRenderer.render(anchor, (ContextMenuData) ((ObservedState) remembered).getValue(),
                                composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 15:
                {
                    MenuAnchor anchor = (MenuAnchor) first;
                    ContextMenuData data = (ContextMenuData) second;
                    UiComposer composer = (UiComposer) p1;
                    ContextMenuRenderer.render(anchor, data, composer, ComposeHelpers.updateChangedFlags(1));
                    return unit;
                }
            case 16:
                {
                    RememberTracker tracker = (RememberTracker) first;
                    SlotEditor slots = (SlotEditor) second;
                    int slotIndex = (Integer) p1;
                    // The checks run in order, so an object that matches more than one type takes
                    // only the first branch. A ReleasableNode is queued on tracker.releasing
                    // without its slot being cleared, and a RetainedObserver is left untouched.
                    if (p2 instanceof ReleasableNode) {
                        ReleasableNode node = (ReleasableNode) p2;
                        ((NodeList) tracker.releasing).add(node);
                    } else if (!(p2 instanceof RetainedObserver)) {
                        // ObserverHolder and RecomposeHandle values are first cleared from the
                        // slot at slotIndex and are then forgotten or released. Any other value is
                        // ignored.
                        if (p2 instanceof ObserverHolder) {
                            ComposerUtils.clearSlot(slots, slotIndex, p2);
                            tracker.forget((ObserverHolder) p2);
                        } else if (p2 instanceof RecomposeHandle) {
                            ComposerUtils.clearSlot(slots, slotIndex, p2);
                            ((RecomposeHandle) p2).release();
                        }
                    }
                    return unit;
                }
            case 17:
                {
                    ReusableHost host = (ReusableHost) first;
                    PairCallback content = (PairCallback) second;
                    UiComposer composer = (UiComposer) p1;
                    int changed = (Integer) p2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // The active flag also keys the reusable group, and changedValue records
                        // whether it differs from the value stored on the last pass.
                        Boolean value = (Boolean) host.active.getValue();
                        boolean active = value;
                        composer.startReusableGroup(value);
                        boolean activeChanged = composer.changedValue(active);
                        // When active, the content runs normally. When inactive, nothing is
                        // emitted, and on an existing composition the group is either skipped or,
                        // if the flag has just turned false, deactivated.
                        if (active) {
                            content.invoke(composer, 0);
                        } else {
                            // Deactivation requires that this group has emitted no nodes yet;
                            // otherwise RuntimeErrors.fail is called with this message.
                            if (composer.groupNodeCount != 0) {
                                RuntimeErrors.fail("No nodes can be emitted before calling deactivateToEndGroup");
                            }
                            if (!composer.inserting) {
                                if (!activeChanged) {
                                    // The flag was already false on the last pass, so the
                                    // deactivated group is skipped as it is.
                                    composer.skipGroup();
                                } else {
                                    SlotCursor reader = composer.reader;
                                    int group = reader.currentGroup;
                                    int end = reader.currentEnd;
                                    ChangeWriter writer = composer.changeWriter;
                                    // Records a deactivate operation for the current group,
                                    // removes the invalidations that fall between group and end,
                                    // and then moves the reader past the group.
                                    writer.pushPending(false);
                                    writer.changeList.operations.push(ChangeOperations.DEACTIVATE);
                                    ComposerUtils.removeInvalidations(composer.invalidations, group, end);
                                    composer.reader.skipToGroupEnd();
                                }
                            }
                        }
                        // Once the reader's parent is the group being reused, reuse mode ends and
                        // reusingGroup is reset to -1.
                        if (composer.reusing && composer.reader.parent == composer.reusingGroup) {
                            composer.reusingGroup = -1;
                            composer.reusing = false;
                        }
                        composer.end(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 18:
                {
                    LazyItemFactory factory = (LazyItemFactory) first;
                    ItemSlot slot = (ItemSlot) second;
                    UiComposer composer = (UiComposer) p1;
                    int changed = (Integer) p2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // The provider is fetched on every pass, so the item count and keys
                        // reflect the current list.
                        ItemProvider provider = (ItemProvider) factory.itemProvider.get();
                        int index = slot.index;
                        Object key = slot.key;
                        // the key moved: look its index up again
                        if (index >= provider.itemCount() || !provider.keyAt(index).equals(key)) {
                            // Example: slot.index is 5 but the provider now has 4 items, so
                            // indexOf(key) runs. If the key is now at 2, slot.index becomes 2 and
                            // item 2 renders. If indexOf returns -1, slot.index stays 5 and no
                            // item renders.
                            index = provider.indexOf(key);
                            if (index != -1) {
                                slot.index = index;
                            }
                        }
                        // Both branches open and close a replace group, each with its own key, so
                        // the group structure stays balanced whether or not the item still exists.
                        if (index != -1) {
                            composer.startReplaceGroup(-1664741271);
                            LazyItems.renderItem(provider, factory.stateHolder, index, slot.key, composer, 0);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-1664505826);
                            composer.end(false);
                        }
                        // composer.changed(slot) runs before rememberedValue, so both reads happen
                        // on every pass. A new EffectLambda is stored when the slot differs or
                        // nothing is stored yet.
                        boolean slotChanged = composer.changed(slot);
                        Object remembered = composer.rememberedValue();
                        if (slotChanged || remembered == empty) {
                            remembered = new EffectLambda(slot, (byte) 7);
                            composer.updateRememberedValue(remembered);
                        }
                        // The effect is keyed on the slot's key, which is read before any lookup,
                        // and the remembered EffectLambda is its body.
                        Effects.disposable(key, (ActionCallback) remembered, composer);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 19:
                {
                    LazyItemFactory factory = (LazyItemFactory) first;
                    LayoutMeasurer measurer = (LayoutMeasurer) second;
                    SubcomposeScope scope = (SubcomposeScope) p1;
                    ConstraintsValue constraints = (ConstraintsValue) p2;
                    // The measurer sees the item factory and the subcompose scope through one
                    // LayoutItemScope, and its result is returned unchanged.
                    return measurer.measure(new LayoutItemScope(factory, scope), constraints.value);
                }
            case 20:
                {
                    TrackedLambda content = (TrackedLambda) first;
                    ItemScope itemScope = (ItemScope) second;
                    UiComposer composer = (UiComposer) p1;
                    int changed = (Integer) p2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        content.call(itemScope, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 21:
                {
                    MainActivity activity = (MainActivity) first;
                    RouteSpec route = (RouteSpec) second;
                    UiComposer composer = (UiComposer) p1;
                    int changed = (Integer) p2;
                    int stability = MainActivity.stability;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        boolean darkTheme = ThemeUtils.isDarkTheme(composer);
                        // Three values are remembered in this order: the route state, the
                        // initializer for the saveable value, and the city-picker flag. Each is
                        // built only when its slot holds the empty marker, so a later change to
                        // route does not replace the stored route state.
                        Object routeState = composer.rememberedValue();
                        if (routeState == empty) {
                            routeState = StateFactories.mutableOf(route);
                            composer.updateRememberedValue(routeState);
                        }
                        MutableValue routeValue = (MutableValue) routeState;
                        Object[] inputs = new Object[0];
                        Object initializer = composer.rememberedValue();
                        if (initializer == empty) {
                            initializer = new InitialValueLambda((byte) 5);
                            composer.updateRememberedValue(initializer);
                        }
                        // rememberSaveable is called with an empty inputs array and the remembered
                        // InitialValueLambda.
                        MutableValue savedValue = (MutableValue) UnitHelpers.rememberSaveable(inputs,
                                (ActionHandler) initializer, composer, 48);
                        Object cityState = composer.rememberedValue();
                        if (cityState == empty) {
                            // The picker starts shown when the app_initial_city preference is
                            // false or absent, and hidden when it is true. The preference is read
                            // only when the slot is still empty.
                            cityState = StateFactories.mutableOf(
                                    !AppPreferences.of(activity).getBoolean("app_initial_city", false));
                            composer.updateRememberedValue(cityState);
                        }
                        MutableValue showCityPicker = (MutableValue) cityState;
                        // applyTheme runs before AppTheme.render, and both receive the dark-theme
                        // flag read at the top of this pass.
                        activity.applyTheme(0, composer, darkTheme);
                        // AppContent captures the route state, the saveable value, the picker
                        // flag, the activity and the dark flag. It is passed through
                        // LambdaFactories.remember under its own key.
                        AppTheme.render(48, LambdaFactories.remember(1358748851,
                                new AppContent(routeValue, savedValue, activity, darkTheme, showCityPicker), composer),
                                composer, darkTheme);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 22:
                {
                    EntryState entryState = (EntryState) first;
                    EntryStyle style = (EntryStyle) second;
                    UiComposer composer = (UiComposer) p1;
                    // Cases 22 to 28, apart from 27, forward their pair to a single renderer. Case
                    // 25 recomputes the flags from 9 instead of 1.
                    ComposerUtils.renderEntry(entryState, style, composer, ComposeHelpers.updateChangedFlags(1));
                    return unit;
                }
            case 23:
                {
                    ActionHandler action = (ActionHandler) first;
                    UiModifier modifier = (UiModifier) second;
                    UiComposer composer = (UiComposer) p1;
                    ComposerUtils.renderAction(action, modifier, composer, ComposeHelpers.updateChangedFlags(1));
                    return unit;
                }
            case 24:
                {
                    Bitmap bitmap = (Bitmap) first;
                    UiModifier modifier = (UiModifier) second;
                    UiComposer composer = (UiComposer) p1;
                    ImageComponents.bitmapImage(bitmap, modifier, composer, ComposeHelpers.updateChangedFlags(1));
                    return unit;
                }
            case 25:
                {
                    BannerSpec banner = (BannerSpec) first;
                    ActionHandler action = (ActionHandler) second;
                    UiComposer composer = (UiComposer) p1;
                    CommonHelpers.renderBanner(banner, action, composer, ComposeHelpers.updateChangedFlags(9));
                    return unit;
                }
            case 26:
                {
                    String text = (String) first;
                    TextStyleSpec style = (TextStyleSpec) second;
                    UiComposer composer = (UiComposer) p1;
                    TextRenderers.styledText(text, style, composer, ComposeHelpers.updateChangedFlags(1));
                    return unit;
                }
            case 27:
                {
                    LayoutCoordinator coordinator = (LayoutCoordinator) first;
                    DrawBlock block = (DrawBlock) second;
                    CanvasRef canvas = (CanvasRef) p1;
                    GraphicsLayerRef layer = (GraphicsLayerRef) p2;
                    UiNode node = coordinator.layoutNode;
                    // For a detached node, drawSkipped is set to true, and the canvas and layer
                    // fields keep their previous values.
                    if (node.isAttached()) {
                        // Canvas and layer are stored on the coordinator before block runs. block
                        // then runs under observeReads, which watches the state reads it makes,
                        // with ON_LAYER_COMMIT as the callback for this coordinator.
                        coordinator.drawCanvas = canvas;
                        coordinator.drawLayer = layer;
                        NodeSnapshotObserver snapshotObserver = Owners.require(node).getSnapshotObserver();
                        NodeCallback onCommit = LayoutCoordinator.ON_LAYER_COMMIT;
                        snapshotObserver.observer.observeReads(coordinator, onCommit, block);
                        coordinator.drawSkipped = false;
                    } else {
                        coordinator.drawSkipped = true;
                    }
                    return unit;
                }
            case 28:
                {
                    ActionHandler firstAction = (ActionHandler) first;
                    ActionHandler secondAction = (ActionHandler) second;
                    UiComposer composer = (UiComposer) p1;
                    ImageComponents.actionPair(firstAction, secondAction, composer, ComposeHelpers.updateChangedFlags(1));
                    return unit;
                }
            default:
                {
                    // Reached by any variant outside 0 to 28. p2 is multiplied by 60 and p1 by
                    // 3600, and the sum is stored. Example: p1 = 2 and p2 = 30 give 30 * 60 + 2 *
                    // 3600 = 9000, and visible is then set to false. Very large inputs wrap in int
                    // arithmetic.
                    Counter seconds = (Counter) first;
                    MutableValue visible = (MutableValue) second;
                    int hours = (Integer) p1;
                    seconds.set(((Integer) p2).intValue() * 60 + hours * 3600);
                    visible.setValue(Boolean.FALSE);
                    return unit;
                }
        }
    }

    /**
     * Stores the pair in the given order; case 5 builds its variant-6 instance through this
     * constructor.
     */
    public ContentLambda(Object first, Object second, byte variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    /**
     * flags is accepted but not stored, so this builds the same state as the three-argument
     * constructor.
     */
    public ContentLambda(Object first, Object second, int flags, byte variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }
}
