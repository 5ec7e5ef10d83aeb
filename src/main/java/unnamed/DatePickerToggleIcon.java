/*
 * Draws the content lambda, a fixed-width spacer and a drop-down arrow icon whose description and
 * rotation depend on whether day selection is shown. The arrow vector is built on first use and
 * kept in the static ArrowDropDownIcon.cached field, so later calls and other instances reuse it.
 */
package unnamed;

import com.jalvovia.sytevan.R;

import java.util.ArrayList;

public final class DatePickerToggleIcon implements ComposeFunction3 {
    public final ComposeLambda contentLambda;
    public final boolean showDaySelection;

    public DatePickerToggleIcon(ComposeLambda contentLambda, boolean showDaySelection) {
        this.contentLambda = contentLambda;
        this.showDaySelection = showDaySelection;
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3) {
        NodeTransformer nodeTransformer = (NodeTransformer) obj;
        UiComposer composer = (UiComposer) obj2;
        int changed = ((Number) obj3).intValue();
        // The body runs only when shouldExecute allows it: changed = 16 gives (16 & 17) == 16, so
        // the second argument is false, while changed = 0 gives 0 != 16, which is true. Otherwise
        // the group is skipped.
        if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            this.contentLambda.invoke(composer, 0);
            float spacerWidth = PickerDimens.spacerWidth;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            TileRenderer.spacer(composer, PaddingModifiers.width(modifierCompanion, spacerWidth));
            VectorIcon icon = ArrowDropDownIcon.cached;
            if (icon == null) {
                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.ArrowDropDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                int fillType = PathDefaults.fillType;
                SolidBrush brush = new SolidBrush(ColorValues.black);
                ArrayList arrayList = new ArrayList(32);
                // The path starts at (7,10), moves to (12,15) and then to (17,10) before closing,
                // a downward-pointing triangle inside the 24 by 24 viewport.
                arrayList.add(new PathMoveTo(7.0f, 10.0f));
                arrayList.add(new PathRelativeLineTo(5.0f, 5.0f));
                arrayList.add(new PathRelativeLineTo(5.0f, -5.0f));
                arrayList.add(PathClose.INSTANCE);
                ImageVectorBuilder.addPath(builder, arrayList, brush);
                icon = builder.build();
                ArrowDropDownIcon.cached = icon;
            }
            String description;
            float rotation;
            // Each branch wraps its string lookup in a group with its own key, so switching modes
            // replaces the group rather than reusing it. Day selection turns the arrow by 180
            // degrees; year selection leaves it unrotated.
            if (this.showDaySelection) {
                composer.startReplaceGroup(1509384391);
                description = TileRenderer.resolveString(R.string.m3c_date_picker_switch_to_day_selection, composer);
                composer.endGroup(false);
                rotation = 180.0f;
            } else {
                composer.startReplaceGroup(1509478662);
                description = TileRenderer.resolveString(R.string.m3c_date_picker_switch_to_year_selection, composer);
                composer.endGroup(false);
                rotation = 0.0f;
            }
            IconBlock.draw(icon, description, Drawing.rotate(modifierCompanion, rotation), 0L, composer, 0, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}
