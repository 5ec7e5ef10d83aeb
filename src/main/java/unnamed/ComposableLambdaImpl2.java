/*
 * Bundles up to four captured values and an int under a byte id, so one class can serve as many
 * two-argument composable bodies. invoke switches on lambdaId, casts the captured slots to the
 * types that body expects, and runs it with the composer and change flags it receives. Ids 0 and 1
 * build layout nodes directly: a clickable title row with an optional second line, and a route
 * plan row with an index box beside a detail column. The other ids forward the captured values to
 * another composable function with adjusted change flags. Each constructor decides which slot
 * holds which value, so slot order must match the casts in the matching case.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ComposableLambdaImpl2 implements TwoArgFunction {
    /**
     * Selects the body in invoke. Ids 0 to 11 have their own cases, and any other value runs the
     * theme options call in the default branch.
     */
    public final byte lambdaId;
    /**
     * Captured int. Most forwarding cases pass it on with its lowest bit set, case 0 passes it to
     * clickableItem, and case 1 reads it as a pixel width for the index box.
     */
    public final int changed;
    /**
     * The four slots are untyped and their meaning depends on lambdaId and on which constructor
     * filled them. A value in the wrong slot fails with ClassCastException at the cast in invoke.
     */
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final Object captured4;

    /**
     * Always builds id 0. The second string goes to captured3 and the palette to captured4, which
     * are the slots case 0 reads them from.
     */
    public ComposableLambdaImpl2(int i, ActionCallback actionCallback, String str, SyteVanPalette syteVanPalette, String str2) {
        this.lambdaId = (byte) 0;
        this.changed = i;
        this.captured1 = actionCallback;
        this.captured2 = str;
        this.captured4 = syteVanPalette;
        this.captured3 = str2;
    }

    /**
     * Puts the callback in captured1 and the other three values, in order, in captured2 to
     * captured4. The caller supplies the id.
     */
    public ComposableLambdaImpl2(Object first, Object second, Object third, ActionCallback actionCallback, int i, byte b) {
        this.lambdaId = b;
        this.captured2 = first;
        this.captured3 = second;
        this.captured4 = third;
        this.captured1 = actionCallback;
        this.changed = i;
    }

    /**
     * Stores the four values straight into captured1 to captured4 with a caller-chosen id. For ids
     * whose case reads a callback from captured1, that callback must come first.
     */
    public ComposableLambdaImpl2(Object first, Object second, Object third, Object fourth, int i, byte b) {
        this.lambdaId = b;
        this.captured1 = first;
        this.captured2 = second;
        this.captured3 = third;
        this.captured4 = fourth;
        this.changed = i;
    }

    /**
     * Copies the fields to locals and dispatches on lambdaId. Every branch returns the shared
     * UnitValue instance.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte lambdaId = this.lambdaId;
        // Used by both node-building cases. Each startReusableNode is followed by createNode while
        // the composer is inserting, and by useNode otherwise.
        NodeFactory nodeFactory = NodeFactories.layoutNode;
        int changed = this.changed;
        UnitValue unit = UnitValue.INSTANCE;
        Object captured4 = this.captured4;
        Object captured3 = this.captured3;
        Object captured1 = this.captured1;
        Object captured2 = this.captured2;
        switch (lambdaId) {
            case 0: {
                ActionCallback actionCallback = (ActionCallback) captured1;
                String str = (String) captured2;
                SyteVanPalette syteVanPalette = (SyteVanPalette) captured4;
                String str2 = (String) captured3;
                Composer composer = (Composer) composerArg;
                // changedArg must be an Integer. Its low bits go to shouldExecute, which decides
                // whether the row is emitted or the group is skipped.
                int flags = (Integer) changedArg;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // Builds a full-width row at least 48 tall, made clickable with changed and
                    // the callback, then padded by 12, 8, 20 and 8.
                    ColorSpec rowModifier = SizeModifiers.padding(NavigationUi.clickableItem(ShareDefaults.heightIn(ShareDefaults.fillMaxWidth, 48.0F, 0.0F, 2), changed, actionCallback, composer, 6), 12.0F, 8.0F, 20.0F, 8.0F);
                    VerticalAlignment centerVertically = LanguageParser.centerVertically;
                    RowMeasure rowMeasure = PairCache.rememberPair(Alignment2.rowStart, centerVertically, composer, 48);
                    // The key hash and local map are read before the node starts, so the node
                    // receives the values for the current position.
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalRef localMap = composer.currentLocalMap();
                    ColorSpec resolvedModifier = MetroUiKt.resolveModifierWithKey(composer, rowModifier);
                    ComposeCompanion.instance.getClass();
                    // A node is created when inserting and reused otherwise. Its measure policy,
                    // locals and key hash are set before completeNode. The endGroup(true) after
                    // the texts closes this node.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ByteUtils.set(EmptyValue2.setMeasurePolicy, composer, rowMeasure);
                    ByteUtils.set(EmptyValue2.setLocalMap, composer, localMap);
                    Integer hash = hashCode;
                    ByteUtils.set(EmptyValue2.setCompositeKeyHash, composer, hash);
                    ByteUtils.completeNode(composer);
                    // The title gets weight 1.0 so it fills the row space the subtitle leaves,
                    // plus 8 of padding.
                    ColorSpec titleModifier = SizeModifiers.paddingDefaults(Formatter2.setModifierWeighted(composer, resolvedModifier, EmptyValue2.setModifier, 1.0F, true), 0.0F, 0.0F, 8.0F, 0.0F, 11);
                    long titleColor = syteVanPalette.routePrimaryText;
                    ComposeLocalValue composeLocalValue = TypographyLocal.local;
                    TextAppearance headline = ((TypographyValues) composer.consume(composeLocalValue)).headline;
                    long fontSize = TextUnits.sp(18);
                    long lineHeight = TextUnits.sp(24);
                    FontWeightValue semiBold = FontWeightValue.semiBold;
                    // The headline style is restyled to 18 sp text on 24 sp lines in semi-bold and
                    // drawn in the palette's routePrimaryText colour.
                    TextBlock.text(str, titleModifier, titleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            TextAppearance.copy(headline, 0L, fontSize, semiBold, null, 0L, lineHeight, null, 0, 16646137), composer, 0, 0, 131064);
                    // Each branch opens and closes its own keyed replace group, so the row with a
                    // subtitle and the row without one use separate groups.
                    if (str2 != null) {
                        composer.startReplaceGroup(-2005002415);
                        float secondaryAlpha = ColorTools.secondaryAlpha;
                        // The second line uses the caption style at 14 sp on 20 sp lines, with the
                        // readingPage colour passed through withSecondaryAlpha.
                        TextBlock.text(str2, null, ColorTools.withSecondaryAlpha(syteVanPalette.readingPage), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                TextAppearance.copy(((TypographyValues) composer.consume(composeLocalValue)).caption, 0L, TextUnits.sp(14), semiBold, null, 0L, TextUnits.sp(20), null, 0, 16646137),
                                composer, 0, 0, 131066);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-2004735257);
                        composer.endGroup(false);
                    }
                    // Closes the row node started above.
                    composer.endGroup(true);
                } else {
                    // When shouldExecute returns false, nothing is emitted and the composer skips
                    // to the group end.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                // Slots as set by the id-1 constructor: a density converter, a plan snapshot, the
                // index text style and the navigation.
                DensityConverter densityConverter = (DensityConverter) captured1;
                RoutePlanSnapshot routePlanSnapshot = (RoutePlanSnapshot) captured2;
                TextAppearance indexStyle = (TextAppearance) captured3;
                Navigation navigation = (Navigation) captured4;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) changedArg;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // Builds a full-width row padded by the shared route text padding, with
                    // children centred vertically.
                    ColorSpec rowModifier = SizeModifiers.paddingValues(ShareDefaults.fillMaxWidth, RouteTextStyles.defaultPadding);
                    VerticalAlignment centerVertically = LanguageParser.centerVertically;
                    RowMeasure rowMeasure = PairCache.rememberPair(Alignment2.rowStart, centerVertically, composer, 48);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalRef localMap = composer.currentLocalMap();
                    ColorSpec resolvedRowModifier = MetroUiKt.resolveModifierWithKey(composer, rowModifier);
                    ComposeCompanion.instance.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    PropertySetter setMeasurePolicy = EmptyValue2.setMeasurePolicy;
                    ByteUtils.set(setMeasurePolicy, composer, rowMeasure);
                    PropertySetter setLocalMap = EmptyValue2.setLocalMap;
                    ByteUtils.set(setLocalMap, composer, localMap);
                    Integer hash = hashCode;
                    HashSetter setCompositeKeyHash = EmptyValue2.setCompositeKeyHash;
                    ByteUtils.set(setCompositeKeyHash, composer, hash);
                    ByteUtils.completeNode(composer);
                    PropertySetter setModifier = EmptyValue2.setModifier;
                    ByteUtils.set(setModifier, composer, resolvedRowModifier);
                    Dp minWidth = new Dp(32.0F);
                    // changed is treated as a pixel width, converted to dp and widened by 8.
                    // Example: a converter result of 20 gives 28, which the next line raises to
                    // 32; a result of 40 gives 48.
                    float indexWidth = densityConverter.pxIntToDp(changed) + 8.0F;
                    // the index box is at least 32 wide
                    float boxWidth = ((Dp) Alignment2.maxDp(minWidth, new Dp(indexWidth))).value;
                    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                    ColorSpec boxModifier = ShareDefaults.width(modifier, boxWidth);
                    // The box centres the plan index within that width.
                    BoxPolicy boxPolicy = BoxLayout.rememberPolicy(LanguageParser.center, false);
                    int boxHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalRef boxLocalMap = composer.currentLocalMap();
                    ColorSpec resolvedBoxModifier = MetroUiKt.resolveModifierWithKey(composer, boxModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ByteUtils.set(setMeasurePolicy, composer, boxPolicy);
                    ByteUtils.set(setLocalMap, composer, boxLocalMap);
                    NodeHelpers.setHashIfChanged(boxHash, composer, setCompositeKeyHash, composer);
                    ByteUtils.set(setModifier, composer, resolvedBoxModifier);
                    // The index colour is one of two fixed colours, chosen by isDarkTheme.
                    TextBlock.text(String.valueOf(routePlanSnapshot.index), null, MatrixUtils.isDarkTheme(composer) ? IconCatalog.color(4283321934L) : IconCatalog.color(4292598747L), 0L, null,
                            0L, null, 0L, 0, false, 1, 0, indexStyle, composer, 0, 24576, 114682);
                    // Closes the index box. The column below then starts as its sibling inside the
                    // row.
                    composer.endGroup(true);
                    // Weight 1 lets the column take the width left after the index box.
                    TextStyle weight = new TextStyle(1.0F, true);
                    ColumnPolicy columnPolicy = ColumnLayout.rememberPolicy(Alignment2.columnTop, LanguageParser.start, composer, 0);
                    int columnHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalRef columnLocalMap = composer.currentLocalMap();
                    ColorSpec resolvedColumnModifier = MetroUiKt.resolveModifierWithKey(composer, weight);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ByteUtils.set(setMeasurePolicy, composer, columnPolicy);
                    ByteUtils.set(setLocalMap, composer, columnLocalMap);
                    NodeHelpers.setHashIfChanged(columnHash, composer, setCompositeKeyHash, composer);
                    ByteUtils.set(setModifier, composer, resolvedColumnModifier);
                    // The column content is, in order: the header, the stations, a spacer 4 tall
                    // and the footer.
                    IconCatalog.planHeader(routePlanSnapshot, navigation, composer, 0);
                    IconCatalog.planStations(routePlanSnapshot, navigation, composer, 0);
                    Checks.spacer(composer, ShareDefaults.height(modifier, 4.0F));
                    EmojiInputFilter.planFooter(routePlanSnapshot, null, composer, 0);
                    // Closes the column; the next call closes the row.
                    composer.endGroup(true);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Cases 2 to 11 and the default only forward their values. Each first calls getClass
            // on changedArg, so a null or non-Integer argument throws even though the value is
            // unused. Each cast matches its constructor's slot order.
            case 2: {
                Callback callback = (Callback) captured1;
                ColorSpec colorSpec = (ColorSpec) captured2;
                DialogOptions dialogOptions = (DialogOptions) captured3;
                ComposableLambda composableLambda = (ComposableLambda) captured4;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                DialogComposables.dialog(callback, colorSpec, dialogOptions, composableLambda, composer, ByteUtils.updateChangedFlags(changed | 1));
                return unit;
            }
            case 3: {
                RankingImageRequest rankingImageRequest = (RankingImageRequest) captured1;
                MutableState mutableState = (MutableState) captured2;
                ColorSpec colorSpec = (ColorSpec) captured3;
                ComposableLambda composableLambda = (ComposableLambda) captured4;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                IconCatalog.rankingImage(rankingImageRequest, mutableState, colorSpec, composableLambda, composer, ByteUtils.updateChangedFlags(changed | 1));
                return unit;
            }
            case 4: {
                ComposableLambda composableLambda = (ComposableLambda) captured1;
                ContentScope contentScope = (ContentScope) captured2;
                ContentState contentState = (ContentState) captured3;
                Callback callback = (Callback) captured4;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Here updateChangedFlags receives changed unmodified and 1 is OR-ed into its
                // result. The other forwarding cases set the bit before the call.
                composableLambda.invokeWith(contentScope, contentState, callback, composer, ByteUtils.updateChangedFlags(changed) | 1);
                return unit;
            }
            case 5: {
                ArrayList arrayList = (ArrayList) captured1;
                List list = (List) captured2;
                Set set = (Set) captured3;
                Set set2 = (Set) captured4;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                CoroutineLaunch.selectionList(arrayList, list, set, set2, composer, ByteUtils.updateChangedFlags(changed | 1));
                return unit;
            }
            case 6: {
                // captured2 must hold a SiteLanguage, as placed by the Enum-first constructor.
                SiteLanguage siteLanguage = (SiteLanguage) captured2;
                ActionCallback actionCallback = (ActionCallback) captured1;
                Callback callback = (Callback) captured3;
                ColorSpec colorSpec = (ColorSpec) captured4;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                EmojiInputFilter.languagePicker(siteLanguage, actionCallback, callback, colorSpec, composer, ByteUtils.updateChangedFlags(changed | 1));
                return unit;
            }
            case 7: {
                Boolean bool = (Boolean) captured2;
                PreferenceValue preferenceValue = (PreferenceValue) captured3;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) captured4;
                ActionCallback actionCallback = (ActionCallback) captured1;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                RankingUtils.rankingEffect(bool, preferenceValue, lifecycleOwner, actionCallback, composer, ByteUtils.updateChangedFlags(changed | 1));
                return unit;
            }
            case 8: {
                NavigationController navController = (NavigationController) captured1;
                NavigationGraph navHost = (NavigationGraph) captured2;
                Callback callback = (Callback) captured3;
                Callback callback2 = (Callback) captured4;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                NavigationUi.navigationHost(navController, navHost, callback, callback2, composer, ByteUtils.updateChangedFlags(changed | 1));
                return unit;
            }
            case 9: {
                String str = (String) captured2;
                TextAppearance textAppearance = (TextAppearance) captured1;
                Callback callback = (Callback) captured3;
                ColorSpec colorSpec = (ColorSpec) captured4;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // changed is passed as its own leading argument, and the flags argument is
                // updateChangedFlags(1) alone.
                SizeModifiers.textItem(changed, str, textAppearance, callback, colorSpec, composer, ByteUtils.updateChangedFlags(1));
                return unit;
            }
            case 10: {
                RouteController routeController = (RouteController) captured2;
                ScreenTitle screenTitle = (ScreenTitle) captured3;
                HeaderColors headerColors = (HeaderColors) captured4;
                ActionCallback actionCallback = (ActionCallback) captured1;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                Alignment2.routeHeader(routeController, screenTitle, headerColors, actionCallback, composer, ByteUtils.updateChangedFlags(changed | 1));
                return unit;
            }
            case 11: {
                TabEntry tabEntry = (TabEntry) captured2;
                Integer num = (Integer) captured3;
                ActionCallback actionCallback = (ActionCallback) captured1;
                ColorSpec colorSpec = (ColorSpec) captured4;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ComposableLambdas.tabItem(tabEntry, num, actionCallback, colorSpec, composer, ByteUtils.updateChangedFlags(changed | 1));
                return unit;
            }
            // Any id not listed, including values above 11, lands here and reads a ThemeSettings
            // from captured2.
            default: {
                ThemeSettings themeSettings = (ThemeSettings) captured2;
                ActionCallback actionCallback = (ActionCallback) captured1;
                Callback callback = (Callback) captured3;
                ColorSpec colorSpec = (ColorSpec) captured4;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                Alignment2.themeOptions(themeSettings, actionCallback, callback, colorSpec, composer, ByteUtils.updateChangedFlags(changed | 1));
                return unit;
            }
        }
    }

    /**
     * Always builds id 9. The trailing int is never read and only separates this overload from the
     * others.
     */
    public ComposableLambdaImpl2(int i, String str, TextAppearance textAppearance, Callback callback, ColorSpec colorSpec, int unused) {
        this.lambdaId = (byte) 9;
        this.changed = i;
        this.captured2 = str;
        this.captured1 = textAppearance;
        this.captured3 = callback;
        this.captured4 = colorSpec;
    }

    /**
     * Always builds id 1. The int becomes changed, which case 1 reads as a pixel width.
     */
    public ComposableLambdaImpl2(DensityConverter densityConverter, int i, RoutePlanSnapshot routePlanSnapshot, TextAppearance textAppearance, Navigation navigation) {
        this.lambdaId = (byte) 1;
        this.captured1 = densityConverter;
        this.changed = i;
        this.captured2 = routePlanSnapshot;
        this.captured3 = textAppearance;
        this.captured4 = navigation;
    }

    /**
     * Always builds id 11. The tab entry goes to captured2 and the Integer to captured3.
     */
    public ComposableLambdaImpl2(TabEntry tabEntry, Integer num, ActionCallback actionCallback, ColorSpec colorSpec, int i) {
        this.lambdaId = (byte) 11;
        this.captured2 = tabEntry;
        this.captured3 = num;
        this.captured1 = actionCallback;
        this.captured4 = colorSpec;
        this.changed = i;
    }

    /**
     * Enum-first overload with a caller-chosen id. It puts the enum in captured2, where cases such
     * as 6 and the default read their first typed value.
     */
    public ComposableLambdaImpl2(Enum value, ActionCallback actionCallback, Callback callback, ColorSpec colorSpec, int i, byte b) {
        this.lambdaId = b;
        this.captured2 = value;
        this.captured1 = actionCallback;
        this.captured3 = callback;
        this.captured4 = colorSpec;
        this.changed = i;
    }
}
