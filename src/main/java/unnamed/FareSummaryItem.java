/*
 * Composable content that emits one layout node holding a fare label and a transfers label. Each
 * label is highlighted when the plan reports that advantage for the route. An extra label is added
 * when the scope's maximum width reaches threshold. The change bits decide whether the body runs
 * or the group is skipped.
 */
package unnamed;

public final class FareSummaryItem implements TernaryFunction {
    public final int threshold;
    public final String fareText;
    public final RoutePlanSnapshot fareInfo;
    public final Navigation routeInfo;
    public final String transfersText;
    public final String extraText;

    public FareSummaryItem(int threshold, String fareText, RoutePlanSnapshot fareInfo, Navigation routeInfo, String transfersText, String extraText) {
        this.threshold = threshold;
        this.fareText = fareText;
        this.fareInfo = fareInfo;
        this.routeInfo = routeInfo;
        this.transfersText = transfersText;
        this.extraText = extraText;
    }

    public final Object apply(Object obj, Object obj2, Object obj3) {
        ComposeScope composeScope = (ComposeScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        composeScope.getClass();
        // When the caller has not supplied change bits for the scope, they are computed here: 4 if
        // the scope instance changed, 2 if it did not.
        if ((intValue & 6) == 0) {
            intValue |= composer.changedInstance(composeScope) ? 4 : 2;
        }
        // The second argument is false, which lets the composer skip, only when the masked bits
        // equal 18, that is, bits 16 and 2 are set and bit 1 is clear.
        if (!composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
            composer.skipToGroupEnd();
        } else {
            // The extra label is shown only when the available width reaches the threshold.
            boolean showExtra = ConstraintsHolder.maxWidthDp(composeScope.constraints) >= this.threshold;
            RowMeasure rowMeasure = PairCache.rememberPair(new StrokeSpec(RouteTextStyles.dividerThickness, true, new Logger2((byte) 0)), LanguageParser.defaultColor, composer, 48);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalRef currentCompositionLocalScope = composer.currentCompositionLocalScope();
            ColorSpec modifier = MetroUiKt.resolveModifierWithKey(composer, ModifierCompanion.INSTANCE);
            ComposeCompanion.INSTANCE.getClass();
            composer.startReplaceGroup();
            // The first composition creates the node. Recomposition reuses the existing node
            // before its properties are set again.
            if (composer.inserting) {
                composer.createNode(EffectKeys.nodeFactory);
            } else {
                composer.useNode();
            }
            Updater1.set(ComposeKeys.measurePolicyKey, composer, rowMeasure);
            Updater1.set(ComposeKeys.densityKey, composer, currentCompositionLocalScope);
            Integer num = hashCode;
            Updater1.set(ComposeKeys.hashKey, composer, num);
            Updater1.commitHash(composer);
            Updater1.set(ComposeKeys.modifierKey, composer, modifier);
            AdvantageKind advantageKind = AdvantageKind.FARE;
            boolean hasAdvantage = this.fareInfo.hasAdvantage(this.routeInfo, advantageKind);
            ComposeUiKt.renderLabel(this.fareText, hasAdvantage, composer, 0);
            ComposeUiKt.renderLabel(this.transfersText, this.fareInfo.hasAdvantage(this.routeInfo, AdvantageKind.TRANSFERS), composer, 0);
            // Each branch opens a group with its own key, so toggling showExtra swaps whole groups
            // instead of shifting the slots that follow.
            if (showExtra) {
                composer.startGroup(650288703);
                ComposeUiKt.renderLabel(this.extraText, false, composer, 48);
                composer.endGroup(false);
            } else {
                composer.startGroup(650375193);
                composer.endGroup(false);
            }
            // Closes the node group opened by startReplaceGroup above.
            composer.endGroup(true);
        }
        return Unit.INSTANCE;
    }
}
