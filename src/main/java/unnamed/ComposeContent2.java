/*
 * Composable and drawing callbacks that share one class and pick their body by variant. Each case
 * casts the four captured slots to the types it needs, so the constructor used must put the right
 * object in each slot for that variant. Variants 0, 1, 2, 7, 8, 10 and 11 compose their UI only
 * when the changed flags call for it and otherwise skip their group. Variants 3, 4, 5, 6, 9, 12
 * and 13 and the default case call one composable again with fixed changed flags. Variant 14 draws
 * from a measured box instead of a composer. Layout nodes are built the same way each time: start,
 * create or reuse, set policy, locals, key hash and modifier, then end.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Color;

import com.jalvovia.sytevan.R;

import java.math.BigDecimal;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class ComposeContent2 implements Lambda2 {
    /**
     * Picks the case in invoke; 0 to 14 each have a case, and any other value falls through to the
     * default item list.
     */
    public final byte variant;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Holds whatever each variant casts it to; variants 7 and 8, for instance, expect the palette
     * here.
     */
    public final Object first;

    /**
     * Fills the slots in the layout that variant 10 reads: palette in first, navigation callback
     * in second, title content in third and bar state in fourth.
     */
    public ComposeContent2(Callback onNavigate, SyteVanPalette palette, Lambda2 title, BarState barState) {
        variant = 10;
        this.second = onNavigate;
        this.first = palette;
        this.third = title;
        this.fourth = barState;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        byte variant = this.variant;
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        // Factory used whenever a layout node has to be created while the composer is inserting.
        NodeFactory nodeFactory = LayoutNodes.constructor;
        // Marker compared with rememberedValue to spot a slot that holds nothing yet.
        EmptyValue empty = Empty.INSTANCE;
        // Always false, so the ternary in variant 11 comes down to the same test the other cases
        // use.
        boolean fallback = false;
        Unit unit = Unit.INSTANCE;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            case 0:
                {
                    // Variant 0 draws one opening card; the slots hold palette, resources, opening
                    // and app language in that order.
                    SyteVanPalette palette = (SyteVanPalette) first;
                    long textColor = palette.textColor;
                    Resources resources = (Resources) second;
                    MetroOpening opening = (MetroOpening) third;
                    AceApplicationDelegate language = (AceApplicationDelegate) fourth;
                    Composer composer = (Composer) arg1;
                    int changed = (Integer) arg2;
                    // changed & 1 and whether the low two bits differ from 2 go to shouldExecute;
                    // when it declines, skipToGroupEnd leaves the group as last composed.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        VerticalArrangement top = Layouts.top;
                        HorizontalAlignment start = Alignments.start;
                        // Outer column that stacks the row, the divider and the summary from the
                        // top, aligned to the start.
                        ColumnMeasurePolicy columnPolicy = Columns.measurePolicy(top, start, composer, 0);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                        Modifier modifier = UiHelpers.materializeModifier(composer, emptyModifier);
                        ComposeCompanion.INSTANCE.getClass();
                        // A node is created on first insertion and reused on recomposition; the
                        // setters below run in both cases, so the node always carries the current
                        // policy, locals, key hash and modifier.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                        Updater.set(setMeasurePolicy, composer, columnPolicy);
                        NodeSetter setLocalMap = NodeSetters.setLocalMap;
                        Updater.set(setLocalMap, composer, localMap);
                        Integer keyHashValue = keyHash;
                        KeyHashSetter setKeyHash = NodeSetters.setKeyHash;
                        Updater.set(setKeyHash, composer, keyHashValue);
                        Updater.reconcileKeyHash(composer);
                        NodeSetter setModifier = NodeSetters.setModifier;
                        Updater.set(setModifier, composer, modifier);
                        // Inner row: full width with 20 of horizontal padding, children 12 apart
                        // and centered vertically.
                        Modifier rowModifier = UiHelpers.decorate(Paddings.horizontal(Sizes.fillWidth, 20.0F));
                        RowMeasurePolicy rowPolicy = Rows.measurePolicy(new SpacedArrangement(12.0F, true, new AlignmentLambda((byte) 0)), Alignments.centerVertically, composer, 54);
                        int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap rowLocalMap = composer.currentCompositionLocalMap();
                        Modifier rowMaterialized = UiHelpers.materializeModifier(composer, rowModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(setMeasurePolicy, composer, rowPolicy);
                        Updater.set(setLocalMap, composer, rowLocalMap);
                        // The row's key hash goes through KeyHashUpdater with the same key-hash
                        // setter as the outer node.
                        KeyHashUpdater.update(rowKeyHash, composer, setKeyHash, composer);
                        Updater.set(setModifier, composer, rowMaterialized);
                        // Swatch 6 wide and full height that shows the opening's line color.
                        Modifier swatchModifier = Sizes.width(emptyModifier, 6.0F).then(Sizes.fillHeight);
                        String colorText = opening.color;
                        // getClass throws NullPointerException when the color string is null,
                        // before trimming.
                        colorText.getClass();
                        String trimmed = CharSequences.trim(colorText).toString();
                        long swatchColor;
                        // Falls back to the text color when the line color is empty or not parseable
                        if (trimmed.length() != 0) {
                            // A missing leading # is added before parsing, so a value such as
                            // "ff8800" is read as "#ff8800".
                            String hex = !StringChecks.startsWith(trimmed, "#", false) ? "#".concat(trimmed) : trimmed;
                            try {
                                swatchColor = Colors.fromArgb(Color.parseColor(hex));
                            } catch (IllegalArgumentException ignored) {
                                swatchColor = textColor;
                            }
                        } else {
                            swatchColor = textColor;
                        }
                        Boxes.box(Backgrounds.background(swatchModifier, swatchColor, Shapes.rounded(1.0F)), composer, 0);
                        // Weight 1 lets the text column take whatever width the swatch leaves in
                        // the row.
                        WeightModifier weight = new WeightModifier(1.0F, true);
                        ColumnMeasurePolicy textColumnPolicy = Columns.measurePolicy(new SpacedArrangement(4.0F, true, new AlignmentLambda((byte) 0)), start, composer, 6);
                        int textKeyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap textLocalMap = composer.currentCompositionLocalMap();
                        Modifier textMaterialized = UiHelpers.materializeModifier(composer, weight);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(setMeasurePolicy, composer, textColumnPolicy);
                        Updater.set(setLocalMap, composer, textLocalMap);
                        KeyHashUpdater.update(textKeyHash, composer, setKeyHash, composer);
                        Updater.set(setModifier, composer, textMaterialized);
                        LocalizedText name = opening.name;
                        // pick gets the name in En, Cn, Tw, Ja order, and the app language decides
                        // which one is shown.
                        String title = language.pick(name.En, name.Cn, name.Tw, name.Ja);
                        long titleColor = palette.textColor;
                        // Title is semi-bold, 18 sp on 24 sp lines, in the palette text color.
                        long titleSize = TextUnits.sp(18);
                        long titleLineHeight = TextUnits.sp(24);
                        TextBlock.text(title, null, titleColor, titleSize, FontWeights.semiBold, 0L, null, titleLineHeight, 0, false, 0, 0, null, composer, 1597440, 48, 260010);
                        LocalizedText subtitle = opening.subtitle;
                        // Subtitle uses the text color at 0.64 alpha, at 14 sp on 20 sp lines.
                        TextBlock.text(language.pick(subtitle.En, subtitle.Cn, subtitle.Tw, subtitle.Ja), null, Alpha.copy(0.64F, textColor), TextUnits.sp(14), null, 0L, null, TextUnits.sp(20), 0,
                                false, 0, 0, null, composer, 24576, 48, 260074);
                        // The first end closes the text column and the second closes the row; the
                        // divider and summary below belong to the outer column.
                        composer.end(true);
                        composer.end(true);
                        CommonUi.divider(null, 0.5F, palette.dividerColor, composer, 48, 1);
                        // Null check on resources by the same getClass call, done before any
                        // string lookup.
                        resources.getClass();
                        // Ordinal 0 maps to the line label, 1 to extension and 2 to station; any
                        // other ordinal reports a missing branch and returns null.
                        int ordinal = opening.kind.ordinal();
                        int kindRes;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    Errors.noWhenBranch();
                                    return null;
                                }
                                kindRes = R.string.opening_kind_station;
                            } else {
                                kindRes = R.string.opening_kind_extension;
                            }
                        } else {
                            kindRes = R.string.opening_kind_line;
                        }
                        ListBuilder parts = Lists.builder();
                        parts.add(resources.getString(kindRes));
                        // The station count is both the plural quantity and the format argument,
                        // so the chosen plural form matches the number printed.
                        Object[] formatArgs = new Object[1];
                        int stationCount = opening.stationCount;
                        formatArgs[0] = stationCount;
                        parts.add(resources.getQuantityString(R.plurals.opening_station_count, stationCount, formatArgs));
                        Number length = opening.length;
                        // Length is optional; when it is null that part is left out of the
                        // summary.
                        if (length != null) {
                            // stripTrailingZeros then toPlainString prints 12.5 as 12.5 and 10.0
                            // as 10 rather than 1E+1.
                            parts.add(resources.getString(R.string.opening_length,
                                    BigDecimal.valueOf(length.doubleValue()).stripTrailingZeros().toPlainString()));
                        }
                        int year = opening.year;
                        int month = opening.month;
                        // English gets an abbreviated month before the year; every other language
                        // gets the year-first pattern.
                        String pattern = language == AceApplicationDelegate.En ? "MMM uuuu" : "uuuu\u5e74M\u6708";
                        // Month names follow the locale built from the language's tag.
                        String yearMonth = YearMonth.of(year, month)
                                .format(DateTimeFormatter.ofPattern(pattern, Locale.forLanguageTag(language.languageTag)));
                        yearMonth.getClass();
                        parts.add(yearMonth);
                        // Parts are joined in the order kind, station count, optional length,
                        // month, with a spaced middle dot between them.
                        String summary = Collections2.joinToString(Lists.build(parts), "  \u00b7  ", null, null, null, 62);
                        Modifier summaryModifier = Paddings.symmetric(Sizes.fillWidth, 16.0F, 12.0F);
                        // Summary shares the subtitle's faded color and 14/20 sp size, with
                        // symmetric padding of 16 and 12 across the full width.
                        long summaryColor = Alpha.copy(0.64F, textColor);
                        long summarySize = TextUnits.sp(14);
                        long summaryLineHeight = TextUnits.sp(20);
                        TextBlock.text(summary, summaryModifier, summaryColor, summarySize, null, 0L, new TextAlign(3), summaryLineHeight, 0, false, 0, 0, null, composer, 24624, 48, 259048);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    // Variant 1 shows a route list whose callback is backed by the navigator.
                    List list = (List) first;
                    RouteNavigator navigator = (RouteNavigator) second;
                    RouteListState listState = (RouteListState) third;
                    Lambda1 onSelect = (Lambda1) fourth;
                    Composer composer = (Composer) arg1;
                    int changed = (Integer) arg2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // The navigation callback is rebuilt only when the navigator changes or
                        // nothing is remembered yet; otherwise the same instance goes down to the
                        // list.
                        boolean navigatorChanged = composer.changed(navigator);
                        Object remembered = composer.rememberedValue();
                        if (navigatorChanged || remembered == empty) {
                            remembered = new NavigatorLambda(navigator, (byte) 0);
                            composer.updateRememberedValue(remembered);
                        }
                        Callback callback = (Callback) remembered;
                        // Throws NullPointerException at once when onSelect is null.
                        onSelect.getClass();
                        // A selection goes through wrapSelect, with the list state's source and
                        // the Route screen type, before it reaches onSelect.
                        RouteListUi.routeList(list, callback, RouteUi.wrapSelect(listState.source, ScreenType.Route, new RouteSelectLambda(listState, onSelect, (byte) 16)), composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    Modifier modifier = (Modifier) first;
                    PanelState panelState = (PanelState) second;
                    ComposableLambda content = (ComposableLambda) third;
                    ActionButtons buttons = (ActionButtons) fourth;
                    Composer composer = (Composer) arg1;
                    int changed = (Integer) arg2;
                    // Same skip test as variant 0.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        Object remembered = composer.rememberedValue();
                        // Guarded only by the empty check, so the placement callback is made on
                        // first composition and reused on later ones.
                        if (remembered == empty) {
                            remembered = new PanelLambda(panelState, (byte) 1);
                            composer.updateRememberedValue(remembered);
                        }
                        // Hooks the panel callback to the box's placement; the box aligns its
                        // children to the top start corner.
                        Modifier placed = LayoutCallbacks.onPlaced(modifier, (Lambda1) remembered);
                        MeasurePolicy boxPolicy = Boxes.measurePolicy(Alignments.topStart, true);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                        Modifier materialized = UiHelpers.materializeModifier(composer, placed);
                        ComposeCompanion.INSTANCE.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(NodeSetters.setMeasurePolicy, composer, boxPolicy);
                        Updater.set(NodeSetters.setLocalMap, composer, localMap);
                        Integer keyHashValue = keyHash;
                        Updater.set(NodeSetters.setKeyHash, composer, keyHashValue);
                        Updater.reconcileKeyHash(composer);
                        Updater.set(NodeSetters.setModifier, composer, materialized);
                        // Content is composed before the action button, so the button is the box's
                        // later child.
                        content.invoke(composer, 0);
                        Object rememberedCallback = composer.rememberedValue();
                        // The button's callback is remembered once in the same way.
                        if (rememberedCallback == empty) {
                            rememberedCallback = new PanelCallback(panelState, (byte) 1);
                            composer.updateRememberedValue(rememberedCallback);
                        }
                        buttons.button((Callback) rememberedCallback, composer, 6);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    ItemModel item = (ItemModel) first;
                    Modifier modifier = (Modifier) second;
                    ItemStyle style = (ItemStyle) third;
                    ItemHandlers handlers = (ItemHandlers) fourth;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    // arg2 is only checked to be an Integer; itemRow is called again with flags
                    // built by updateChangedFlags(1).
                    ItemRows.itemRow(item, modifier, style, handlers, composer, Updater.updateChangedFlags(1));
                    return unit;
                }
            case 4:
                {
                    String text = (String) first;
                    Callback callback = (Callback) second;
                    Lambda1 onChange = (Lambda1) third;
                    Modifier modifier = (Modifier) fourth;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    // Same re-invocation pattern for the input field, with its own fixed flags.
                    RouteUi.inputField(text, callback, onChange, modifier, composer, Updater.updateChangedFlags(3073));
                    return unit;
                }
            case 5:
                {
                    EntryModel entry = (EntryModel) first;
                    Callback callback = (Callback) second;
                    Lambda1 onChange = (Lambda1) third;
                    Modifier modifier = (Modifier) fourth;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    // Same pattern for an entry row.
                    EntryRows.entryRow(entry, callback, onChange, modifier, composer, Updater.updateChangedFlags(3081));
                    return unit;
                }
            case 6:
                {
                    HeaderModel header = (HeaderModel) first;
                    String title = (String) second;
                    String subtitle = (String) third;
                    Callback callback = (Callback) fourth;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    // Same pattern for a header row built from the header model, title, subtitle
                    // and callback.
                    UiHelpers.headerRow(header, title, subtitle, callback, composer, Updater.updateChangedFlags(1));
                    return unit;
                }
            case 7:
                {
                    Selection selection = (Selection) second;
                    RouteFilterState filterState = (RouteFilterState) third;
                    Callback onApply = (Callback) fourth;
                    // Variant 7 holds route filters; its slots follow the selection constructor
                    // below.
                    SyteVanPalette palette = (SyteVanPalette) first;
                    Composer composer = (Composer) arg1;
                    int changed = (Integer) arg2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Buttons sit in a row arranged from the start and centered vertically.
                        RowMeasurePolicy rowPolicy = Rows.measurePolicy(Layouts.start, Alignments.centerVertically, composer, 0);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                        Modifier modifier = UiHelpers.materializeModifier(composer, emptyModifier);
                        ComposeCompanion.INSTANCE.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(NodeSetters.setMeasurePolicy, composer, rowPolicy);
                        Updater.set(NodeSetters.setLocalMap, composer, localMap);
                        Integer keyHashValue = keyHash;
                        Updater.set(NodeSetters.setKeyHash, composer, keyHashValue);
                        Updater.reconcileKeyHash(composer);
                        Updater.set(NodeSetters.setModifier, composer, modifier);
                        int hasSelection = selection != null ? 1 : 0;
                        // The reset button is only shown when some filter is set and nothing is selected
                        if (filterState.lineFilter() == null && (Integer) filterState.countFilter.getValue() == null && filterState.stationFilter() == null && filterState.operatorFilter() == null
                                && (PeriodOption) filterState.periodFilter.getValue() == null && filterState.dateRange().from == null && filterState.dateRange().to == null
                                && (SortOption) filterState.sortFilter.getValue() == null || hasSelection != 0) {
                            // Each branch opens its own keyed replace group; this one stays empty
                            // when every route filter is empty or a selection exists.
                            composer.startReplaceGroup(1631497589);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(1630986337);
                            // The reset lambda is remembered and rebuilt whenever filterState
                            // changes.
                            boolean stateChanged = composer.changed(filterState);
                            Object remembered = composer.rememberedValue();
                            if (stateChanged || remembered == empty) {
                                remembered = new FilterResetLambda(filterState, (byte) 0);
                                composer.updateRememberedValue(remembered);
                            }
                            Buttons.textButton((Callback) remembered, null, false, null, null, ComposableLambdas.rememberLambda(-1334216972, new LabelLambda(palette, (byte) 1), composer), composer,
                                    1572864, 62);
                            composer.end(false);
                        }
                        // The non-short-circuit | makes both changed checks run on every pass, so
                        // the composer records filterState and the onApply instance each time; a
                        // change to either rebuilds the apply callback.
                        boolean inputsChanged = composer.changed(filterState) | composer.changedInstance(onApply);
                        Object rememberedApply = composer.rememberedValue();
                        if (inputsChanged || rememberedApply == empty) {
                            rememberedApply = new ApplyLambda(filterState, onApply, (byte) 5);
                            composer.updateRememberedValue(rememberedApply);
                        }
                        // The apply button is always shown, after the reset button when that one
                        // is present.
                        Buttons.textButton((Callback) rememberedApply, null, false, null, null, ComposableLambdas.rememberLambda(-514046033, new LabelLambda(palette, (byte) 2), composer), composer,
                                1572864, 62);
                        // Closes the row node opened above.
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                {
                    Selection selection = (Selection) second;
                    MapFilterState filterState = (MapFilterState) third;
                    Callback onApply = (Callback) fourth;
                    // Variant 8 is the map-filter version of variant 7.
                    SyteVanPalette palette = (SyteVanPalette) first;
                    Composer composer = (Composer) arg1;
                    int changed = (Integer) arg2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        RowMeasurePolicy rowPolicy = Rows.measurePolicy(Layouts.start, Alignments.centerVertically, composer, 0);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                        Modifier modifier = UiHelpers.materializeModifier(composer, emptyModifier);
                        ComposeCompanion.INSTANCE.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(NodeSetters.setMeasurePolicy, composer, rowPolicy);
                        Updater.set(NodeSetters.setLocalMap, composer, localMap);
                        Integer keyHashValue = keyHash;
                        Updater.set(NodeSetters.setKeyHash, composer, keyHashValue);
                        Updater.reconcileKeyHash(composer);
                        Updater.set(NodeSetters.setModifier, composer, modifier);
                        int hasSelection = selection != null ? 1 : 0;
                        // The reset button is only shown when some filter is set and nothing is selected
                        if ((Integer) filterState.lineFilter.getValue() == null && (Integer) filterState.countFilter.getValue() == null && filterState.stationFilter() == null
                                && filterState.operatorFilter() == null && filterState.dateRange().from == null && filterState.dateRange().to == null
                                && (SortOption) filterState.sortFilter.getValue() == null || hasSelection != 0) {
                            // Unlike variant 7, no period filter is checked here, and the line
                            // filter is read from its state value.
                            composer.startReplaceGroup(1906366021);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(1905854769);
                            boolean stateChanged = composer.changed(filterState);
                            Object remembered = composer.rememberedValue();
                            if (stateChanged || remembered == empty) {
                                // Clear lambda for the map filters, rebuilt whenever filterState
                                // changes.
                                remembered = new FilterClearLambda(filterState, (byte) 2);
                                composer.updateRememberedValue(remembered);
                            }
                            Buttons.textButton((Callback) remembered, null, false, null, null, ComposableLambdas.rememberLambda(-796510172, new LabelLambda(palette, (byte) 3), composer), composer,
                                    1572864, 62);
                            composer.end(false);
                        }
                        // Both checks run for the same reason as in variant 7 and key the apply
                        // callback to filterState and onApply.
                        boolean inputsChanged = composer.changed(filterState) | composer.changedInstance(onApply);
                        Object rememberedApply = composer.rememberedValue();
                        if (inputsChanged || rememberedApply == empty) {
                            rememberedApply = new ApplyLambda(filterState, onApply, (byte) 9);
                            composer.updateRememberedValue(rememberedApply);
                        }
                        // Apply button for the map filters, present in every pass.
                        Buttons.textButton((Callback) rememberedApply, null, false, null, null, ComposableLambdas.rememberLambda(-1268365537, new LabelLambda(palette, (byte) 4), composer), composer,
                                1572864, 62);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 9:
                {
                    String title = (String) first;
                    String value = (String) second;
                    ChipStyle style = (ChipStyle) third;
                    Callback callback = (Callback) fourth;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    // Redraws an info chip with the fixed flags from updateChangedFlags(1).
                    MetroHelpers.drawInfoChip(title, value, style, callback, composer, Updater.updateChangedFlags(1));
                    return unit;
                }
            case 10:
                {
                    Callback onNavigate = (Callback) second;
                    SyteVanPalette palette = (SyteVanPalette) first;
                    Lambda2 title = (Lambda2) third;
                    BarState barState = (BarState) fourth;
                    Composer composer = (Composer) arg1;
                    int changed = (Integer) arg2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // The top bar gets title, navigation and action content as remembered
                        // lambdas, each under its own key, plus the palette background color; the
                        // navigation lambda wraps onNavigate.
                        MetroHelpers.topBar(onNavigate, ComposableLambdas.rememberLambda(-137819235, new TitleLambda(title, barState, (byte) 0), composer), null,
                                ComposableLambdas.rememberLambda(-406984613, new CallbackLambda(onNavigate, (byte) 11), composer), null,
                                ComposableLambdas.rememberLambda(-810732680, new ActionsLambda(barState, (byte) 0), composer), null, palette.backgroundColor, 0L, 0L, 0L, null, composer,
                                1575984, 16052);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 11:
                {
                    String label = (String) first;
                    ToggleState toggleState = (ToggleState) second;
                    String key = (String) third;
                    Lambda1 onToggle = (Lambda1) fourth;
                    Composer composer = (Composer) arg1;
                    int changed = (Integer) arg2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                        // The toggle built from toggleState, key and onToggle goes into the titled
                        // row with the label.
                        CommonUi.titledRow(label, Toggles.toggle(EmptyModifier.INSTANCE, toggleState, key, onToggle, composer, 6), false, composer, 0, 4);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 12:
                {
                    SectionModel section = (SectionModel) first;
                    String title = (String) second;
                    Callback callback = (Callback) third;
                    Modifier modifier = (Modifier) fourth;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    // Re-invokes the section item with fixed flags.
                    UiHelpers.sectionItem(section, title, callback, modifier, composer, Updater.updateChangedFlags(3073));
                    return unit;
                }
            case 13:
                {
                    SectionModel section = (SectionModel) first;
                    MapFilterState filterState = (MapFilterState) second;
                    Callback callback = (Callback) third;
                    Modifier modifier = (Modifier) fourth;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    // Re-invokes the filter section for the map filter state with fixed flags.
                    ModifierUtils.filterSection(section, filterState, callback, modifier, composer, Updater.updateChangedFlags(3137));
                    return unit;
                }
            case 14:
                {
                    DrawModel model = (DrawModel) first;
                    ArrayList list = (ArrayList) second;
                    DrawStyle style = (DrawStyle) third;
                    Lambda1 onDraw = (Lambda1) fourth;
                    // Here invoke receives a measured box and a Float instead of a composer and
                    // flags.
                    MeasuredBox box = (MeasuredBox) arg1;
                    ((Float) arg2).getClass();
                    box.getClass();
                    // The box is measured before its packed size is read.
                    box.ensureMeasured();
                    // The low 32 bits of the packed size hold the second dimension as float bits
                    Drawing.draw(model, list, style, onDraw, Float.intBitsToFloat((int) (box.packedSize & 0xffffffffL)));
                    return unit;
                }
            default:
                {
                    List list = (List) first;
                    Callback callback = (Callback) second;
                    Lambda1 onSelect = (Lambda1) third;
                    Modifier modifier = (Modifier) fourth;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    // The default case re-invokes the item list with fixed flags.
                    Layouts.itemList(list, callback, onSelect, modifier, composer, Updater.updateChangedFlags(3073));
                    return unit;
                }
        }
    }

    /**
     * Slot layout that variants 7 and 8 read: palette in first, selection in second, filter state
     * in third and apply callback in fourth.
     */
    public ComposeContent2(Selection selection, Object state, Callback onApply, SyteVanPalette palette, byte variant) {
        this.variant = variant;
        second = selection;
        third = state;
        fourth = onApply;
        first = palette;
    }

    /**
     * General form: slots are filled in argument order, which must match the order the chosen
     * variant casts them in.
     */
    public ComposeContent2(Object first, Object second, Object third, Object fourth, byte variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public ComposeContent2(Object first, Object second, Object third, Object fourth, int flags, byte variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
