/*
 * Restart callback that repeats one call to RouteUiKt.RouteDetailContent with the values it
 * captured when it was built. Each field holds one argument of that call, and the constructor
 * stores them in order. When the runtime calls invoke with a Composer and an Integer, the Integer
 * is read but ignored. The saved $$changed flags get their lowest bit set and pass through
 * ByteUtils.updateChangedFlags. RouteDetailContent then runs again with the new composer and those
 * flags, and invoke returns Unit.
 */
package unnamed;

import java.util.List;

public final class RouteContent implements SuspendFunction2 {
    public final PlanLayoutState $this_invoke;
    public final RouteDetailData $routeData;
    public final String $context;
    public final Callback $currentOnItemClick;
    public final ActionCallback $providersContent;
    public final Modifier $modifier;
    public final ActionCallback $materialColor;
    public final Callback $currentOnItemLongClick;
    public final Callback $currentTrailingContent;
    public final Callback $onSpecificPageRequest;
    public final List $items;
    public final ActionCallback $itemLabel;
    public final boolean $multiSelect;
    public final int $maxLines;
    public final int $minLines;
    public final Callback $currentOnDismiss;
    public final Callback $currentOnSelectionChange;
    public final RouteColors $colors;
    /**
     * Change flags from the first call; every restart derives its flags from this value, not from
     * the invoke argument.
     */
    public final int $$changed;

    public RouteContent(PlanLayoutState planLayoutState, RouteDetailData routeDetailData, String str, Callback callback, ActionCallback actionCallback, Modifier modifier, ActionCallback actionCallback2, Callback callback2, Callback callback3, Callback callback4, List list, ActionCallback actionCallback3, boolean z, int i, int i2, Callback callback5, Callback callback6, RouteColors routeColors, int i3) {
        this.$this_invoke = planLayoutState;
        this.$routeData = routeDetailData;
        this.$context = str;
        this.$currentOnItemClick = callback;
        this.$providersContent = actionCallback;
        this.$modifier = modifier;
        this.$materialColor = actionCallback2;
        this.$currentOnItemLongClick = callback2;
        this.$currentTrailingContent = callback3;
        this.$onSpecificPageRequest = callback4;
        this.$items = list;
        this.$itemLabel = actionCallback3;
        this.$multiSelect = z;
        this.$maxLines = i;
        this.$minLines = i2;
        this.$currentOnDismiss = callback5;
        this.$currentOnSelectionChange = callback6;
        this.$colors = routeColors;
        this.$$changed = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing with 1 forces the lowest bit on before the update. For example, a saved value of
        // 4 becomes 5 before it is passed to updateChangedFlags.
        int changed = ByteUtils.updateChangedFlags(this.$$changed | 1);
        // The argument order here must match RouteDetailContent's parameters, with composer and
        // flags last.
        RouteUiKt.RouteDetailContent(this.$this_invoke, this.$routeData, this.$context, this.$currentOnItemClick, this.$providersContent, this.$modifier, this.$materialColor, this.$currentOnItemLongClick, this.$currentTrailingContent, this.$onSpecificPageRequest, this.$items, this.$itemLabel, this.$multiSelect, this.$maxLines, this.$minLines, this.$currentOnDismiss, this.$currentOnSelectionChange, this.$colors, composer, changed);
        return Unit.INSTANCE;
    }
}
