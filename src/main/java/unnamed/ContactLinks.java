/*
 * Renders four kinds of UI block from one TernaryFunction object, chosen by kind. The first is a
 * label-arrow-value line that drops to two lines when too wide. The second is a row of selectable
 * tabs whose widths come from measured titles. The third is a list with one row per ContactItems
 * entry plus a closing privacy row, and the fourth is a two-text line that stacks when the texts
 * exceed their share. Each constructor sets kind and packs its arguments into the same seven
 * Object fields; apply switches on kind and casts them back. Each branch asks shouldExecute
 * whether to emit, then opens groups and nodes with matching endGroup calls, or calls
 * skipToGroupEnd.
 */
package unnamed;

import com.jalvovia.sytevan.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A slot holds different data for each kind, so a constructor and its apply branch must agree on
 * what each field carries; a mismatch fails at the casts in apply. Vector icons built for the
 * contact list are stored in static fields on first use and reused by later passes.
 */
public final class ContactLinks implements TernaryFunction {
    /** Selects which layout {@link #apply} renders; the other fields are slots whose meaning depends on it. */
    public final byte kind;
    /**
     * Kind 0: the value TextConfig. Kind 1: the UnaryFunction given with each tab key to
     * TabClickHandler. Kind 2: the callback for the ContactItems entry with ordinal 3. Kind 3: the
     * ArrayList of required DpValue widths.
     */
    public final Object callback;
    /**
     * Kinds 0 and 1: the TextMeasureHelper used to measure text before a layout is chosen. Kind 2:
     * the callback for the closing privacy row. Kind 3: the ArrayList of preferred DpValue widths
     * for the two texts.
     */
    public final Object textMeasurer;
    /**
     * Kind 0: the label String. Kind 1: the LinkedHashMap from SelectableTab to title, whose
     * iteration order fixes the tab order. Kind 2: the callback for ordinal 0. Kind 3: the left
     * text.
     */
    public final Object labels;
    /**
     * Kind 0: the value String. Kind 1: the selected SelectableTab. Kind 2: the callback for
     * ordinal 1. Kind 3: the right text.
     */
    public final Object extra;
    /**
     * Kind 0: the label TextConfig. Kind 1: the style shared by all tab titles. Kind 2: the
     * callback for ordinal 2. Kind 3: the style shared by both texts.
     */
    public final Object textStyle;
    /**
     * SyteVanPalette for kinds 0, 1 and 3; for kind 2, the callback for ordinal 5.
     */
    public final Object colors;
    /**
     * DensityConverter for kinds 0 and 1. For kind 2, the callback for ordinal 4. For kind 3, the
     * ComposableBlock emitted between the two texts.
     */
    public final Object density;

    /**
     * Kind 0 constructor. The value style is stored in callback, while textStyle holds the label
     * style.
     */
    public ContactLinks(TextMeasureHelper textMeasurer, String label, TextConfig labelStyle, String value, TextConfig valueStyle, DensityConverter density, SyteVanPalette colors) {
        this.kind = (byte) 0;
        this.textMeasurer = textMeasurer;
        this.labels = label;
        this.textStyle = labelStyle;
        this.extra = value;
        this.callback = valueStyle;
        this.density = density;
        this.colors = colors;
    }

    /**
     * Kind 1 constructor. The labels map needs at least one entry, and each key's ordinal must
     * equal its position in the map, because apply looks up tabWidths by ordinal.
     */
    public ContactLinks(DensityConverter density, LinkedHashMap labels, SelectableTab selected, TextMeasureHelper textMeasurer, TextConfig textStyle, SyteVanPalette colors, UnaryFunction onSelect) {
        this.kind = (byte) 1;
        this.density = density;
        this.labels = labels;
        this.extra = selected;
        this.textMeasurer = textMeasurer;
        this.textStyle = textStyle;
        this.colors = colors;
        this.callback = onSelect;
    }

    /**
     * Kind 2 constructor. renderContactList reads callback2 as the privacy-row action and
     * callback3 through callback8 as the actions for ContactItems ordinals 0 to 5, in that order.
     */
    public ContactLinks(Callback callback, Callback callback2, Callback callback3, Callback callback4, Callback callback5, Callback callback6, Callback callback7, Callback callback8) {
        this.kind = (byte) 2;
        this.textMeasurer = callback2;
        this.labels = callback3;
        this.extra = callback4;
        this.textStyle = callback5;
        this.callback = callback6;
        this.density = callback7;
        this.colors = callback8;
    }

    /**
     * Kind 3 constructor. Both lists must hold at least two DpValue entries, index 0 for the left
     * text and index 1 for the right, because apply reads get(0) and get(1) from each.
     */
    public ContactLinks(ArrayList arrayList, ArrayList arrayList2, String str, SyteVanPalette syteVanPalette, TextConfig textConfig, ComposableBlock composableBlock, String str2) {
        this.kind = (byte) 3;
        this.textMeasurer = arrayList;
        this.callback = arrayList2;
        this.labels = str;
        this.colors = syteVanPalette;
        this.textStyle = textConfig;
        this.density = composableBlock;
        this.extra = str2;
    }

    @Override
    public final Object apply(Object scope, Object composer, Object changedFlags) {
        byte kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        // Passed to createNode whenever a branch inserts a fresh layout node instead of reusing
        // one.
        NodeFactory nodeFactory = ComposeNodes.nodeConstructor;
        Object extra = this.extra;
        Object density = this.density;
        Object textStyle = this.textStyle;
        Object colors = this.colors;
        Object labels = this.labels;
        Object callback = this.callback;
        Object textMeasurer = this.textMeasurer;
        // Base modifier for nodes that need no decoration and the starting point for the modifier
        // chains built below.
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        switch (kind) {
            case 0:
                {
                    // The four setters are applied, in this order, to each node a branch creates
                    // or reuses.
                    NodeSetter setModifier = NodeSetters.setModifier;
                    CompositeKeySetter setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
                    NodeSetter setLocalMap = NodeSetters.setLocalMap;
                    NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                    TextMeasureHelper measurer = (TextMeasureHelper) textMeasurer;
                    String label = (String) labels;
                    TextConfig labelStyle = (TextConfig) textStyle;
                    String value = (String) extra;
                    TextConfig valueStyle = (TextConfig) callback;
                    DensityConverter converter = (DensityConverter) density;
                    SyteVanPalette palette = (SyteVanPalette) colors;
                    ConstraintsScope constraintsScope = (ConstraintsScope) scope;
                    UiComposer ui = (UiComposer) composer;
                    int flags = (Integer) changedFlags;
                    HorizontalArrangement start = Arrangements.horizontalStart;
                    VerticalAlignmentValue centerVertically = Alignments.centerVertically;
                    // Dereferences the scope, so a null scope throws NullPointerException before
                    // any group is opened.
                    constraintsScope.getClass();
                    // When bits 1-2 (mask 6) carry nothing from the caller, they are filled from
                    // ui.changed: 4 if the scope differs from the last pass, 2 if it does not.
                    if ((flags & 6) == 0) {
                        flags |= !ui.changed(constraintsScope) ? 2 : 4;
                    }
                    // The second argument is false only when the bits under mask 0x13 equal 18:
                    // bit 1 (scope unchanged) and bit 4 set, with bit 0 clear. When shouldExecute
                    // declines, the else branch calls skipToGroupEnd.
                    if (ui.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                        // Measured with no width limit. size packs the width into the upper 32
                        // bits and the height into the lower 32, so shifting right by 32 yields
                        // the width.
                        TextLayoutInfo labelLayout = TextMeasureHelper.measure(measurer, label, labelStyle, 0L, 1012);
                        int labelWidth = (int) (labelLayout.size >> 32);
                        TextLayoutInfo valueLayout = TextMeasureHelper.measure(measurer, value, valueStyle, 0L, 1012);
                        // Sum of both measured widths, in the same pixel unit that toPx returns.
                        float textWidth = labelWidth + (int) (valueLayout.size >> 32);
                        // Example at density 2: a 100 px label and a 150 px value give textWidth
                        // 250, and the 24 dp icon (48 px) makes withIcon 298. Adding 12 dp gives
                        // 322 px, so a maxWidth of 160 dp (320 px) takes the two-line branch and
                        // 161 dp takes the single row.
                        float withIcon = converter.toPx(24.0F) + textWidth;
                        // Label, arrow and value on one line when they fit, else the value goes below
                        if (converter.toPx(12.0F) + withIcon <= converter.toPx(constraintsScope.maxWidth())) {
                            // Each layout opens its own replace group key, so switching between
                            // the row and the two-line form replaces the whole group.
                            ui.startReplaceGroup(386857095);
                            RowPolicy rowPolicy = RowLayouts.rowMeasurePolicy(start, centerVertically, ui, 48);
                            // The key hash, local map and materialized modifier are read before
                            // startReusableNode. The setters below then apply them to the node
                            // once it exists, before any child is emitted.
                            int hashCode = Long.hashCode(ui.compoundKeyHash);
                            LocalMap localMap = ui.currentLocalMap();
                            UiModifier modifier = ModifierMaterializer.materialize(ui, emptyModifier);
                            UiNode.companion.getClass();
                            // A node is created only while the composer is inserting; otherwise
                            // the node already at this position is reused and the setters update
                            // it.
                            ui.startReusableNode();
                            if (ui.inserting) {
                                ui.createNode(nodeFactory);
                            } else {
                                ui.useNode();
                            }
                            NodeUpdater.set(setMeasurePolicy, ui, rowPolicy);
                            NodeUpdater.set(setLocalMap, ui, localMap);
                            CompositeKeys.setCompositeKeyHash(hashCode, ui, setCompositeKeyHash, ui);
                            NodeUpdater.set(setModifier, ui, modifier);
                            long labelColor = palette.detailTextColor;
                            // The label keeps its natural width and the arrow icon follows it. The
                            // value gets weight 1, so it fills whatever remains of the row.
                            TextViews.text(label, null, labelColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, ui, 0, 0, 131066);
                            IconViews.icon(IconCatalog.arrowIcon(), null, null, palette.detailTextColor, ui, 48, 4);
                            WeightModifier weight = new WeightModifier(1.0F, true);
                            long valueColor = palette.detailTextColor;
                            TextAlignment alignment = new TextAlignment(6);
                            TextViews.text(value, weight, valueColor, 0L, null, 0L, alignment, 0L, 0, false, 0, 0, valueStyle, ui, 0, 0, 130040);
                            // endGroup(true) closes the row node and endGroup(false) the replace
                            // group. Dropping either one leaves every group after it mismatched.
                            ui.endGroup(true);
                            ui.endGroup(false);
                        } else {
                            ui.startReplaceGroup(387248997);
                            // Two-line form: a column whose first child is a row of label and
                            // arrow, and whose second child is the value on its own line.
                            ColumnPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.verticalTop, Alignments.horizontalStart, ui, 0);
                            int hashCode = Long.hashCode(ui.compoundKeyHash);
                            LocalMap localMap = ui.currentLocalMap();
                            UiModifier modifier = ModifierMaterializer.materialize(ui, emptyModifier);
                            UiNode.companion.getClass();
                            ui.startReusableNode();
                            if (ui.inserting) {
                                ui.createNode(nodeFactory);
                            } else {
                                ui.useNode();
                            }
                            NodeUpdater.set(setMeasurePolicy, ui, columnPolicy);
                            NodeUpdater.set(setLocalMap, ui, localMap);
                            CompositeKeys.setCompositeKeyHash(hashCode, ui, setCompositeKeyHash, ui);
                            NodeUpdater.set(setModifier, ui, modifier);
                            // The inner row repeats the same create-or-reuse and setter sequence,
                            // nested inside the column node.
                            RowPolicy rowPolicy = RowLayouts.rowMeasurePolicy(start, centerVertically, ui, 48);
                            int rowHashCode = Long.hashCode(ui.compoundKeyHash);
                            LocalMap rowLocalMap = ui.currentLocalMap();
                            UiModifier rowModifier = ModifierMaterializer.materialize(ui, emptyModifier);
                            ui.startReusableNode();
                            if (ui.inserting) {
                                ui.createNode(nodeFactory);
                            } else {
                                ui.useNode();
                            }
                            NodeUpdater.set(setMeasurePolicy, ui, rowPolicy);
                            NodeUpdater.set(setLocalMap, ui, rowLocalMap);
                            CompositeKeys.setCompositeKeyHash(rowHashCode, ui, setCompositeKeyHash, ui);
                            // This helper applies rowModifier to the row through setModifier; the
                            // WeightModifier it returns is passed to the label below.
                            WeightModifier labelWeight = ComposeUtils.setModifierAndWeight(ui, rowModifier, setModifier, 1.0F, false);
                            long labelColor = palette.detailTextColor;
                            TextViews.text(label, labelWeight, labelColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, ui, 0, 0, 131064);
                            IconViews.icon(IconCatalog.arrowIcon(), null, null, palette.detailTextColor, ui, 48, 4);
                            // Closes only the inner row, so the value text becomes the column's
                            // second child.
                            ui.endGroup(true);
                            // The value spans the column through fillWidth, with padding added by
                            // paddingWithDefaults on top of it.
                            TextViews.text(value, PaddingModifiers.paddingWithDefaults(SizeModifiers.fillWidth, 0.0F, 4.0F, 0.0F, 0.0F, 13), palette.detailTextColor, 0L, null, 0L, new TextAlignment(6), 0L, 0,
                                    false, 0, 0, valueStyle, ui, 48, 0, 130040);
                            // Closes the column node, then the replace group opened for this form.
                            ui.endGroup(true);
                            ui.endGroup(false);
                        }
                    } else {
                        // Emits nothing and leaves the group's content from the previous pass in
                        // place.
                        ui.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    NodeSetter setModifier = NodeSetters.setModifier;
                    CompositeKeySetter setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
                    NodeSetter setLocalMap = NodeSetters.setLocalMap;
                    NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                    // Kind 1 casts back the fields stored by the tab constructor.
                    DensityConverter converter = (DensityConverter) density;
                    LinkedHashMap tabs = (LinkedHashMap) labels;
                    SelectableTab selected = (SelectableTab) extra;
                    TextMeasureHelper measurer = (TextMeasureHelper) textMeasurer;
                    TextConfig style = (TextConfig) textStyle;
                    SyteVanPalette palette = (SyteVanPalette) colors;
                    UnaryFunction onSelect = (UnaryFunction) callback;
                    ConstraintsScope constraintsScope = (ConstraintsScope) scope;
                    UiComposer ui = (UiComposer) composer;
                    int flags = (Integer) changedFlags;
                    constraintsScope.getClass();
                    // Packed constraints; ConstraintsUtil.maxWidth extracts the maximum width that
                    // all the tab sizing below divides up.
                    long constraints = constraintsScope.constraints;
                    // Same scope-change marking as in kind 0, but kept in dirty because it is
                    // tested again when deciding whether to rebuild the scroll effect.
                    int dirty;
                    if ((flags & 6) == 0) {
                        dirty = flags | (ui.changed(constraintsScope) ? 4 : 2);
                    } else {
                        dirty = flags;
                    }
                    if (ui.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
                        // Padding for both sides of a tab: 4 dp rounded to px, then doubled by the
                        // shift. At density 2 this is 16 px, and minTabWidth is 96 px.
                        int horizontalPadding = converter.roundToPx(4.0F) << 1;
                        int minTabWidth = converter.roundToPx(48.0F);
                        // Titles are measured in map iteration order, so layouts, naturalWidths
                        // and tabWidths all line up with the tab order.
                        Iterable titles = (Iterable) tabs.values();
                        ArrayList layouts = new ArrayList<>(CollectionHelpers.collectionSizeOrDefault(titles, 10));
                        for (String title : (Iterable<String>) titles) {
                            layouts.add(TextMeasureHelper.measure(measurer, title, style, 0L, 1012));
                        }
                        // Pre-sized from the layout count, with 10 used when the size is not
                        // known.
                        ArrayList naturalWidths = new ArrayList<>(CollectionHelpers.collectionSizeOrDefault(layouts, 10));
                        int layoutCount = layouts.size();
                        int layoutIndex = 0;
                        while (layoutIndex < layoutCount) {
                            Object layout = layouts.get(layoutIndex);
                            layoutIndex++;
                            // Natural width is the text width plus padding, never less than
                            // minTabWidth. At density 2 a 60 px title gives 96 and a 120 px title
                            // gives 136.
                            naturalWidths.add(Integer.valueOf(Math.max(minTabWidth, (int) (((TextLayoutInfo) layout).size >> 32) + horizontalPadding)));
                        }
                        // Non-zero when every tab fits into an equal share of the width
                        int equalWidths;
                        // Becomes 1 when the list is empty or no natural width exceeds maxWidth /
                        // tabs.size() (integer division), and 0 as soon as one width exceeds that
                        // share. Example: maxWidth 400 with three tabs gives a share of 133;
                        // naturals 96, 96, 96 yield 1, while 96, 136, 96 yield 0.
                        decided: {
                            allFit: {
                                if (!naturalWidths.isEmpty()) {
                                    int count = naturalWidths.size();
                                    int position = 0;
                                    Object width;
                                    do {
                                        if (position >= count) {
                                            break allFit;
                                        }
                                        width = naturalWidths.get(position);
                                        position++;
                                    } while (((Number) width).intValue() <= ConstraintsUtil.maxWidth(constraints) / tabs.size());
                                    equalWidths = 0;
                                    break decided;
                                }
                            }
                            equalWidths = 1;
                        }
                        // Leftover width to spread across the tabs, clamped to zero when the
                        // natural widths already exceed maxWidth.
                        int spare = ConstraintsUtil.maxWidth(constraints) - ListHelpers.sumOfInts(naturalWidths);
                        if (spare < 0) {
                            spare = 0;
                        }
                        // Final width per tab, in the same order as naturalWidths.
                        ArrayList tabWidths = new ArrayList<>(CollectionHelpers.collectionSizeOrDefault(naturalWidths, 10));
                        int widthCount = naturalWidths.size();
                        int widthPosition = 0;
                        int tabIndex = 0;
                        while (widthPosition < widthCount) {
                            Object width = naturalWidths.get(widthPosition);
                            widthPosition++;
                            int nextIndex = tabIndex + 1;
                            // Guards against the index wrapping past Integer.MAX_VALUE.
                            // throwIndexOverflow raises the error, and the following throw keeps
                            // the branch from falling through.
                            if (tabIndex < 0) {
                                ComposeHelpers.throwIndexOverflow();
                                throw null;
                            }
                            int natural = ((Number) width).intValue();
                            // Each tab gets an equal slice of spare, and the first spare % n tabs
                            // get one extra pixel, so the widths sum to exactly maxWidth whenever
                            // spare was not clamped. Example: maxWidth 400 with naturals 96, 136,
                            // 96 gives spare 72 and widths 120, 160, 120; with spare 73 the first
                            // becomes 121.
                            tabWidths.add(Integer.valueOf(spare / tabs.size() + natural + (tabIndex < spare % tabs.size() ? 1 : 0)));
                            tabIndex = nextIndex;
                        }
                        boolean scrollable;
                        // True only when the natural widths sum to more than maxWidth, since in
                        // every other case tabWidths sums to exactly maxWidth.
                        if (ListHelpers.sumOfInts(tabWidths) > ConstraintsUtil.maxWidth(constraints)) {
                            scrollable = true;
                        } else {
                            scrollable = false;
                        }
                        // Scroll state that persists across passes and is shared with the effect
                        // and the row's horizontalScroll modifier.
                        ScrollStateValue scrollState = ScrollModifiers.rememberScrollState(ui);
                        Integer maxWidth = ConstraintsUtil.maxWidth(constraints);
                        // The effect is rebuilt when any of its captured inputs changed:
                        // scrollability, the tabWidths list, the selected tab's ordinal or the
                        // scroll state.
                        boolean changed = ui.changedBoolean(scrollable) | ui.changedInstance(tabWidths) | ui.changedInt(selected.ordinal()) | ui.changed(scrollState);
                        // The rebuild is also forced when dirty bits 1-3 equal 4, which is the
                        // case after the scope was reported changed above.
                        boolean invalid = changed | (dirty & 0xe) == 4;
                        // rememberedValue returns ComposerConstants.EMPTY when nothing has been
                        // stored yet, and that also forces creation.
                        Object effect = ui.rememberedValue();
                        EmptyMarker empty = ComposerConstants.EMPTY;
                        if (invalid || effect == empty) {
                            effect = new TabScrollEffect(scrollable, tabWidths, selected, scrollState, constraintsScope, null);
                            ui.updateRememberedValue(effect);
                        }
                        // The effect is launched with selected, tabWidths and maxWidth as its
                        // keys; it receives the scroll state and constraints scope through its
                        // constructor.
                        ComposeEffects.launchedEffect(selected, tabWidths, maxWidth, (BinaryFunction) effect, ui);
                        // One tab's share minus padding, floored at 1 so the constraints below
                        // never get a zero or negative width. At maxWidth 400 with three tabs and
                        // 16 px padding this is 117. With an empty tab map this integer division
                        // throws ArithmeticException, so at least one tab is required.
                        int equalTabWidth = ConstraintsUtil.maxWidth(constraints) / tabs.size() - horizontalPadding;
                        if (equalTabWidth < 1) {
                            equalTabWidth = 1;
                        }
                        int maxTextHeight;
                        // Row height depends on the tallest title. In equal-width mode each title
                        // is measured again with constraints built from equalTabWidth, because a
                        // weighted tab only gets that share. Otherwise the unconstrained layouts
                        // from above are reused.
                        if (equalWidths != 0) {
                            Iterator iterator = ((Iterable) tabs.values()).iterator();
                            // An empty sequence calls throwNoSuchElement; the return only ends the
                            // branch.
                            if (!iterator.hasNext()) {
                                Errors.throwNoSuchElement();
                                return null;
                            }
                            String first = (String) iterator.next();
                            // The first title seeds maxTextHeight; the loop then keeps the largest
                            // height.
                            long firstConstraints = ConstraintsFactory.create(0, equalTabWidth, 0, 0, 13);
                            TextLayoutInfo firstLayout = TextMeasureHelper.measure(measurer, first, style, firstConstraints, 988);
                            // The lower 32 bits of size hold the height.
                            maxTextHeight = (int) (firstLayout.size & 0xffffffffL);
                            while (iterator.hasNext()) {
                                TextLayoutInfo layout = TextMeasureHelper.measure(measurer, (String) iterator.next(), style, ConstraintsFactory.create(0, equalTabWidth, 0, 0, 13), 988);
                                int height = (int) (layout.size & 0xffffffffL);
                                if (maxTextHeight < height) {
                                    maxTextHeight = height;
                                }
                            }
                        } else {
                            Iterator iterator = layouts.iterator();
                            if (!iterator.hasNext()) {
                                Errors.throwNoSuchElement();
                                return null;
                            }
                            maxTextHeight = (int) (((TextLayoutInfo) iterator.next()).size & 0xffffffffL);
                            while (iterator.hasNext()) {
                                int height = (int) (((TextLayoutInfo) iterator.next()).size & 0xffffffffL);
                                if (maxTextHeight < height) {
                                    maxTextHeight = height;
                                }
                            }
                        }
                        DpValue minHeight = new DpValue(48.0F);
                        // Example: a 40 px text height at density 2 is 20 dp, plus 20 gives 40 dp,
                        // so maxOf with the 48 dp minimum makes the row 48 dp tall.
                        float textHeight = converter.toDp(maxTextHeight) + 20.0F;
                        float rowHeight = ((DpValue) Arrangements.maxOf(minHeight, new DpValue(textHeight))).value;
                        // When scrollable, the row scrolls horizontally and gets a fixed width
                        // equal to the summed tab widths in dp, so each tab keeps its computed
                        // width. Otherwise no modifier is added.
                        UiModifier scrollModifier = scrollable ? SizeModifiers.width(ScrollModifiers.horizontalScroll(emptyModifier, scrollState, true, false), converter.toDp(ListHelpers.sumOfInts(tabWidths))) : emptyModifier;
                        // Full width at rowHeight, followed by the scroll modifier, with clip
                        // applied to the whole chain.
                        UiModifier rowModifier = ClipModifiers.clip(SizeModifiers.height(SizeModifiers.fillWidth, rowHeight).then(scrollModifier));
                        // Top-aligned row; the tabs are its children, emitted in map order.
                        RowPolicy rowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.horizontalStart, Alignments.top, ui, 0);
                        int hashCode = Long.hashCode(ui.compoundKeyHash);
                        LocalMap localMap = ui.currentLocalMap();
                        UiModifier materialized = ModifierMaterializer.materialize(ui, rowModifier);
                        UiNode.companion.getClass();
                        ui.startReusableNode();
                        if (ui.inserting) {
                            ui.createNode(nodeFactory);
                        } else {
                            ui.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, ui, rowPolicy);
                        NodeUpdater.set(setLocalMap, ui, localMap);
                        CompositeKeys.setCompositeKeyHash(hashCode, ui, setCompositeKeyHash, ui);
                        NodeUpdater.set(setModifier, ui, materialized);
                        // All tabs are emitted inside this one replace group, each as a box node
                        // created or reused with the same setter sequence.
                        ui.startReplaceGroup(-1620090046);
                        for (Iterator entries = tabs.entrySet().iterator(); entries.hasNext(); ) {
                            Map.Entry entry = (Map.Entry) entries.next();
                            SelectableTab key = (SelectableTab) entry.getKey();
                            String title = (String) entry.getValue();
                            boolean isSelected;
                            // Selection is tested by reference equality with the selected key.
                            if (key == selected) {
                                isSelected = true;
                            } else {
                                isSelected = false;
                            }
                            UiModifier widthModifier;
                            // Equal mode gives every tab weight 1 so the row splits the width.
                            // Otherwise the tab takes tabWidths at its key's ordinal, which relies
                            // on ordinals matching map order. A key whose ordinal is at or past
                            // the list size throws IndexOutOfBoundsException.
                            if (equalWidths != 0) {
                                widthModifier = new WeightModifier(1.0F, true);
                            } else {
                                int ordinal = key.ordinal();
                                widthModifier = SizeModifiers.width(emptyModifier, converter.toDp(((Number) tabWidths.get(ordinal)).intValue()));
                            }
                            UiModifier filled = widthModifier.then(SizeModifiers.fillHeight);
                            // The indicator drawer is reused across passes until isSelected or
                            // palette changes; drawBehind paints it beneath the tab's content.
                            boolean indicatorChanged = ui.changedBoolean(isSelected) | ui.changedInstance(palette);
                            Object indicator = ui.rememberedValue();
                            if (indicatorChanged || indicator == empty) {
                                indicator = new SelectedIndicator(isSelected, palette, (byte) 2);
                                ui.updateRememberedValue(indicator);
                            }
                            UiModifier decorated = DrawModifiers.drawBehind(filled, (UnaryFunction) indicator);
                            RoleValue role = new RoleValue(4);
                            // The click handler is rebuilt only when onSelect or this tab's
                            // ordinal changes; otherwise the stored instance is reused.
                            boolean clickChanged = ui.changed(onSelect) | ui.changedInt(key.ordinal());
                            Object onClick = ui.rememberedValue();
                            if (clickChanged || onClick == empty) {
                                onClick = new TabClickHandler(onSelect, key, (byte) 0);
                                ui.updateRememberedValue(onClick);
                            }
                            Callback clickHandler = (Callback) onClick;
                            // selectable attaches the selected state, the role and the click
                            // handler to the decorated modifier.
                            UiModifier tabModifier = ComposeHelpers.selectable(decorated, isSelected, false, role, clickHandler, 10);
                            // Centered box, so the title sits in the middle of the tab's width and
                            // height.
                            BoxPolicy boxPolicy = BoxLayouts.boxMeasurePolicy(Alignments.center, false);
                            int tabHashCode = Long.hashCode(ui.compoundKeyHash);
                            LocalMap tabLocalMap = ui.currentLocalMap();
                            UiModifier tabMaterialized = ModifierMaterializer.materialize(ui, tabModifier);
                            UiNode.companion.getClass();
                            ui.startReusableNode();
                            if (ui.inserting) {
                                ui.createNode(nodeFactory);
                            } else {
                                ui.useNode();
                            }
                            NodeUpdater.set(setMeasurePolicy, ui, boxPolicy);
                            NodeUpdater.set(setLocalMap, ui, tabLocalMap);
                            CompositeKeys.setCompositeKeyHash(tabHashCode, ui, setCompositeKeyHash, ui);
                            NodeUpdater.set(setModifier, ui, tabMaterialized);
                            // Selected tabs use palette.selectedColor and the rest use
                            // unselectedColor. Keep the 4 and 10 padding in step with the 4 dp per
                            // side in horizontalPadding and the 20 dp added to the text height
                            // above.
                            TextViews.text(title, PaddingModifiers.paddingSymmetric(emptyModifier, 4.0F, 10.0F), isSelected ? palette.selectedColor : palette.unselectedColor, 0L, null, 0L, new TextAlignment(3), 0L, 0,
                                    false, 1, 0, style, ui, 48, 27648, 105464);
                            // Closes this tab's box node.
                            ui.endGroup(true);
                        }
                        // Closes the tab replace group first, then the row node.
                        ui.endGroup(false);
                        ui.endGroup(true);
                    } else {
                        ui.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                return renderContactList(scope, composer, changedFlags);
            default:
                {
                    NodeSetter setModifier = NodeSetters.setModifier;
                    CompositeKeySetter setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
                    NodeSetter setLocalMap = NodeSetters.setLocalMap;
                    NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                    // Kind 3 reads the preferred and required width lists, the two texts, a
                    // palette, one shared style and the separator block.
                    ArrayList preferredWidths = (ArrayList) textMeasurer;
                    ArrayList requiredWidths = (ArrayList) callback;
                    String leftText = (String) labels;
                    SyteVanPalette palette = (SyteVanPalette) colors;
                    TextConfig style = (TextConfig) textStyle;
                    ComposableBlock separator = (ComposableBlock) density;
                    String rightText = (String) extra;
                    ConstraintsScope constraintsScope = (ConstraintsScope) scope;
                    UiComposer ui = (UiComposer) composer;
                    int flags = (Integer) changedFlags;
                    VerticalAlignmentValue centerVertically = Alignments.centerVertically;
                    constraintsScope.getClass();
                    // Flags passed to the separator block every time it is invoked.
                    Integer separatorFlags = 6;
                    if ((flags & 6) == 0) {
                        flags |= ui.changed(constraintsScope) ? 4 : 2;
                    }
                    if (ui.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                        // The available width is maxWidth less 28, split between the two texts by
                        // splitWidths from their preferred widths. The pair's first is the left
                        // share and its second the right share.
                        ValuePair widths = Alignments.splitWidths(constraintsScope.maxWidth() - 28.0F, ((DpValue) preferredWidths.get(0)).value, ((DpValue) preferredWidths.get(1)).value);
                        float leftWidth = ((DpValue) widths.first).value;
                        float rightWidth = ((DpValue) widths.second).value;
                        // Side by side when both texts fit their share, else stacked
                        if (DpValue.compare(((DpValue) requiredWidths.get(0)).value, leftWidth) <= 0 && DpValue.compare(((DpValue) requiredWidths.get(1)).value, rightWidth) <= 0) {
                            // DpValue.compare returning 0 or less means the required width does
                            // not exceed its share, and both texts must pass for this row form.
                            ui.startReplaceGroup(1518193053);
                            // Row with 4 dp spacing between children, vertically centered, holding
                            // the left text, the separator and the right text.
                            RowPolicy rowPolicy = RowLayouts.rowMeasurePolicy(new SpacedArrangement(4.0F, true, new ArrangementAlignment((byte) 0)), centerVertically, ui, 54);
                            int hashCode = Long.hashCode(ui.compoundKeyHash);
                            LocalMap localMap = ui.currentLocalMap();
                            UiModifier modifier = ModifierMaterializer.materialize(ui, emptyModifier);
                            UiNode.companion.getClass();
                            ui.startReusableNode();
                            if (ui.inserting) {
                                ui.createNode(nodeFactory);
                            } else {
                                ui.useNode();
                            }
                            NodeUpdater.set(setMeasurePolicy, ui, rowPolicy);
                            NodeUpdater.set(setLocalMap, ui, localMap);
                            CompositeKeys.setCompositeKeyHash(hashCode, ui, setCompositeKeyHash, ui);
                            NodeUpdater.set(setModifier, ui, modifier);
                            // The left text gets exactly leftWidth, and the right text below gets
                            // rightWidth, so the row never exceeds the split.
                            UiModifier leftModifier = SizeModifiers.width(emptyModifier, leftWidth);
                            long leftColor = palette.itemTextColor;
                            TextViews.text(leftText, leftModifier, leftColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, ui, 0, 0, 131064);
                            // The separator is emitted between the two texts, with no wrapping
                            // node of its own here.
                            separator.invoke(ui, separatorFlags);
                            UiModifier rightModifier = SizeModifiers.width(emptyModifier, rightWidth);
                            long rightColor = palette.itemTextColor;
                            TextViews.text(rightText, rightModifier, rightColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, ui, 0, 0, 131064);
                            // Closes the row node, then the replace group.
                            ui.endGroup(true);
                            ui.endGroup(false);
                        } else {
                            ui.startReplaceGroup(1518565983);
                            // Stacked form: a column with 4 dp spacing holding the left text on
                            // its own line, then a row with the separator and the right text.
                            ColumnPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(new SpacedArrangement(4.0F, true, new ArrangementAlignment((byte) 0)), Alignments.horizontalStart, ui, 6);
                            int hashCode = Long.hashCode(ui.compoundKeyHash);
                            LocalMap localMap = ui.currentLocalMap();
                            UiModifier modifier = ModifierMaterializer.materialize(ui, emptyModifier);
                            UiNode.companion.getClass();
                            ui.startReusableNode();
                            if (ui.inserting) {
                                ui.createNode(nodeFactory);
                            } else {
                                ui.useNode();
                            }
                            NodeUpdater.set(setMeasurePolicy, ui, columnPolicy);
                            NodeUpdater.set(setLocalMap, ui, localMap);
                            CompositeKeys.setCompositeKeyHash(hashCode, ui, setCompositeKeyHash, ui);
                            NodeUpdater.set(setModifier, ui, modifier);
                            // In this form the left text keeps its natural width with no modifier.
                            TextViews.text(leftText, null, palette.itemTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, ui, 0, 0, 131066);
                            RowPolicy rowPolicy = RowLayouts.rowMeasurePolicy(new SpacedArrangement(4.0F, true, new ArrangementAlignment((byte) 0)), centerVertically, ui, 54);
                            int rowHashCode = Long.hashCode(ui.compoundKeyHash);
                            LocalMap rowLocalMap = ui.currentLocalMap();
                            UiModifier rowModifier = ModifierMaterializer.materialize(ui, emptyModifier);
                            ui.startReusableNode();
                            if (ui.inserting) {
                                ui.createNode(nodeFactory);
                            } else {
                                ui.useNode();
                            }
                            NodeUpdater.set(setMeasurePolicy, ui, rowPolicy);
                            NodeUpdater.set(setLocalMap, ui, rowLocalMap);
                            CompositeKeys.setCompositeKeyHash(rowHashCode, ui, setCompositeKeyHash, ui);
                            NodeUpdater.set(setModifier, ui, rowModifier);
                            separator.invoke(ui, separatorFlags);
                            // Weight 1 lets the right text take whatever width the separator
                            // leaves in the row.
                            TextViews.text(rightText, new WeightModifier(1.0F, true), palette.itemTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, ui, 0, 0,
                                    131064);
                            // Closes the inner row, then the column node, then the replace group.
                            ui.endGroup(true);
                            ui.endGroup(true);
                            ui.endGroup(false);
                        }
                    } else {
                        ui.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Emits one row per ContactItems entry in their order, separated by dividers, then one more
     * divider and a final privacy row. It reads the field slots as the kind 2 callbacks. Unlike
     * the other kinds it does not fill scope bits from ui.changed, and shouldExecute is given
     * (flags & 0x11) != 16.
     */
    private final Object renderContactList(Object scope, Object composer, Object changedFlags) {
        Callback onPrivacy = (Callback) this.textMeasurer;
        Callback onFeedback = (Callback) this.labels;
        Callback onQqGroup = (Callback) this.extra;
        Callback onWeibo = (Callback) this.textStyle;
        Callback onXiaohongshu = (Callback) this.callback;
        Callback onWechat = (Callback) this.density;
        Callback onWebsite = (Callback) this.colors;
        ColumnContentScope column = (ColumnContentScope) scope;
        UiComposer ui = (UiComposer) composer;
        int flags = (Integer) changedFlags;
        // Dereferences the column scope so a null scope throws NullPointerException before any
        // group is opened.
        column.getClass();
        if (ui.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
            ui.startReplaceGroup(-1064325528);
            // The whole list sits inside one replace group, which is closed after the loop.
            Iterator iterator = ContactItems.entries.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                // Same index-overflow guard as in the tab loop.
                if (index < 0) {
                    ComposeHelpers.throwIndexOverflow();
                    throw null;
                }
                ContactItem item = (ContactItem) next;
                // Dividers go only between items. The first item opens and closes an empty group
                // instead, so every item emits one replace group at this point.
                if (index > 0) {
                    ui.startReplaceGroup(-898772524);
                    MoreScreenItems.itemDivider(0, ui);
                    ui.endGroup(false);
                } else {
                    ui.startReplaceGroup(-898698527);
                    ui.endGroup(false);
                }
                // Each ordinal opens its own group with a title from string resources, an icon and
                // the matching callback; any other ordinal reaches noBranchMatched.
                int ordinal = item.ordinal();
                if (ordinal == 0) {
                    ui.startReplaceGroup(109560615);
                    String title = ResourceLoader.stringResource(R.string.more_item_feedback, ui);
                    // The icon is built from path commands only when the static cache is null. The
                    // result is stored back, so later passes reuse the same VectorIcon.
                    VectorIcon icon = FeedbackIconCache.cached;
                    if (icon == null) {
                        IconBuilder builder = new IconBuilder("Outlined.Feedback", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = VectorDefaults.defaultFillType;
                        SolidBrush brush = new SolidBrush(ColorValues.black);
                        PathCommands path = new PathCommands((byte) 17);
                        path.moveTo(20.0F, 2.0F);
                        path.lineTo(4.0F, 2.0F);
                        path.curveToRelative(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                        path.lineTo(2.0F, 22.0F);
                        path.lineToRelative(4.0F, -4.0F);
                        path.horizontalLineToRelative(14.0F);
                        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.lineTo(22.0F, 4.0F);
                        path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                        path.close();
                        path.moveTo(20.0F, 16.0F);
                        path.lineTo(5.17F, 16.0F);
                        path.lineToRelative(-0.59F, 0.59F);
                        path.lineToRelative(-0.58F, 0.58F);
                        path.lineTo(4.0F, 4.0F);
                        path.horizontalLineToRelative(16.0F);
                        path.verticalLineToRelative(12.0F);
                        path.close();
                        path.moveTo(11.0F, 12.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.verticalLineToRelative(2.0F);
                        path.horizontalLineToRelative(-2.0F);
                        path.close();
                        path.moveTo(11.0F, 6.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.verticalLineToRelative(4.0F);
                        path.horizontalLineToRelative(-2.0F);
                        path.close();
                        // The path nodes are added to the builder with a solid black brush; build
                        // then yields the icon that is cached.
                        IconBuilder.addPath(builder, (ArrayList) path.nodes, brush);
                        icon = builder.build();
                        FeedbackIconCache.cached = icon;
                    }
                    // The third argument is null for this row, whereas most other rows pass a
                    // string there.
                    MoreScreenItems.itemRow(title, icon, null, onFeedback, false, ui, 0, 20);
                    ui.endGroup(false);
                } else if (ordinal == 1) {
                    ui.startReplaceGroup(109571009);
                    String title = ResourceLoader.stringResource(R.string.more_item_qq_group, ui);
                    // Same lazy build as above, cached in ComposeHelpers.groupsIcon.
                    VectorIcon icon = ComposeHelpers.groupsIcon;
                    if (icon == null) {
                        IconBuilder builder = new IconBuilder("Outlined.Groups", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = VectorDefaults.defaultFillType;
                        SolidBrush brush = new SolidBrush(ColorValues.black);
                        PathCommands path = new PathCommands((byte) 17);
                        path.moveTo(4.0F, 13.0F);
                        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                        path.reflectiveCurveToRelative(-2.0F, 0.9F, -2.0F, 2.0F);
                        path.curveTo(2.0F, 12.1F, 2.9F, 13.0F, 4.0F, 13.0F);
                        path.close();
                        path.moveTo(5.13F, 14.1F);
                        path.curveTo(4.76F, 14.04F, 4.39F, 14.0F, 4.0F, 14.0F);
                        path.curveToRelative(-0.99F, 0.0F, -1.93F, 0.21F, -2.78F, 0.58F);
                        path.curveTo(0.48F, 14.9F, 0.0F, 15.62F, 0.0F, 16.43F);
                        path.verticalLineTo(18.0F);
                        path.lineToRelative(4.5F, 0.0F);
                        path.verticalLineToRelative(-1.61F);
                        path.curveTo(4.5F, 15.56F, 4.73F, 14.78F, 5.13F, 14.1F);
                        path.close();
                        path.moveTo(20.0F, 13.0F);
                        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                        path.reflectiveCurveToRelative(-2.0F, 0.9F, -2.0F, 2.0F);
                        path.curveTo(18.0F, 12.1F, 18.9F, 13.0F, 20.0F, 13.0F);
                        path.close();
                        path.moveTo(24.0F, 16.43F);
                        path.curveToRelative(0.0F, -0.81F, -0.48F, -1.53F, -1.22F, -1.85F);
                        path.curveTo(21.93F, 14.21F, 20.99F, 14.0F, 20.0F, 14.0F);
                        path.curveToRelative(-0.39F, 0.0F, -0.76F, 0.04F, -1.13F, 0.1F);
                        path.curveToRelative(0.4F, 0.68F, 0.63F, 1.46F, 0.63F, 2.29F);
                        path.verticalLineTo(18.0F);
                        path.lineToRelative(4.5F, 0.0F);
                        path.verticalLineTo(16.43F);
                        path.close();
                        path.moveTo(16.24F, 13.65F);
                        path.curveToRelative(-1.17F, -0.52F, -2.61F, -0.9F, -4.24F, -0.9F);
                        path.curveToRelative(-1.63F, 0.0F, -3.07F, 0.39F, -4.24F, 0.9F);
                        path.curveTo(6.68F, 14.13F, 6.0F, 15.21F, 6.0F, 16.39F);
                        path.verticalLineTo(18.0F);
                        path.horizontalLineToRelative(12.0F);
                        path.verticalLineToRelative(-1.61F);
                        path.curveTo(18.0F, 15.21F, 17.32F, 14.13F, 16.24F, 13.65F);
                        path.close();
                        path.moveTo(8.07F, 16.0F);
                        path.curveToRelative(0.09F, -0.23F, 0.13F, -0.39F, 0.91F, -0.69F);
                        path.curveToRelative(0.97F, -0.38F, 1.99F, -0.56F, 3.02F, -0.56F);
                        path.reflectiveCurveToRelative(2.05F, 0.18F, 3.02F, 0.56F);
                        path.curveToRelative(0.77F, 0.3F, 0.81F, 0.46F, 0.91F, 0.69F);
                        path.horizontalLineTo(8.07F);
                        path.close();
                        path.moveTo(12.0F, 8.0F);
                        path.curveToRelative(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
                        path.reflectiveCurveToRelative(-0.45F, 1.0F, -1.0F, 1.0F);
                        path.reflectiveCurveToRelative(-1.0F, -0.45F, -1.0F, -1.0F);
                        path.reflectiveCurveTo(11.45F, 8.0F, 12.0F, 8.0F);
                        path.moveTo(12.0F, 6.0F);
                        path.curveToRelative(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
                        path.curveToRelative(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F);
                        path.reflectiveCurveToRelative(3.0F, -1.34F, 3.0F, -3.0F);
                        path.curveTo(15.0F, 7.34F, 13.66F, 6.0F, 12.0F, 6.0F);
                        path.lineTo(12.0F, 6.0F);
                        path.close();
                        IconBuilder.addPath(builder, (ArrayList) path.nodes, brush);
                        icon = builder.build();
                        ComposeHelpers.groupsIcon = icon;
                    }
                    // The third argument here is a second string resource loaded during the same
                    // pass.
                    MoreScreenItems.itemRow(title, icon, ResourceLoader.stringResource(R.string.more_account_qq_group, ui), onQqGroup, false, ui, 0, 16);
                    ui.endGroup(false);
                } else if (ordinal == 2) {
                    ui.startReplaceGroup(109584108);
                    String title = ResourceLoader.stringResource(R.string.more_item_weibo, ui);
                    VectorIcon icon = AlternateEmailIconCache.cached;
                    // Same lazy build, cached in AlternateEmailIconCache.cached.
                    if (icon == null) {
                        IconBuilder builder = new IconBuilder("Outlined.AlternateEmail", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false,
                                96);
                        int fillType = VectorDefaults.defaultFillType;
                        SolidBrush brush = new SolidBrush(ColorValues.black);
                        PathCommands path = new PathCommands((byte) 17);
                        path.moveTo(12.0F, 1.95F);
                        path.curveToRelative(-5.52F, 0.0F, -10.0F, 4.48F, -10.0F, 10.0F);
                        path.reflectiveCurveToRelative(4.48F, 10.0F, 10.0F, 10.0F);
                        path.horizontalLineToRelative(5.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.horizontalLineToRelative(-5.0F);
                        path.curveToRelative(-4.34F, 0.0F, -8.0F, -3.66F, -8.0F, -8.0F);
                        path.reflectiveCurveToRelative(3.66F, -8.0F, 8.0F, -8.0F);
                        path.reflectiveCurveToRelative(8.0F, 3.66F, 8.0F, 8.0F);
                        path.verticalLineToRelative(1.43F);
                        path.curveToRelative(0.0F, 0.79F, -0.71F, 1.57F, -1.5F, 1.57F);
                        path.reflectiveCurveToRelative(-1.5F, -0.78F, -1.5F, -1.57F);
                        path.verticalLineToRelative(-1.43F);
                        path.curveToRelative(0.0F, -2.76F, -2.24F, -5.0F, -5.0F, -5.0F);
                        path.reflectiveCurveToRelative(-5.0F, 2.24F, -5.0F, 5.0F);
                        path.reflectiveCurveToRelative(2.24F, 5.0F, 5.0F, 5.0F);
                        path.curveToRelative(1.38F, 0.0F, 2.64F, -0.56F, 3.54F, -1.47F);
                        path.curveToRelative(0.65F, 0.89F, 1.77F, 1.47F, 2.96F, 1.47F);
                        path.curveToRelative(1.97F, 0.0F, 3.5F, -1.6F, 3.5F, -3.57F);
                        path.verticalLineToRelative(-1.43F);
                        path.curveToRelative(0.0F, -5.52F, -4.48F, -10.0F, -10.0F, -10.0F);
                        path.close();
                        path.moveTo(12.0F, 14.95F);
                        path.curveToRelative(-1.66F, 0.0F, -3.0F, -1.34F, -3.0F, -3.0F);
                        path.reflectiveCurveToRelative(1.34F, -3.0F, 3.0F, -3.0F);
                        path.reflectiveCurveToRelative(3.0F, 1.34F, 3.0F, 3.0F);
                        path.reflectiveCurveToRelative(-1.34F, 3.0F, -3.0F, 3.0F);
                        path.close();
                        IconBuilder.addPath(builder, (ArrayList) path.nodes, brush);
                        icon = builder.build();
                        AlternateEmailIconCache.cached = icon;
                    }
                    // The third argument is a fixed literal, and the flags argument (384) differs
                    // from the rows that pass resources.
                    MoreScreenItems.itemRow(title, icon, "SyteVan", onWeibo, false, ui, 384, 16);
                    ui.endGroup(false);
                } else if (ordinal == 3) {
                    ui.startReplaceGroup(109596757);
                    String title = ResourceLoader.stringResource(R.string.more_item_xiaohongshu, ui);
                    VectorIcon icon = ComposeEffects.autoStoriesIcon;
                    // Same lazy build, cached in ComposeEffects.autoStoriesIcon.
                    if (icon == null) {
                        IconBuilder builder = new IconBuilder("Outlined.AutoStories", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false,
                                96);
                        int fillType = VectorDefaults.defaultFillType;
                        SolidBrush brush = new SolidBrush(ColorValues.black);
                        PathCommands path = new PathCommands((byte) 17);
                        path.moveTo(22.47F, 5.2F);
                        path.curveTo(22.0F, 4.96F, 21.51F, 4.76F, 21.0F, 4.59F);
                        path.verticalLineToRelative(12.03F);
                        path.curveTo(19.86F, 16.21F, 18.69F, 16.0F, 17.5F, 16.0F);
                        path.curveToRelative(-1.9F, 0.0F, -3.78F, 0.54F, -5.5F, 1.58F);
                        path.verticalLineTo(5.48F);
                        path.curveTo(10.38F, 4.55F, 8.51F, 4.0F, 6.5F, 4.0F);
                        path.curveTo(4.71F, 4.0F, 3.02F, 4.44F, 1.53F, 5.2F);
                        path.curveTo(1.2F, 5.36F, 1.0F, 5.71F, 1.0F, 6.08F);
                        path.verticalLineToRelative(12.08F);
                        path.curveToRelative(0.0F, 0.58F, 0.47F, 0.99F, 1.0F, 0.99F);
                        path.curveToRelative(0.16F, 0.0F, 0.32F, -0.04F, 0.48F, -0.12F);
                        path.curveTo(3.69F, 18.4F, 5.05F, 18.0F, 6.5F, 18.0F);
                        path.curveToRelative(2.07F, 0.0F, 3.98F, 0.82F, 5.5F, 2.0F);
                        path.curveToRelative(1.52F, -1.18F, 3.43F, -2.0F, 5.5F, -2.0F);
                        path.curveToRelative(1.45F, 0.0F, 2.81F, 0.4F, 4.02F, 1.04F);
                        path.curveToRelative(0.16F, 0.08F, 0.32F, 0.12F, 0.48F, 0.12F);
                        path.curveToRelative(0.52F, 0.0F, 1.0F, -0.41F, 1.0F, -0.99F);
                        path.verticalLineTo(6.08F);
                        path.curveTo(23.0F, 5.71F, 22.8F, 5.36F, 22.47F, 5.2F);
                        path.close();
                        path.moveTo(10.0F, 16.62F);
                        path.curveTo(8.86F, 16.21F, 7.69F, 16.0F, 6.5F, 16.0F);
                        path.curveToRelative(-1.19F, 0.0F, -2.36F, 0.21F, -3.5F, 0.62F);
                        path.verticalLineTo(6.71F);
                        path.curveTo(4.11F, 6.24F, 5.28F, 6.0F, 6.5F, 6.0F);
                        path.curveTo(7.7F, 6.0F, 8.89F, 6.25F, 10.0F, 6.72F);
                        path.verticalLineTo(16.62F);
                        path.close();
                        path.moveTo(19.0F, 0.5F);
                        path.lineToRelative(-5.0F, 5.0F);
                        path.verticalLineTo(15.0F);
                        path.lineToRelative(5.0F, -4.5F);
                        path.verticalLineTo(0.5F);
                        path.close();
                        IconBuilder.addPath(builder, (ArrayList) path.nodes, brush);
                        icon = builder.build();
                        ComposeEffects.autoStoriesIcon = icon;
                    }
                    // Same fixed literal and flags as the ordinal 2 row, with the callback from
                    // the callback slot.
                    MoreScreenItems.itemRow(title, icon, "SyteVan", onXiaohongshu, false, ui, 384, 16);
                    ui.endGroup(false);
                } else if (ordinal == 4) {
                    ui.startReplaceGroup(109609543);
                    String title = ResourceLoader.stringResource(R.string.more_item_wechat, ui);
                    VectorIcon icon = ComposeHelpers.chatIcon;
                    // Same lazy build, cached in ComposeHelpers.chatIcon.
                    if (icon == null) {
                        IconBuilder builder = new IconBuilder("AutoMirrored.Outlined.Chat", 24.0F, 24.0F, 24.0F, 24.0F, 0L,
                                0, true, 96);
                        int fillType = VectorDefaults.defaultFillType;
                        SolidBrush brush = new SolidBrush(ColorValues.black);
                        PathCommands path = new PathCommands((byte) 17);
                        // The chat icon keeps a direct reference to path.nodes because one node is
                        // added to it by hand below. This is the same list later given to addPath.
                        ArrayList nodes = (ArrayList) path.nodes;
                        path.moveTo(4.0F, 4.0F);
                        path.horizontalLineToRelative(16.0F);
                        path.verticalLineToRelative(12.0F);
                        path.lineTo(5.17F, 16.0F);
                        path.lineTo(4.0F, 17.17F);
                        path.lineTo(4.0F, 4.0F);
                        // Added directly between the surrounding path calls so it lands at this
                        // point in the node sequence; moving it would change the outline order.
                        nodes.add(new RelativeMoveNode(0.0F, -2.0F));
                        path.curveToRelative(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                        path.lineTo(2.0F, 22.0F);
                        path.lineToRelative(4.0F, -4.0F);
                        path.horizontalLineToRelative(14.0F);
                        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.lineTo(22.0F, 4.0F);
                        path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                        path.lineTo(4.0F, 2.0F);
                        path.close();
                        path.moveTo(6.0F, 12.0F);
                        path.horizontalLineToRelative(8.0F);
                        path.verticalLineToRelative(2.0F);
                        path.lineTo(6.0F, 14.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.close();
                        path.moveTo(6.0F, 9.0F);
                        path.horizontalLineToRelative(12.0F);
                        path.verticalLineToRelative(2.0F);
                        path.lineTo(6.0F, 11.0F);
                        path.lineTo(6.0F, 9.0F);
                        path.close();
                        path.moveTo(6.0F, 6.0F);
                        path.horizontalLineToRelative(12.0F);
                        path.verticalLineToRelative(2.0F);
                        path.lineTo(6.0F, 8.0F);
                        path.lineTo(6.0F, 6.0F);
                        path.close();
                        IconBuilder.addPath(builder, nodes, brush);
                        icon = builder.build();
                        ComposeHelpers.chatIcon = icon;
                    }
                    // The third argument is a string resource and the action is the callback from
                    // the density slot.
                    MoreScreenItems.itemRow(title, icon, ResourceLoader.stringResource(R.string.more_account_wechat, ui), onWechat, false, ui, 0, 16);
                    ui.endGroup(false);
                } else if (ordinal == 5) {
                    ui.startReplaceGroup(109622911);
                    String title = ResourceLoader.stringResource(R.string.more_item_website, ui);
                    VectorIcon icon = PublicIconCache.cached;
                    // Same lazy build, cached in PublicIconCache.cached.
                    if (icon == null) {
                        IconBuilder builder = new IconBuilder("Outlined.Public", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false,
                                96);
                        int fillType = VectorDefaults.defaultFillType;
                        SolidBrush brush = new SolidBrush(ColorValues.black);
                        PathCommands path = new PathCommands((byte) 17);
                        path.moveTo(12.0F, 2.0F);
                        path.curveTo(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                        path.reflectiveCurveToRelative(4.48F, 10.0F, 10.0F, 10.0F);
                        path.reflectiveCurveToRelative(10.0F, -4.48F, 10.0F, -10.0F);
                        path.reflectiveCurveTo(17.52F, 2.0F, 12.0F, 2.0F);
                        path.close();
                        path.moveTo(4.0F, 12.0F);
                        path.curveToRelative(0.0F, -0.61F, 0.08F, -1.21F, 0.21F, -1.78F);
                        path.lineTo(8.99F, 15.0F);
                        path.verticalLineToRelative(1.0F);
                        path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        path.verticalLineToRelative(1.93F);
                        path.curveTo(7.06F, 19.43F, 4.0F, 16.07F, 4.0F, 12.0F);
                        path.close();
                        path.moveTo(17.89F, 17.4F);
                        path.curveToRelative(-0.26F, -0.81F, -1.0F, -1.4F, -1.9F, -1.4F);
                        path.horizontalLineToRelative(-1.0F);
                        path.verticalLineToRelative(-3.0F);
                        path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                        path.horizontalLineToRelative(-6.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.lineTo(10.99F, 7.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.verticalLineToRelative(-0.41F);
                        path.curveTo(17.92F, 5.77F, 20.0F, 8.65F, 20.0F, 12.0F);
                        path.curveToRelative(0.0F, 2.08F, -0.81F, 3.98F, -2.11F, 5.4F);
                        path.close();
                        IconBuilder.addPath(builder, (ArrayList) path.nodes, brush);
                        icon = builder.build();
                        PublicIconCache.cached = icon;
                    }
                    // The last list row, using the callback stored in the colors slot.
                    MoreScreenItems.itemRow(title, icon, ResourceLoader.stringResource(R.string.more_account_website, ui), onWebsite, false, ui, 0, 16);
                    ui.endGroup(false);
                } else {
                    // Any ordinal other than 0 to 5 throws here, so every ContactItems entry needs
                    // a branch above.
                    throw ComposeUtils.noBranchMatched(109560383, ui, false);
                }
                index = nextIndex;
            }
            // Closes the list group opened before the loop, then opens and closes one empty group.
            ui.endGroup(false);
            ui.startReplaceGroup(1368518439);
            ui.endGroup(false);
            // This divider is emitted unconditionally, so it appears even when ContactItems has no
            // entries.
            MoreScreenItems.itemDivider(0, ui);
            String privacyTitle = ResourceLoader.stringResource(R.string.more_item_privacy, ui);
            // Same lazy build for the privacy icon, cached in SecurityIconCache.cached.
            VectorIcon securityIcon = SecurityIconCache.cached;
            if (securityIcon == null) {
                IconBuilder builder = new IconBuilder("Outlined.Security", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = VectorDefaults.defaultFillType;
                SolidBrush brush = new SolidBrush(ColorValues.black);
                PathCommands path = new PathCommands((byte) 17);
                path.moveTo(12.0F, 1.0F);
                path.lineTo(3.0F, 5.0F);
                path.verticalLineToRelative(6.0F);
                path.curveToRelative(0.0F, 5.55F, 3.84F, 10.74F, 9.0F, 12.0F);
                path.curveToRelative(5.16F, -1.26F, 9.0F, -6.45F, 9.0F, -12.0F);
                path.lineTo(21.0F, 5.0F);
                path.lineToRelative(-9.0F, -4.0F);
                path.close();
                path.moveTo(12.0F, 11.99F);
                path.horizontalLineToRelative(7.0F);
                path.curveToRelative(-0.53F, 4.12F, -3.28F, 7.79F, -7.0F, 8.94F);
                path.lineTo(12.0F, 12.0F);
                path.lineTo(5.0F, 12.0F);
                path.lineTo(5.0F, 6.3F);
                path.lineToRelative(7.0F, -3.11F);
                path.verticalLineToRelative(8.8F);
                path.close();
                IconBuilder.addPath(builder, (ArrayList) path.nodes, brush);
                securityIcon = builder.build();
                SecurityIconCache.cached = securityIcon;
            }
            // The privacy row's action is the callback stored in the textMeasurer slot.
            MoreScreenItems.itemRow(privacyTitle, securityIcon, null, onPrivacy, false, ui, 0, 20);
        } else {
            // Emits nothing and leaves the list from the previous pass in place.
            ui.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
