/*
 * Placement step that positions an optional leading item, an optional secondary item, a title and
 * a subtitle inside the scope. Each x comes from the item's spacing field. Each y comes from its
 * offset plus verticalPadding, rounded to whole pixels.
 */
package unnamed;

public final class LabelsLayout implements ActionCallback {
    public final Placeable leadingItem;
    public final boolean hasTrailingItem;
    public final float trailingSpacing;
    public final Placeable secondaryItem;
    public final int secondarySpacing;
    public final float primaryOffset;
    public final float verticalPadding;
    public final Placeable titleItem;
    public final int titleSpacing;
    public final float titleOffset;
    public final Placeable subtitleItem;
    public final int subtitleSpacing;
    public final float subtitleOffset;
    public final int layoutHeight;
    public final BaseProvider measureScope;

    public LabelsLayout(Placeable leadingItem, boolean hasTrailingItem, float trailingSpacing, Placeable secondaryItem, int secondarySpacing, float primaryOffset, float verticalPadding, Placeable titleItem, int titleSpacing, float titleOffset, Placeable subtitleItem, int subtitleSpacing, float subtitleOffset, int layoutHeight, BaseProvider measureScope) {
        this.leadingItem = leadingItem;
        this.hasTrailingItem = hasTrailingItem;
        this.trailingSpacing = trailingSpacing;
        this.secondaryItem = secondaryItem;
        this.secondarySpacing = secondarySpacing;
        this.primaryOffset = primaryOffset;
        this.verticalPadding = verticalPadding;
        this.titleItem = titleItem;
        this.titleSpacing = titleSpacing;
        this.titleOffset = titleOffset;
        this.subtitleItem = subtitleItem;
        this.subtitleSpacing = subtitleSpacing;
        this.subtitleOffset = subtitleOffset;
        this.layoutHeight = layoutHeight;
        this.measureScope = measureScope;
    }

    public final Object invoke(Object obj) {
        final MeasureScope scope = (MeasureScope) obj;
        Placeable placeable = this.leadingItem;
        // The leading item is centred on layoutHeight along x; for example, layoutHeight 48 and
        // width 24 give x 12. It sits the compact spacing, converted to px, above the title's y.
        if (placeable != null) {
            MeasureScope.place(scope, placeable, (this.layoutHeight - placeable.width) / 2, CoroutineLaunch.roundToInt((this.titleOffset - this.measureScope.roundToPx(SpacingDefaults.compact)) + this.verticalPadding));
        }
        // The secondary item is placed when hasTrailingItem is set or trailingSpacing is nonzero;
        // with neither, it is left unplaced.
        if (this.hasTrailingItem || this.trailingSpacing != 0.0f) {
            MeasureScope.place(scope, this.secondaryItem, this.secondarySpacing, CoroutineLaunch.roundToInt(this.primaryOffset + this.verticalPadding));
        }
        // Title and subtitle are placed on every pass, with no null check.
        MeasureScope.place(scope, this.titleItem, this.titleSpacing, CoroutineLaunch.roundToInt(this.titleOffset + this.verticalPadding));
        MeasureScope.place(scope, this.subtitleItem, this.subtitleSpacing, CoroutineLaunch.roundToInt(this.subtitleOffset + this.verticalPadding));
        return Unit.INSTANCE;
    }
}
