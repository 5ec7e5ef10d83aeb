/*
 * Builds one header row for a route plan detail view: a previous button, a title with the current
 * and total positions, and a next button. apply reads the available width from the constraints
 * scope to choose between a short numeric title and a formatted string resource. Both click
 * handlers and the title's semantics block are remembered in the composer and rebuilt only when
 * their input changes. Each button is enabled only when its callback is non-null.
 */
package unnamed;

import com.jalvovia.sytevan.R;

public final class RoutePlanDetailItem implements ThreeArgFunction {
    /**
     * Scale factor that raises the width needed for the long title. Above 1.3, the short title is
     * used at any width.
     */
    public final float fraction;
    public final Callback route;
    public final int current;
    public final int total;
    public final String label;
    public final Callback detail;

    public RoutePlanDetailItem(float fraction, Callback route, int current, int total, String label, Callback detail) {
        this.fraction = fraction;
        this.route = route;
        this.current = current;
        this.total = total;
        this.label = label;
        this.detail = detail;
    }

    @Override
    public final Object apply(Object scopeArg, Object composerArg, Object changedArg) {
        ConstraintsScope scope = (ConstraintsScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int flags = (Integer) changedArg;
        scope.getClass();
        // When neither bit of mask 6 is set, the scope's change state is asked from the composer,
        // adding 4 if it changed and 2 if not.
        if ((flags & 6) == 0) {
            flags |= composer.changed(scope) ? 4 : 2;
        }
        // The body runs only if shouldExecute agrees, and a masked value of 18 is passed as false.
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            float maxWidth = scope.maxWidth();
            // Example: with fraction 1.0, the long title needs a maxWidth of at least 184, so 150
            // gives compact 1. A fraction of 1.5 gives compact 1 at any width.
            float fraction = this.fraction;
            // short "current/total" title when the row is narrow or the scale is large
            int compact = !(maxWidth < 88.0F * fraction + 96.0F) && !(fraction > 1.3F) ? 0 : 1;
            // Children are spaced by a SpacedArrangement with zero spacing and centred vertically.
            RowMeasure rowMeasure = PairCache.rememberPair(new SpacedArrangement(0.0F, true, new CommonHelpers((byte) 0)), LanguageParser.centerVertically, composer, 54);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalRef localMap = composer.currentLocalMap();
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            ColorSpec resolvedModifier = MetroUiKt.resolveModifierWithKey(composer, modifier);
            ComposeCompanion.instance.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.layoutNode);
            } else {
                composer.useNode();
            }
            ByteUtils.set(EmptyValue2.setMeasurePolicy, composer, rowMeasure);
            ByteUtils.set(EmptyValue2.setLocalMap, composer, localMap);
            Integer hash = hashCode;
            ByteUtils.set(EmptyValue2.setCompositeKeyHash, composer, hash);
            ByteUtils.completeNode(composer);
            ByteUtils.set(EmptyValue2.setModifier, composer, resolvedModifier);
            Callback route = this.route;
            boolean routeChanged = composer.changed(route);
            Object routeAction = composer.rememberedValue();
            EmptyMarker emptyMarker = Empty.MARKER;
            // The handler is rebuilt when the route callback changed or when the slot still holds
            // the empty marker from the first composition.
            if (routeChanged || routeAction == emptyMarker) {
                routeAction = new ClickHandler(route, (byte) 5);
                composer.updateRememberedValue(routeAction);
            }
            Callback routeClick = (Callback) routeAction;
            ColorSpec routeModifier = ShareDefaults.size(modifier, 48.0F);
            boolean routeEnabled;
            // A null route still gets a ClickHandler wrapping null, but the button is disabled.
            if (route != null) {
                routeEnabled = true;
            } else {
                routeEnabled = false;
            }
            OffsetMath.iconButton(routeClick, routeModifier, routeEnabled, null, null, Alignment2.previousIcon, composer, 1572912, 56);
            int current = this.current;
            int total = this.total;
            String title;
            // Each title branch uses its own replace group. Only the long form reads the string
            // resource, with current and total as format arguments; in compact mode, current 3 and
            // total 10 give 3/10.
            if (compact != 0) {
                composer.startReplaceGroup(-1622087677);
                composer.endGroup(false);
                title = current + "/" + total;
            } else {
                composer.startReplaceGroup(-1622019570);
                title = StringResources.getString(R.string.route_plan_detail_title_format, new Object[]{current, total}, composer);
                composer.endGroup(false);
            }
            String label = this.label;
            // The label is not shown as text. It is attached to the title as semantics and
            // remembered the same way as the handlers.
            boolean labelChanged = composer.changed(label);
            Object semanticsBlock = composer.rememberedValue();
            if (labelChanged || semanticsBlock == emptyMarker) {
                semanticsBlock = new SemanticsBlock(label, (byte) 4);
                composer.updateRememberedValue(semanticsBlock);
            }
            // The headline style is restyled to 18 sp semi-bold for the title.
            TextBlock.text(title, Semantics.semantics(modifier, (ActionCallback) semanticsBlock), 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                    TextAppearance.copy(((TypographyValues) composer.consume(TypographyLocal.local)).headline, 0L, TextUnits.sp(18), FontWeightValue.semiBold, null, 0L, 0L, null, 0, 16777209), composer, 0, 24960,
                    110588);
            Callback detail = this.detail;
            boolean detailChanged = composer.changed(detail);
            Object detailAction = composer.rememberedValue();
            if (detailChanged || detailAction == emptyMarker) {
                detailAction = new ClickHandler(detail, (byte) 6);
                composer.updateRememberedValue(detailAction);
            }
            // Mirrors the previous button and is enabled only when detail is non-null.
            OffsetMath.iconButton((Callback) detailAction, ShareDefaults.size(modifier, 48.0F), detail != null, null, null, Alignment2.nextIcon, composer, 1572912, 56);
            // Closes the row node.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
