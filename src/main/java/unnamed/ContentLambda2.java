/*
 * Packs many small bodies into one two-argument function type. The constructor stores a kind byte
 * and three objects, and invoke switches on kind and casts those objects to the types that body
 * expects. Most kinds read a Composer and an Integer flags value from the two call arguments. They
 * either emit layout nodes directly or forward the stored objects to another composable. Kind 17
 * reads a list entry and a packed size instead, and kind 20 reads two floats. Every branch returns
 * Unit.INSTANCE, any kind outside 0 to 23 runs the default host body, and mismatched objects make
 * invoke fail with ClassCastException.
 */
package unnamed;

import android.content.Context;

import com.jalvovia.sytevan.R;

import java.util.ArrayList;
import java.util.List;

// One class for several composable lambda bodies; kind selects the body run by invoke.
public final class ContentLambda2 implements SuspendFunction2 {
    /**
     * A value from 0 to 23 picks the matching case in invoke; every other byte value runs the
     * default branch, which expects a host controller, host content and composable content in the
     * three slots.
     */
    public final byte kind;
    /**
     * The three slots hold different types per kind. In kind 0, for example, firstArg is the
     * select callback, secondArg the Context and thirdArg the selected option, and invoke casts
     * them without any check.
     */
    public final Object secondArg;
    public final Object firstArg;
    public final Object thirdArg;

    /**
     * Fixes kind 15, which forwards to the option selector; the trailing int is ignored and only
     * keeps this signature apart from the other overloads.
     */
    public ContentLambda2(DisplayOption thirdArg, ValueCallback firstArg, Callback secondArg, int unused) {
        this.kind = 15;
        this.thirdArg = thirdArg;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Fixes kind 1, the input row with a leading icon, an input field and a clear button.
     */
    public ContentLambda2(ColorPalette secondArg, InputState thirdArg, ValueCallback firstArg) {
        this.kind = 1;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.firstArg = firstArg;
    }

    /**
     * Takes kind from the caller; the boolean is ignored and only separates this overload from
     * others with the same object parameters.
     */
    public ContentLambda2(byte kind, Object secondArg, Object firstArg, Object thirdArg, boolean unused) {
        this.kind = kind;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Fixes kind 23, where the provider in secondArg passes the values array in thirdArg to the
     * content callback in firstArg.
     */
    public ContentLambda2(StateProvider secondArg, Object[] thirdArg, ValueCallback firstArg, int unused) {
        this.kind = 23;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.firstArg = firstArg;
    }

    /**
     * Arguments arrive as second, first, third here, unlike the two overloads below, so the same
     * call order on different overloads puts objects into different slots.
     */
    public ContentLambda2(Object secondArg, ValueCallback firstArg, Object thirdArg, int unused, byte kind) {
        this.kind = kind;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
    }

    public ContentLambda2(Object firstArg, Object secondArg, Object thirdArg, byte kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Same slot order as the previous overload; the int is ignored and only gives a distinct
     * signature.
     */
    public ContentLambda2(Object firstArg, Object secondArg, Object thirdArg, int unused, byte kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte kind = this.kind;
        // Passed to createNode whenever the composer is inserting, so every node emitted in this
        // method is built by the same factory.
        ComposeEffect nodeFactory = EffectKeys.nodeFactory;
        // Each remember block below compares rememberedValue with this marker to detect that
        // nothing has been stored in its slot yet.
        EmptyMarker empty = ComposeLocals.emptyMarker;
        boolean defaultFalse = false;
        Unit unit = Unit.INSTANCE;
        Object third = this.thirdArg;
        Object second = this.secondArg;
        Object first = this.firstArg;
        switch (kind) {
            case 0:
                {
                    NodeSetter setModifier = NodeSetters.setModifier;
                    KeyHashSetter setKeyHash = NodeSetters.setKeyHash;
                    NodeSetter setLocals = NodeSetters.setLocals;
                    NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                    ValueCallback onSelect = (ValueCallback) first;
                    Context context = (Context) second;
                    DisplayOption selected = (DisplayOption) third;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    // The second argument is false only when the low two bits of the flags equal
                    // 2; flags 2 gives false, flags 3 gives true. When shouldExecute returns false
                    // the body is skipped through skipToGroupEnd.
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        // Reads the font scale from the density local; a scale of exactly 1.0 does
                        // not enable scrolling, only values above it do.
                        float fontScale = ((DensityInfo) composer.consume(UiLocals.localDensity)).getFontScale();
                        Modifier columnModifier = EmptyModifier.INSTANCE;
                        // Large font scales make the option column scrollable.
                        if (fontScale > 1.0F) {
                            // Each branch opens a replace group under its own key, so switching
                            // between scrolling and not scrolling swaps the group instead of
                            // reusing its slots; the end call after the if closes whichever group
                            // was opened.
                            composer.startReplaceGroup(1573487234);
                            columnModifier = ScrollHelpers.verticalScroll(columnModifier,
                                    ScrollHelpers.rememberScrollState(composer), false, 14);
                        } else {
                            composer.startReplaceGroup(1573488581);
                        }
                        composer.end(false);
                        ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start,
                                composer, 0);
                        // The compound key hash is folded from long to int and later written to
                        // the node through the key hash setter.
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalMap locals = composer.getCurrentLocals();
                        Modifier materialized = Screens.materialize(composer, columnModifier);
                        UiNode.Companion.getClass();
                        // A new node is created only while inserting; on recomposition the
                        // existing node is reused and the four setters that follow update its
                        // policy, locals, key hash and modifier.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
                        NodeUpdater.set(setLocals, composer, locals);
                        NodeHelpers.updateKeyHash(hashCode, composer, setKeyHash, composer);
                        NodeUpdater.set(setModifier, composer, materialized);
                        // Wraps the loop over all option entries in one replace group, which is
                        // closed right after the loop.
                        composer.startReplaceGroup(1362914222);
                        DisplayOption.Companion.getClass();
                        for (DisplayOption option : (Iterable<DisplayOption>) DisplayOption.entries) {
                            FillModifier fillMaxWidth = Sizing.fillMaxWidth;
                            // Uses | rather than || so both checks run on every pass, even when
                            // the first already reports a change.
                            boolean changed = composer.changed(onSelect) | composer.changedInt(option.ordinal());
                            Object onClick = composer.rememberedValue();
                            // The click callback is rebuilt when the select callback or the
                            // option's ordinal changed, or on first composition; otherwise the
                            // remembered instance is reused.
                            if (changed || onClick == empty) {
                                onClick = new ClickLambda(onSelect, option, (byte) 3);
                                composer.updateRememberedValue(onClick);
                            }
                            // Each option becomes a full-width clickable row, with padding values
                            // 0 and 12 around it.
                            Modifier rowModifier = LayoutHelpers.paddingSymmetricDefault(
                                    UiElements.clickable(fillMaxWidth, false, null, null, (Callback) onClick, 15),
                                    0.0F, 12.0F, 1);
                            VerticalAlignment centerVertically = Alignments.centerVertically;
                            RowPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.start, centerVertically,
                                    composer, 48);
                            int rowHashCode = Long.hashCode(composer.compoundKeyHash);
                            LocalMap rowLocals = composer.getCurrentLocals();
                            Modifier rowMaterialized = Screens.materialize(composer, rowModifier);
                            UiNode.Companion.getClass();
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                            NodeUpdater.set(setLocals, composer, rowLocals);
                            NodeHelpers.updateKeyHash(rowHashCode, composer, setKeyHash, composer);
                            NodeUpdater.set(setModifier, composer, rowMaterialized);
                            // The label gets weight 1 so it takes the free width and pushes the
                            // check icon to the far end; its style is the body style of the
                            // current text styles.
                            TextViews.text(Labels.optionLabel(option, context), new WeightModifier(1.0F, true), 0L,
                                    0L, null, 0L, null, 0L, 0, false, 0, 0,
                                    ((TextStyles) composer.consume(TextStyleLocals.localTextStyles)).bodyStyle,
                                    composer, 0, 0, 131068);
                            // The selected option gets a check icon.
                            if (option == selected) {
                                composer.startReplaceGroup(181407299);
                                IconViews.icon(CheckIcons.check(), null, null,
                                        ((ColorPalette) composer.consume(ThemeLocals.localColors)).accentColor,
                                        composer, 48, 4);
                                composer.end(false);
                            } else {
                                // Unselected rows still open and close a group, under a different
                                // key, so flipping the selection replaces only this part of the
                                // row.
                                composer.startReplaceGroup(181684067);
                                composer.end(false);
                            }
                            // Closes this option's row node; the two ends after the loop close the
                            // option group and then the column node.
                            composer.end(true);
                        }
                        composer.end(false);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    // Colors supply the icon tint, inputState feeds both the field and the clear
                    // button, and onChange goes only to the clear button.
                    ColorPalette colors = (ColorPalette) second;
                    InputState inputState = (InputState) third;
                    ValueCallback onChange = (ValueCallback) first;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : defaultFalse)) {
                        Modifier rowModifier = LayoutHelpers.padding(Sizing.fillMaxWidth, 16.0F, 8.0F, 10.0F, 8.0F);
                        VerticalAlignment centerVertically = Alignments.centerVertically;
                        RowPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.start, centerVertically, composer,
                                48);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalMap locals = composer.getCurrentLocals();
                        Modifier materialized = Screens.materialize(composer, rowModifier);
                        UiNode.Companion.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, rowPolicy);
                        NodeUpdater.set(NodeSetters.setLocals, composer, locals);
                        // Unlike kind 0, the key hash is set directly as a boxed Integer and
                        // markKeyHash is then called on the composer.
                        Integer integer = hashCode;
                        NodeUpdater.set(NodeSetters.setKeyHash, composer, integer);
                        NodeUpdater.markKeyHash(composer);
                        NodeUpdater.set(NodeSetters.setModifier, composer, materialized);
                        IconViews.icon(UiElements.leadingIcon(), null,
                                Sizing.size(LayoutHelpers.paddingDefault(EmptyModifier.INSTANCE, 0.0F, 0.0F, 12.0F,
                                        0.0F, 11), 20.0F),
                                colors.iconColor, composer, 432, 0);
                        // Weight 1 lets the field take the width left between the leading icon and
                        // the clear button.
                        InputControls.inputField(inputState, new WeightModifier(1.0F, true), false, composer, 0, 4);
                        InputControls.clearButton(inputState, onChange, 0.0F, false, composer, 0, 12);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    Context context = (Context) second;
                    ItemData item = (ItemData) first;
                    ColorPalette colors = (ColorPalette) third;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        Modifier flowModifier = LayoutHelpers.paddingSymmetric(Sizing.fillMaxWidth, 8.0F, 6.0F);
                        HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
                        // Lays items out in a flow row with spacing 12 between items in a line,
                        // centered horizontally, and spacing 4 between lines; the item content is
                        // a composable lambda remembered under a fixed key that captures context,
                        // item and colors.
                        LayoutHelpers.flowRow(flowModifier,
                                new SpacedArrangement(12.0F, true, new AlignmentLambda(centerHorizontally, (byte) 1)),
                                new SpacedArrangement(4.0F, true, new ArrangementLambda((byte) 0)), null, 0, 0,
                                ComposableLambdas.remember(-153697920,
                                        new ItemContentLambda(context, item, colors, (byte) 5), composer),
                                composer, 1573302, 56);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    LifecycleOwner owner = (LifecycleOwner) second;
                    ValueCallback onEvent = (ValueCallback) first;
                    Callback onDispose = (Callback) third;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    LifecycleEffects.observe(owner, onEvent, onDispose, composer, NodeUpdater.updateChangedFlags(1));
                    return unit;
                }
            case 4:
                {
                    Callback onDismiss = (Callback) first;
                    DialogOptions options = (DialogOptions) second;
                    ComposableContent content = (ComposableContent) third;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    // Passes 385 to updateChangedFlags instead of 1, as kinds 8 and 10 also do.
                    Dialogs.dialog(onDismiss, options, content, composer, NodeUpdater.updateChangedFlags(385));
                    return unit;
                }
            case 5:
                {
                    Modifier modifier = (Modifier) first;
                    LayoutState layoutState = (LayoutState) second;
                    ComposableContent content = (ComposableContent) third;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        // The placement callback is remembered with no change check, so it keeps
                        // the layoutState seen on first composition even if a later call passes a
                        // different one.
                        Object onPlaced = composer.rememberedValue();
                        if (onPlaced == empty) {
                            onPlaced = new PlacementLambda(layoutState, (byte) 0);
                            composer.updateRememberedValue(onPlaced);
                        }
                        Modifier boxModifier = UiHelpers.onPlaced(modifier, (ValueCallback) onPlaced);
                        // Box layout aligned to the top start; the content is emitted inside the
                        // node only after all four setters have run.
                        BoxPolicy boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, true);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalMap locals = composer.getCurrentLocals();
                        Modifier materialized = Screens.materialize(composer, boxModifier);
                        UiNode.Companion.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, boxPolicy);
                        NodeUpdater.set(NodeSetters.setLocals, composer, locals);
                        Integer integer = hashCode;
                        NodeUpdater.set(NodeSetters.setKeyHash, composer, integer);
                        NodeUpdater.markKeyHash(composer);
                        NodeUpdater.set(NodeSetters.setModifier, composer, materialized);
                        NodeHelpers.emitContent(0, content, composer, true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    List list = (List) first;
                    Navigator navigator = (Navigator) second;
                    MenuState menuState = (MenuState) third;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        // A new navigation callback is made only when the navigator instance
                        // changed or nothing is remembered yet.
                        boolean changed = composer.changedInstance(navigator);
                        Object onClick = composer.rememberedValue();
                        if (changed || onClick == empty) {
                            onClick = new NavigationLambda(navigator, (byte) 1);
                            composer.updateRememberedValue(onClick);
                        }
                        // The menu entry built here targets the MetroInfo screen type and uses the
                        // menu state's source.
                        MenuList.show(list, (Callback) onClick,
                                Menus.entry(menuState.source, ScreenType.MetroInfo, new MenuLambda(menuState, (byte) 2)),
                                composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    List list = (List) first;
                    Callback onClick = (Callback) second;
                    MenuEntry entry = (MenuEntry) third;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    MenuList.show(list, onClick, entry, composer, NodeUpdater.updateChangedFlags(1));
                    return unit;
                }
            case 8:
                {
                    PanelState panelState = (PanelState) first;
                    Callback firstAction = (Callback) second;
                    Callback secondAction = (Callback) third;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    ScrollHelpers.scrollPanel(panelState, firstAction, secondAction, composer,
                            NodeUpdater.updateChangedFlags(385));
                    return unit;
                }
            case 9:
                {
                    HostState hostState = (HostState) first;
                    HostConfig hostConfig = (HostConfig) second;
                    ComposableContent content = (ComposableContent) third;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    UiLocals.provide(hostState, hostConfig, content, composer, NodeUpdater.updateChangedFlags(1));
                    return unit;
                }
            case 10:
                {
                    Modifier modifier = (Modifier) first;
                    CardShape shape = (CardShape) second;
                    ComposableContent content = (ComposableContent) third;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    ComposableLambdas.card(modifier, shape, content, composer, NodeUpdater.updateChangedFlags(385));
                    return unit;
                }
            case 11:
                {
                    RowModel row = (RowModel) first;
                    String s = (String) second;
                    Callback onClick = (Callback) third;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    Rows.labeledRow(row, s, onClick, composer, NodeUpdater.updateChangedFlags(1));
                    return unit;
                }
            case 12:
                {
                    String s = (String) first;
                    ColorPalette colors = (ColorPalette) second;
                    Callback onClick = (Callback) third;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : defaultFalse)) {
                        // The button text is drawn in the palette's content color.
                        Buttons.textButton(s, colors.contentColor, onClick, null, false, composer, 0, 24);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 13:
                {
                    HeaderModel header = (HeaderModel) first;
                    HeaderStyle style = (HeaderStyle) second;
                    Callback onClick = (Callback) third;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    Menus.header(header, style, onClick, composer, NodeUpdater.updateChangedFlags(1));
                    return unit;
                }
            case 14:
                {
                    String s = (String) second;
                    ValueCallback onChange = (ValueCallback) first;
                    Callback onSearch = (Callback) third;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : defaultFalse)) {
                        // The hint text is resolved from a string resource through the composer on
                        // every run.
                        UiHelpers.searchField(s, onChange, StringResources.get(R.string.plan_search_hint, composer),
                                null, onSearch, false, false, 0.0F, true, null, composer, 100663296, 744);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 15:
                {
                    DisplayOption selected = (DisplayOption) third;
                    ValueCallback onSelect = (ValueCallback) first;
                    Callback onDismiss = (Callback) second;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    Screens.optionSelector(selected, onSelect, onDismiss, composer, NodeUpdater.updateChangedFlags(1));
                    return unit;
                }
            case 16:
                {
                    String s = (String) first;
                    String s1 = (String) second;
                    Callback onClick = (Callback) third;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    Screens.messagePanel(s, s1, onClick, composer, NodeUpdater.updateChangedFlags(1));
                    return unit;
                }
            case 17:
                {
                    ListModel model = (ListModel) first;
                    IntState groupHeight = (IntState) second;
                    IntState itemHeight = (IntState) third;
                    // Here the call arguments are a list entry and a packed size rather than a
                    // composer and flags.
                    ListEntry entry = (ListEntry) p1;
                    PackedSize size = (PackedSize) p2;
                    entry.getClass();
                    // Records the measured height of the selected group header or item.
                    if (entry instanceof GroupEntry) {
                        Integer value = (Integer) model.selectedGroup.getValue();
                        int groupId = ((GroupEntry) entry).group.id;
                        // A null selected group never matches, so nothing is stored in that case.
                        if (value != null && value.intValue() == groupId) {
                            // Keeps only the low 32 bits of the packed size as the height; a
                            // packed value of (300L << 32) | 48 stores 48.
                            groupHeight.setIntValue((int) (size.packed & 0xffffffffL));
                        }
                    } else if (entry instanceof ItemEntry) {
                        ItemData selectedItem = model.selectedItem();
                        ItemEntry itemEntry = (ItemEntry) entry;
                        // An item counts only when its key equals the selected item and its index
                        // equals the selected index, so the same key at another index is ignored.
                        if (Effects.areEqual(selectedItem, itemEntry.item.key())
                                && model.selectedIndex() == itemEntry.index) {
                            itemHeight.setIntValue((int) (size.packed & 0xffffffffL));
                        }
                    }
                    return unit;
                }
            case 18:
                {
                    List list = (List) second;
                    ValueCallback onSelect = (ValueCallback) first;
                    Callback onDismiss = (Callback) third;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    UiElements.listSelector(list, onSelect, onDismiss, composer, NodeUpdater.updateChangedFlags(1));
                    return unit;
                }
            case 19:
                {
                    ItemData item = (ItemData) first;
                    ItemStyle style = (ItemStyle) second;
                    Modifier modifier = (Modifier) third;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    UiHelpers.itemRow(item, style, modifier, composer, NodeUpdater.updateChangedFlags(1));
                    return unit;
                }
            case 20:
                {
                    ScrollTracker tracker = (ScrollTracker) first;
                    ScrollLogic logic = (ScrollLogic) second;
                    ScrollNode node = (ScrollNode) third;
                    // Only the first float is used; the second is just unboxed as a null check.
                    float floatValue = (Float) p1;
                    ((Float) p2).getClass();
                    // Scrolls by the difference to the last value and keeps what was consumed.
                    long offset = logic.toOffset(logic.reverseIfNeeded(floatValue - tracker.lastValue));
                    ScrollLogic nodeLogic = node.logic;
                    // reverseIfNeeded is applied on the way in and again on the way out, so
                    // consumed is in the same direction as the incoming value.
                    float consumed = logic.reverseIfNeeded(
                            logic.toFloat(nodeLogic.dispatchScroll(nodeLogic.scrollScope, offset, 1)));
                    // Adds back only what the node consumed, so unconsumed distance stays in the
                    // next delta: lastValue 10 and a new value 25 give a delta of 15, and if 12 is
                    // consumed lastValue becomes 22.
                    tracker.lastValue += consumed;
                    return unit;
                }
            case 21:
                {
                    TabModel tabs = (TabModel) first;
                    TabStyle style = (TabStyle) second;
                    Callback onClick = (Callback) third;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    Tabs.tabBar(tabs, style, onClick, composer, NodeUpdater.updateChangedFlags(1));
                    return unit;
                }
            case 22:
                {
                    ArrayList list = (ArrayList) second;
                    ValueCallback onSelect = (ValueCallback) first;
                    Modifier modifier = (Modifier) third;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    Tabs.tabList(list, onSelect, modifier, composer, NodeUpdater.updateChangedFlags(1));
                    return unit;
                }
            case 23:
                {
                    StateProvider provider = (StateProvider) second;
                    Object[] values = (Object[]) third;
                    ValueCallback content = (ValueCallback) first;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    provider.provide(values, content, composer, NodeUpdater.updateChangedFlags(1));
                    return unit;
                }
            default:
                {
                    HostController controller = (HostController) first;
                    HostContent hostContent = (HostContent) second;
                    ComposableContent content = (ComposableContent) third;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        // Both effects below are keyed on this host and launched before the host
                        // content is drawn.
                        HostState host = controller.host;
                        // changedInstance is called again before the second rememberedValue, so
                        // each remembered effect gets its own comparison against the controller.
                        boolean changed = composer.changedInstance(controller);
                        Object firstEffect = composer.rememberedValue();
                        if (changed || firstEffect == empty) {
                            // HostEffectLambda kinds 0 and 1 both wrap the same controller and are
                            // rebuilt whenever the controller instance changes.
                            firstEffect = new HostEffectLambda(controller, null, (byte) 0);
                            composer.updateRememberedValue(firstEffect);
                        }
                        Effects.launchedEffect((SuspendFunction2) firstEffect, composer, host);
                        boolean changedAgain = composer.changedInstance(controller);
                        Object secondEffect = composer.rememberedValue();
                        if (changedAgain || secondEffect == empty) {
                            secondEffect = new HostEffectLambda(controller, null, (byte) 1);
                            composer.updateRememberedValue(secondEffect);
                        }
                        Effects.launchedEffect((SuspendFunction2) secondEffect, composer, host);
                        hostContent.content(host, content, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
