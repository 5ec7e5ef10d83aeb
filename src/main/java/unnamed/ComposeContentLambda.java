/*
 * Holds one of several composable bodies in a single Function2: each constructor stores up to four
 * objects and a boolean in generic slots and sets a variant, and invoke casts those slots back to
 * the types its matching case expects. Case 0 builds the main screen behind a privacy gate,
 * choosing among a declined screen, a loading indicator, an error indicator and the main content,
 * with a privacy dialog emitted after them in the same outer box. Cases 1 to 5 render a
 * settings-style row, a search bar, an update message and two top-bar screens, and any other
 * variant forwards to IconCatalog.content. The composer and the changed bits arrive as the two
 * invoke arguments, while everything else is fixed at construction.
 */
package unnamed;

import cn.sytevan.sytevan.MainActivity;

import com.jalvovia.sytevan.R;

import java.util.List;

/**
 * Composable content lambdas; {@code variant} selects which body {@link #invoke} runs.
 */
public final class ComposeContentLambda implements Function2 {
    /**
     * Picks the case in invoke: 0 and 1 come from the typed constructors, 6 from the StreamHolder
     * constructor, and the two generic constructors take it as an argument; any value outside 0 to
     * 5 reaches the default branch.
     */
    public final byte variant;
    /**
     * Generic slot read according to variant: privacy state in case 0, icon in case 1, query in
     * case 2, city name in case 3, view holder in case 4, colors in case 5 and stream holder in
     * the default case.
     */
    public final Object first;
    /**
     * Dialog state in case 0, colors in case 1, query-change callback in case 2, local version in
     * case 3, colors in case 4, back callback in case 5 and text in the default case.
     */
    public final Object second;
    /**
     * Search state in case 0, title in case 1, search callback in case 2, update holder in case 3,
     * back callback in case 4, select callback in case 5 and text style in the default case.
     */
    public final Object third;
    /**
     * Activity in case 0, detail text in case 1, close callback in case 2, update size in case 3,
     * action callback in case 4, rank list in case 5 and action callback in the default case.
     */
    public final Object fourth;
    /**
     * Passed to the declined message in case 0, switches between wrapping and single-line layouts
     * in case 1, inverted for the search bar in case 2, turns on scrolling in case 3, handed to
     * the nested body in cases 4 and 5 and forwarded as is in the default case.
     */
    public final boolean flag;

    /**
     * The activity goes into fourth and the search state into third, matching the casts in case 0
     * rather than the parameter order.
     */
    public ComposeContentLambda(MutableState privacyState, MutableState dialogState, MainActivity activity, boolean flag, MutableState searchState) {
        this.variant = 0;
        this.first = privacyState;
        this.second = dialogState;
        this.fourth = activity;
        this.flag = flag;
        this.third = searchState;
    }

    /**
     * The title and detail strings are the two texts of the row drawn in case 1.
     */
    public ComposeContentLambda(boolean flag, ViewModelState icon, ColorsHolder colors, String title, String detail) {
        this.variant = 1;
        this.flag = flag;
        this.first = icon;
        this.second = colors;
        this.third = title;
        this.fourth = detail;
    }

    /**
     * Callbacks go into third and fourth; case 2 reads both of those slots as Callback, so a
     * variant-2 lambda built here lines up with its casts. The variant is stored without any
     * check.
     */
    public ComposeContentLambda(Object first, Object second, Callback callback, boolean flag, Callback callback2, byte variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = callback;
        this.flag = flag;
        this.fourth = callback2;
    }

    /**
     * The caller must put into each slot the type the chosen case casts it to, or invoke throws a
     * ClassCastException at the first mismatched cast.
     */
    public ComposeContentLambda(byte variant, Object first, Object second, Object third, Object fourth, boolean flag) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flag = flag;
    }

    /**
     * Sets variant 6, which lands in invoke's default branch; the trailing int argument is not
     * stored in any field.
     */
    public ComposeContentLambda(StreamHolder streamHolder, String text, TextStyle textStyle, boolean flag, ActionCallback callback, int flags) {
        this.variant = 6;
        this.first = streamHolder;
        this.second = text;
        this.third = textStyle;
        this.flag = flag;
        this.fourth = callback;
    }

    /**
     * Dispatches on variant and returns unit from every case; cases 0 to 5 read both arguments as
     * Composer and Integer, while the default case reads only the composer.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte kind = this.variant;
        NodeFactory nodeConstructor = UiNodeFactories.CONSTRUCTOR;
        // Starting modifier; case 0 may replace it with a clickable version and case 3 with a
        // scrolling one before use.
        Modifier modifier = ModifierCompanion.INSTANCE;
        boolean flag = this.flag;
        // Fallback of the ternaries in cases 2 and 5, which makes them equal to the plain
        // comparison used in the other cases.
        boolean noChange = false;
        Unit unit = Unit.INSTANCE;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                MutableState privacyState = (MutableState) first;
                MutableState dialogState = (MutableState) second;
                MainActivity activity = (MainActivity) fourth;
                State searchState = (MutableState) third;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                int defaultMode = MainActivity.DEFAULT_MODE;
                // Bit 0 of changed is passed as is, and the second argument is false only when the
                // low two bits equal 2: changed 2 gives (0, false), changed 3 gives (1, true),
                // changed 0 gives (0, true). When the call returns false the body is replaced by
                // composer.T().
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    PrivacyState privacy = (PrivacyState) privacyState.getValue();
                    PrivacyState unknown = PrivacyState.Unknown;
                    // the privacy dialog is shown while the state is unknown or when it was reopened
                    int showDialog = privacy != unknown && !((Boolean) dialogState.getValue()).booleanValue() ? 0 : 1;
                    Modifier fillModifier = PaddingModifiers.FULL;
                    BoxAlignment boxAlignment = Alignments.DEFAULT;
                    // Outer box: after the node step, which calls composer.k with the constructor
                    // when composer.S is true and composer.l0() otherwise, the measure policy,
                    // locals, key hash and resolved modifier are set in that order.
                    MeasurePolicy measurePolicy = ComposeHelper.boxPolicy(boxAlignment, false);
                    int hash = Long.hashCode(composer.T);
                    CompositionLocalMap localMap = composer.l();
                    Modifier resolvedModifier = MetroUiKt.resolveModifierWithKey(composer, fillModifier);
                    composer.c0();
                    if (composer.S) {
                        composer.k(nodeConstructor);
                    } else {
                        composer.l0();
                    }
                    NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
                    ComposeUtils.set(setMeasurePolicy, composer, measurePolicy);
                    NodeSetter setLocals = NodeSetters.SET_LOCALS;
                    ComposeUtils.set(setLocals, composer, localMap);
                    Integer hashValue = hash;
                    KeyHashSetter setKeyHash = NodeSetters.SET_KEY_HASH;
                    ComposeUtils.set(setKeyHash, composer, hashValue);
                    ComposeUtils.finishUpdate(composer);
                    NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                    ComposeUtils.set(setModifier, composer, resolvedModifier);
                    EmptyMarker empty = ComposeLocals.EMPTY;
                    // The click handler is attached only while the dialog is shown; the
                    // ModifierAction is built only when composer.L() returns the EMPTY marker,
                    // since it depends on no input.
                    if (showDialog != 0) {
                        composer.Z(-893556321);
                        Object action = composer.L();
                        if (action == empty) {
                            action = new ModifierAction((byte) 5);
                            composer.i0(action);
                        }
                        modifier = ClickableHelper.attach(modifier, false, (ActionCallback) action);
                        composer.q(false);
                    } else {
                        composer.Z(-893434491);
                        composer.q(false);
                    }
                    // The content box combines fillModifier with either the plain companion
                    // modifier or the clickable one, so it gets the same fill in both cases.
                    Modifier contentModifier = fillModifier.then(modifier);
                    MeasurePolicy contentPolicy = ComposeHelper.boxPolicy(boxAlignment, false);
                    int contentHash = Long.hashCode(composer.T);
                    CompositionLocalMap contentLocals = composer.l();
                    Modifier resolvedContent = MetroUiKt.resolveModifierWithKey(composer, contentModifier);
                    composer.c0();
                    if (composer.S) {
                        composer.k(nodeConstructor);
                    } else {
                        composer.l0();
                    }
                    ComposeUtils.set(setMeasurePolicy, composer, contentPolicy);
                    ComposeUtils.set(setLocals, composer, contentLocals);
                    StringFormat.setKeyHash(contentHash, composer, setKeyHash, composer);
                    ComposeUtils.set(setModifier, composer, resolvedContent);
                    // While privacy is Unknown nothing is drawn in the content box, so only the
                    // dialog emitted below appears.
                    if ((PrivacyState) privacyState.getValue() == unknown) {
                        composer.Z(-1808921333);
                        composer.q(false);
                    } else {
                        PrivacyState current = (PrivacyState) privacyState.getValue();
                        PrivacyState declined = PrivacyState.Declined;
                        LoadState error = LoadState.Error;
                        // Declined is tested before any load state, so the declined screen also
                        // replaces the loading and error indicators.
                        if (current == declined) {
                            composer.Z(-241804689);
                            // The message is built only when loading ended in Ready and is null in
                            // every other load state; failed is true only for Error.
                            String message = (LoadState) activity.getViewModel().loadState.getValue() == LoadState.Ready
                                    ? ShareDefaults.declinedMessage(flag) : null;
                            boolean failed = (LoadState) activity.getViewModel().loadState.getValue() == error;
                            // Each handler here follows one pattern: the change check on its input
                            // runs first, and a new object is built and passed to composer.i0 only
                            // when that check is true or composer.L() returned the EMPTY marker;
                            // otherwise the returned object is used as is.
                            boolean dialogChanged = composer.f(dialogState);
                            Object reopen = composer.L();
                            if (dialogChanged || reopen == empty) {
                                reopen = new ChangeTracker(dialogState, (byte) 18);
                                composer.i0(reopen);
                            }
                            Callback reopenCallback = (Callback) reopen;
                            boolean activityChanged = composer.h(activity);
                            Object retry = composer.L();
                            if (activityChanged || retry == empty) {
                                retry = new MainActivityFactory(activity, (byte) 3);
                                composer.i0(retry);
                            }
                            Callback retryCallback = (Callback) retry;
                            boolean activityChanged2 = composer.h(activity);
                            Object exit = composer.L();
                            if (activityChanged2 || exit == empty) {
                                exit = new MainActivityFactory(activity, (byte) 4);
                                composer.i0(exit);
                            }
                            // The reopen callback is a ChangeTracker on dialogState with variant
                            // 18, and MainActivityFactory variants 3 and 4 supply the other two
                            // callbacks.
                            ComposeUiKt.declinedScreen(message, failed, reopenCallback, retryCallback, (Callback) exit, null, composer, 0);
                            composer.q(false);
                        } else if ((LoadState) activity.getViewModel().loadState.getValue() == LoadState.Loading) {
                            composer.Z(-240450950);
                            // Loading and Error both call LoadingIndicator.show with 6 and differ
                            // only in the last argument: false while loading, true on error.
                            LoadingIndicator.show(6, composer, false);
                            composer.q(false);
                        } else if ((LoadState) activity.getViewModel().loadState.getValue() == error) {
                            composer.Z(-240278373);
                            LoadingIndicator.show(6, composer, true);
                            composer.q(false);
                        } else {
                            composer.Z(-1808860825);
                            AppListViewModel viewModel = activity.getViewModel();
                            boolean searching = (Boolean) searchState.getValue();
                            // An open dialog makes resumed false even when the activity reports
                            // itself resumed.
                            boolean resumed = (Boolean) activity.isResumed.getValue() && showDialog == 0;
                            boolean activityChanged = composer.h(activity);
                            Object search = composer.L();
                            if (activityChanged || search == empty) {
                                search = new SelectCityHandler(activity, searchState, (byte) 28);
                                composer.i0(search);
                            }
                            Callback searchCallback = (Callback) search;
                            boolean activityChanged2 = composer.h(activity);
                            Object cityReference = composer.L();
                            if (activityChanged2 || cityReference == empty) {
                                // Each DispatchFunction2 wraps one activity method, given by name
                                // and signature string, with its own variant 2, 3 or 4, and each
                                // is rebuilt on its own change check against the activity.
                                cityReference = new DispatchFunction2(1, activity, MainActivity.class, "selectCity",
                                        "selectCity(Lcn/sytevan/app/city/AppCity;)V", 0, (byte) 2);
                                composer.i0(cityReference);
                            }
                            ActionCallback selectCity = (ActionCallback) (ActionFunction) cityReference;
                            boolean activityChanged3 = composer.h(activity);
                            Object languageReference = composer.L();
                            if (activityChanged3 || languageReference == empty) {
                                languageReference = new DispatchFunction2(1, activity, MainActivity.class, "selectLanguage",
                                        "selectLanguage(Lcn/sytevan/app/language/AppLanguage;)V", 0, (byte) 3);
                                composer.i0(languageReference);
                            }
                            ActionCallback selectLanguage = (ActionCallback) (ActionFunction) languageReference;
                            boolean activityChanged4 = composer.h(activity);
                            Object themeReference = composer.L();
                            if (activityChanged4 || themeReference == empty) {
                                themeReference = new DispatchFunction2(1, activity, MainActivity.class, "selectTheme",
                                        "selectTheme(Lcn/sytevan/app/theme/AppTheme;)V", 0, (byte) 4);
                                composer.i0(themeReference);
                            }
                            ActionCallback selectTheme = (ActionCallback) (ActionFunction) themeReference;
                            // The non-short-circuit | makes all three checks run on every pass, so
                            // none is skipped when an earlier one is already true; the handler is
                            // rebuilt when any of them reports true.
                            boolean settingsChanged = composer.g(true) | composer.f(dialogState) | composer.h(activity);
                            Object settings = composer.L();
                            if (settingsChanged || settings == empty) {
                                settings = new ChangeTracker(activity, dialogState);
                                composer.i0(settings);
                            }
                            Alignment2.mainScreen(viewModel, searching, resumed, searchCallback, selectCity, selectLanguage, selectTheme,
                                    (Callback) settings, composer, 8);
                            composer.q(false);
                        }
                    }
                    composer.q(true);
                    // The dialog is emitted after the content box, inside the outer box, so it
                    // follows the content in that box's children.
                    if (showDialog != 0) {
                        composer.Z(-889909853);
                        boolean acceptChanged = composer.h(activity) | composer.f(dialogState);
                        Object accept = composer.L();
                        if (acceptChanged || accept == empty) {
                            // Accept and decline share the ConfirmHandler type and inputs and
                            // differ only by variant 0 and 1; each is rebuilt when either the
                            // activity or the dialog state check reports true.
                            accept = new ConfirmHandler(activity, privacyState, dialogState, (byte) 0);
                            composer.i0(accept);
                        }
                        Callback acceptCallback = (Callback) accept;
                        boolean declineChanged = composer.h(activity) | composer.f(dialogState);
                        Object decline = composer.L();
                        if (declineChanged || decline == empty) {
                            decline = new ConfirmHandler(activity, privacyState, dialogState, (byte) 1);
                            composer.i0(decline);
                        }
                        Callback declineCallback = (Callback) decline;
                        boolean activityChanged = composer.h(activity);
                        Object policy = composer.L();
                        if (activityChanged || policy == empty) {
                            // MainActivityFactory variants 1 and 2 supply the policy and agreement
                            // callbacks.
                            policy = new MainActivityFactory(activity, (byte) 1);
                            composer.i0(policy);
                        }
                        Callback policyCallback = (Callback) policy;
                        boolean activityChanged2 = composer.h(activity);
                        Object agreement = composer.L();
                        if (activityChanged2 || agreement == empty) {
                            agreement = new MainActivityFactory(activity, (byte) 2);
                            composer.i0(agreement);
                        }
                        Callback agreementCallback = (Callback) agreement;
                        Callback dismissCallback;
                        // Before a first choice the dialog gets a null dismiss callback; once
                        // privacy holds any other value, a ChangeTracker on dialogState with
                        // variant 17 is passed instead.
                        if ((PrivacyState) privacyState.getValue() == unknown) {
                            composer.Z(-888350863);
                            composer.q(false);
                            dismissCallback = null;
                        } else {
                            composer.Z(-888276711);
                            boolean dialogChanged = composer.f(dialogState);
                            Object dismiss = composer.L();
                            if (dialogChanged || dismiss == empty) {
                                dismiss = new ChangeTracker(dialogState, (byte) 17);
                                composer.i0(dismiss);
                            }
                            dismissCallback = (Callback) dismiss;
                            composer.q(false);
                        }
                        ComposeUiKt.privacyDialog(acceptCallback, declineCallback, policyCallback, agreementCallback, null, dismissCallback, composer, 0);
                        composer.q(false);
                    } else {
                        composer.Z(-888139691);
                        composer.q(false);
                    }
                    composer.q(true);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 1: {
                ViewModelState icon = (ViewModelState) first;
                ColorsHolder colors = (ColorsHolder) second;
                String title = (String) third;
                String detail = (String) fourth;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    // With flag the row starts from PaddingModifiers.WIDE with insets 16 and 12;
                    // without it, from PaddingModifiers.FULL with 16 and 0 through the defaults
                    // form.
                    Modifier rowModifier = flag
                            ? SizeModifiers.inset(PaddingModifiers.WIDE, 16.0F, 12.0F)
                            : SizeModifiers.insetDefaults(PaddingModifiers.FULL, 16.0F, 0.0F, 2);
                    VerticalAlignment center = Alignments.CENTER;
                    // Row children start at Alignment2.START and are centered vertically.
                    RowMeasure rowMeasure = Row2.rowPair(Alignment2.START, center, composer, 48);
                    int hash = Long.hashCode(composer.T);
                    CompositionLocalMap localMap = composer.l();
                    Modifier resolvedModifier = MetroUiKt.resolveModifierWithKey(composer, rowModifier);
                    composer.c0();
                    if (composer.S) {
                        composer.k(nodeConstructor);
                    } else {
                        composer.l0();
                    }
                    ComposeUtils.set(NodeSetters.SET_MEASURE_POLICY, composer, rowMeasure);
                    ComposeUtils.set(NodeSetters.SET_LOCALS, composer, localMap);
                    Integer hashValue = hash;
                    ComposeUtils.set(NodeSetters.SET_KEY_HASH, composer, hashValue);
                    ComposeUtils.finishUpdate(composer);
                    ComposeUtils.set(NodeSetters.SET_MODIFIER, composer, resolvedModifier);
                    ModifierCompanion emptyModifier = ModifierCompanion.INSTANCE;
                    // Leading icon, tinted secondaryText and sized 20 after a 12 inset.
                    DispatchTarget.icon(icon, null,
                            PaddingModifiers.sized(SizeModifiers.insetEdges(emptyModifier, 0.0F, 0.0F, 12.0F, 0.0F, 11), 20.0F),
                            colors.secondaryText, composer, 432, 0);
                    // Without flag the title takes weight 1 and one line, leaving the detail at
                    // its own width; with flag the title keeps its own width and may wrap without
                    // limit, while the detail takes the weight.
                    Modifier titleModifier = flag ? emptyModifier : new WeightModifier(1.0F, true);
                    long titleColor = colors.primaryText;
                    LocalKey typographyKey = TypographyLocal.TYPOGRAPHY;
                    // Title and detail both start from the typography body style copied with 16 sp
                    // size, 20 sp line height and the EMPHASIZED weight; only the title uses
                    // primaryText.
                    TextStyle titleBase = ((TypographyValues) composer.j(typographyKey)).body;
                    long titleSize = ColorSpecs.sp(16);
                    long titleLineHeight = ColorSpecs.sp(20);
                    FontWeightValue weight = FontWeightValue.EMPHASIZED;
                    TextBlock.text(title, titleModifier, titleColor, 0L, null, 0L, null, 0L, 2, false, flag ? Integer.MAX_VALUE : 1, 0,
                            TextStyle.a(titleBase, 0L, titleSize, weight, null, 0L, titleLineHeight, null, 0, 16646137), composer, 0, 384, 110584);
                    Modifier detailModifier = flag
                            ? SizeModifiers.insetEdges(new WeightModifier(1.0F, true), 8.0F, 0.0F, 0.0F, 0.0F, 14)
                            : emptyModifier;
                    long detailColor = colors.secondaryText;
                    TextStyle detailBase = ((TypographyValues) composer.j(typographyKey)).body;
                    long detailSize = ColorSpecs.sp(16);
                    long detailLineHeight = ColorSpecs.sp(20);
                    int textAlign;
                    // With flag the detail gets a fixed text alignment, otherwise the body style's
                    // own value; each branch calls composer.Z with its own key.
                    if (flag) {
                        composer.Z(1990463411);
                        composer.q(false);
                        textAlign = 131587;
                    } else {
                        composer.Z(1990464949);
                        textAlign = ((TypographyValues) composer.j(typographyKey)).body.b.g;
                        composer.q(false);
                    }
                    TextStyle detailStyle = TextStyle.a(detailBase, 0L, detailSize, weight, null, 0L, detailLineHeight, null, textAlign, 14548985);
                    int maxLines;
                    int alignment;
                    // Detail wrapping follows the flag like the title: unbounded lines and
                    // AlignValue 6 with flag, one line and AlignValue 0 without.
                    if (flag) {
                        maxLines = Integer.MAX_VALUE;
                        alignment = 6;
                    } else {
                        alignment = 0;
                        maxLines = 1;
                    }
                    TextBlock.text(detail, detailModifier, detailColor, 0L, null, 0L, new AlignValue(alignment), 0L, 2, false, maxLines, 0,
                            detailStyle, composer, 0, 384, 109560);
                    // Trailing icon from SizeModifiers.trailingIcon, also 20 in size and tinted
                    // secondaryText, with an 8 inset.
                    DispatchTarget.icon(SizeModifiers.trailingIcon(), null,
                            PaddingModifiers.sized(SizeModifiers.insetEdges(emptyModifier, 8.0F, 0.0F, 0.0F, 0.0F, 14), 20.0F),
                            colors.secondaryText, composer, 432, 0);
                    composer.q(true);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 2: {
                String query = (String) first;
                ActionCallback onQueryChange = (ActionCallback) second;
                Callback onSearch = (Callback) third;
                Callback onClose = (Callback) fourth;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.Q(changed & 1, (changed & 3) != 2 ? true : noChange)) {
                    // The placeholder comes from the city search string resource, and the search
                    // bar gets the inverse of flag as its fifth argument.
                    ComposeUiKt.searchBar(query, onQueryChange, StringResources.stringResource(R.string.city_search_placeholder, composer),
                            onSearch, !flag, onClose, composer, 0);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 3: {
                String cityName = (String) first;
                String localVersion = (String) second;
                CityVersionHolder update = (CityVersionHolder) third;
                String updateSize = (String) fourth;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    // The resource is filled with four values in order: city name, local version
                    // and remote version both passed through CityVersions.format, and the update
                    // size.
                    String message = StringResources.formattedStringResource(R.string.city_update_message,
                            new Object[]{cityName, CityVersions.format(localVersion), CityVersions.format(update.version), updateSize}, composer);
                    // With flag the text gets a scroll modifier backed by rememberScroll; each
                    // branch calls composer.Z with its own key and both share the
                    // composer.q(false) that follows.
                    if (flag) {
                        composer.Z(-2128897887);
                        modifier = ModifierUtils.scroll(modifier, ModifierUtils.rememberScroll(composer), false, 14);
                    } else {
                        composer.Z(-2128896540);
                    }
                    composer.q(false);
                    TextBlock.text(message, modifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262140);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 4: {
                ViewHolder2 viewHolder2 = (ViewHolder2) first;
                ColorsHolder colors = (ColorsHolder) second;
                Callback onBack = (Callback) third;
                Callback onAction = (Callback) fourth;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    String title;
                    // The title falls back to the metro info tab string when the holder is null or
                    // its title is null.
                    if (viewHolder2 != null) {
                        title = viewHolder2.title;
                    } else {
                        title = null;
                    }
                    if (title == null) {
                        title = ComposeStrings.groupedString(composer, 1701846635, R.string.tab_metro_info, composer, false);
                    } else {
                        composer.Z(1701846201);
                        composer.q(false);
                    }
                    // The screen body is a nested lambda holding the holder, flag and action
                    // callback in CollectionPredicate variant 2.
                    TopBarScreen.screen(title, null, colors.barBackground, 0L, onBack, null,
                            ComposableLambdas.lambda(-1462321027, new CollectionPredicate(viewHolder2, flag, onAction, (byte) 2), composer),
                            composer, 1572864, 42);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 5: {
                ColorsHolder colors = (ColorsHolder) first;
                Callback onBack = (Callback) second;
                Callback onSelect = (Callback) third;
                List ranks = (List) fourth;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.Q(changed & 1, (changed & 3) != 2 ? true : noChange)) {
                    // Same top-bar layout as case 4 with the rank title, and the nested body gets
                    // the select callback, rank list and flag.
                    TopBarScreen.screen(StringResources.stringResource(R.string.rank_title, composer), null, colors.barBackground, 0L, onBack, null,
                            ComposableLambdas.lambda(-713922975, new CollectionPredicate(onSelect, ranks, flag), composer),
                            composer, 1572864, 42);
                } else {
                    composer.T();
                }
                return unit;
            }
            default: {
                // Any variant other than 0 to 5 lands here, so a lambda built through the generic
                // constructors with other slot types fails at these casts.
                StreamHolder streamHolder = (StreamHolder) first;
                String text = (String) second;
                TextStyle textStyle = (TextStyle) third;
                ActionCallback callback = (ActionCallback) fourth;
                Composer composer = (Composer) composerArg;
                // changedArg is not read in this branch; the flags passed on come from
                // ComposeUtils.updateChangedFlags(1), and the stored flag is passed through.
                int changedFlags = ComposeUtils.updateChangedFlags(1);
                IconCatalog.content(streamHolder, text, textStyle, this.flag, callback, composer, changedFlags);
                return unit;
            }
        }
    }
}
