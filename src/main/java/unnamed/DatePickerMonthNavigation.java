/*
 * Renders a row-style node holding two icon buttons, one running onPreviousMonth and one running
 * onNextMonth, each enabled by its own flag. invoke either skips the group or sets up the node
 * (measure policy, locals, key hash, modifier) and then renders both buttons. Both arrow icons are
 * built on first use and kept in static fields of RankingUtils, so every later render reuses the
 * same ImageVector objects.
 */
package unnamed;

import com.jalvovia.sytevan.R;

import java.util.ArrayList;

public final class DatePickerMonthNavigation implements SuspendFunction2 {
    /**
     * Each callback goes with its matching flag into one NavigationIconButton.render call: the
     * previous pair drives the left arrow and the next pair drives the right arrow.
     */
    public final Callback onPreviousMonth;
    public final boolean previousEnabled;
    public final Callback onNextMonth;
    public final boolean nextEnabled;

    public DatePickerMonthNavigation(Callback onPreviousMonth, boolean previousEnabled, Callback onNextMonth, boolean nextEnabled) {
        this.onPreviousMonth = onPreviousMonth;
        this.previousEnabled = previousEnabled;
        this.onNextMonth = onNextMonth;
        this.nextEnabled = nextEnabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The low bit, and whether the low two bits differ from 2, go to shouldExecute. For
        // example, intValue 2 gives the arguments 0 and false. When shouldExecute returns false,
        // the group is skipped with skipToGroupEnd.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            RowMeasure rememberPair = PairCache.rememberPair(UiAndProtoUtils.THREE_BYTE_TAG, LanguageParser.verticalAlignment, composer, 0);
            int hashCode = Long.hashCode(composer.compositionKeyHash);
            CompositionLocalRef currentLocals = composer.getCurrentLocals();
            Modifier resolveModifierWithKey = MetroUiKt.resolveModifierWithKey(composer, ModifierCompanion.INSTANCE);
            ComposeCompanion.shared.getClass();
            composer.startDefaults();
            // A new node is started with EffectKeys.factory only while the composer is inserting;
            // otherwise useNode reuses the node already in place.
            if (composer.inserting) {
                composer.startNode(EffectKeys.factory);
            } else {
                composer.useNode();
            }
            ByteUtils.setComposerValue(EmptyValue2.setMeasurePolicy, composer, rememberPair);
            ByteUtils.setComposerValue(EmptyValue2.setLocals, composer, currentLocals);
            CompositionKey compositionKey = EmptyValue2.setKeyHash;
            // The key hash is written only when inserting or when the stored value differs from
            // hashCode, so an unchanged hash causes no write.
            if (composer.inserting || !RouteUiKt.equalsNullSafe(composer.getLastValue(), hashCode)) {
                StringFormat.applyKeyHash(hashCode, composer, hashCode, compositionKey);
            }
            ByteUtils.setComposerValue(EmptyValue2.setModifier, composer, resolveModifierWithKey);
            ImageVector imageVector = RankingUtils.primaryCache;
            // Built only once. The path starts at (15.41,16.59), goes to (10.83,12), then
            // relatively to (15.41,7.41), then to (14,6), left to (8,12), down to (14,18), and
            // back to the start via (+1.41,-1.41) before Close.
            if (imageVector == null) {
                ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("AutoMirrored.Filled.KeyboardArrowLeft", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                int i = VectorDefaults.fillType;
                SolidColor solidColor = new SolidColor(DefaultShape.fillColor);
                ArrayList arrayList = new ArrayList(32);
                arrayList.add(new MoveTo(15.41f, 16.59f));
                arrayList.add(new LineTo(10.83f, 12f));
                arrayList.add(new RelativeLineTo(4.58f, -4.59f));
                arrayList.add(new LineTo(14f, 6f));
                arrayList.add(new RelativeLineTo(-6f, 6f));
                arrayList.add(new RelativeLineTo(6f, 6f));
                arrayList.add(new RelativeLineTo(1.41f, -1.41f));
                arrayList.add(Close.INSTANCE);
                ImageVectorBuilder.addPath(imageVectorBuilder, arrayList, solidColor);
                ImageVector build = imageVectorBuilder.build();
                RankingUtils.primaryCache = build;
                imageVector = build;
            }
            // The accessibility label comes from the previous-month string resource, read through
            // the composer.
            NavigationIconButton.render(this.onPreviousMonth, imageVector, Checks.getStringResource(R.string.m3c_date_picker_switch_to_previous_month, composer), null, this.previousEnabled, composer, 0, 8);
            ImageVector imageVector2 = RankingUtils.secondaryCache;
            // This path is the left arrow mirrored around x = 12 (15.41 becomes 8.59, 10.83
            // becomes 13.17), cached in secondaryCache the same way.
            if (imageVector2 == null) {
                ImageVectorBuilder imageVectorBuilder2 = new ImageVectorBuilder("AutoMirrored.Filled.KeyboardArrowRight", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                int i2 = VectorDefaults.fillType;
                SolidColor solidColor2 = new SolidColor(DefaultShape.fillColor);
                ArrayList arrayList2 = new ArrayList(32);
                arrayList2.add(new MoveTo(8.59f, 16.59f));
                arrayList2.add(new LineTo(13.17f, 12f));
                arrayList2.add(new LineTo(8.59f, 7.41f));
                arrayList2.add(new LineTo(10f, 6f));
                arrayList2.add(new RelativeLineTo(6f, 6f));
                arrayList2.add(new RelativeLineTo(-6f, 6f));
                arrayList2.add(new RelativeLineTo(-1.41f, -1.41f));
                arrayList2.add(Close.INSTANCE);
                ImageVectorBuilder.addPath(imageVectorBuilder2, arrayList2, solidColor2);
                ImageVector build2 = imageVectorBuilder2.build();
                RankingUtils.secondaryCache = build2;
                imageVector2 = build2;
            }
            NavigationIconButton.render(this.onNextMonth, imageVector2, Checks.getStringResource(R.string.m3c_date_picker_switch_to_next_month, composer), null, this.nextEnabled, composer, 0, 8);
            // The render path closes with endRestartGroup(true), while the skip path ends the
            // group with skipToGroupEnd instead.
            composer.endRestartGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
