/*
 * Captures eight action handlers, a modifier and default flags. Each invoke calls
 * ScreenComponents.render with them and with the composer passed as p1.
 */
package unnamed;

/**
 * Re-invokes the screen composable with the arguments it captured.
 */
public final class ContentRenderer implements PairCallback {
    public final ActionHandler firstAction;
    public final ActionHandler secondAction;
    public final ActionHandler thirdAction;
    public final ActionHandler fourthAction;
    public final ActionHandler fifthAction;
    public final ActionHandler sixthAction;
    public final ActionHandler seventhAction;
    public final ActionHandler eighthAction;
    public final UiModifier modifier;
    /**
     * Raw default bits. invoke converts them with updateChangedFlags on every call instead of
     * keeping the converted value.
     */
    public final int defaultFlags;

    /**
     * The changed argument is not kept, because invoke always recomputes the change flags from 7.
     */
    public ContentRenderer(ActionHandler firstAction, ActionHandler secondAction, ActionHandler thirdAction,
            ActionHandler fourthAction, ActionHandler fifthAction, ActionHandler sixthAction,
            ActionHandler seventhAction, ActionHandler eighthAction, UiModifier modifier, int changed,
            int defaultFlags) {
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
        this.seventhAction = seventhAction;
        this.eighthAction = eighthAction;
        this.modifier = modifier;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        UiComposer composer = (UiComposer) p1;
        // p2 is ignored, so no flags from the caller reach ScreenComponents.render.
        int changed = ComposeHelpers.updateChangedFlags(7);
        int defaults = ComposeHelpers.updateChangedFlags(defaultFlags);
        ScreenComponents.render(this.firstAction, secondAction, thirdAction, fourthAction, fifthAction, sixthAction,
                seventhAction, eighthAction, modifier, composer, changed, defaults);
        return UnitValue.INSTANCE;
    }
}
