/*
 * Describes a clock-dial modifier as an immutable value. create builds a ClockDialModifier node
 * from its four fields, and update pushes new fields into an existing node. equals and hashCode
 * cover all four fields, so an unchanged element compares equal. Only a change in selection makes
 * update launch a coroutine on the node's scope.
 */
package unnamed;

public final class ClockDialModifierElement extends ModifierNodeElement {

    public final DialConfig state;
    public final boolean autoSwitchToMinute;
    public final int selection;
    public final AnimationSpec animationSpec;


    public ClockDialModifierElement(DialConfig dialConfig, boolean autoSwitchToMinute, int selection, AnimationSpec animationSpec) {
        super();
        this.state = dialConfig;
        this.autoSwitchToMinute = autoSwitchToMinute;
        this.selection = selection;
        this.animationSpec = animationSpec;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(!(o instanceof ClockDialModifierElement)) {
            return false;
        }

        // state is compared null-safely, but animationSpec is compared through its own equals.
        return CornerTreatment.equalsNullSafe(this.state, ((ClockDialModifierElement)o).state) && this.autoSwitchToMinute == ((ClockDialModifierElement)o).autoSwitchToMinute && this.selection == ((ClockDialModifierElement)o).selection && this.animationSpec.equals(((ClockDialModifierElement)o).animationSpec);
    }

    @Override
    public final ModifierNode create() {
        return new ClockDialModifier(this.state, this.autoSwitchToMinute, this.selection, this.animationSpec);
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        ClockDialModifier clockDialModifier = (ClockDialModifier)modifierNode;
        DialConfig state = clockDialModifier.state = this.state;
        clockDialModifier.autoSwitchToMinute = this.autoSwitchToMinute;
        AnimationSpec animationSpec = clockDialModifier.animationSpec = this.animationSpec;
        // Example: node selection 0 and element selection 1 launches the task. With 1 and 1 the
        // method returns here, after state, autoSwitchToMinute and animationSpec have already been
        // copied.
        int previousSelection = clockDialModifier.selection;
        int selection = this.selection;
        if(previousSelection == selection) {
            return;
        }
        clockDialModifier.selection = selection;
        // The task gets the state and animationSpec that were just assigned, so it runs against
        // the new configuration.
        CoroutineLaunch.launch(clockDialModifier.getScope(), null, null, new TileCacheTask(state, animationSpec, null, ((byte)12)), 3);
    }

    @Override
    public final int hashCode() {
        // Mixes state, autoSwitchToMinute, selection and animationSpec with multiplier 0x1F, the
        // same fields that equals compares.
        return this.animationSpec.hashCode() + Canvases.hashInt(this.selection, StringBuilders.hashBoolean(this.state.hashCode() * 0x1F, 0x1F, this.autoSwitchToMinute), 0x1F);
    }

    @Override
    public final String toString() {
        // Selection 0 prints Hour, 1 prints Minute, and any other value prints an empty string.
        String s = this.selection == 0 ? "Hour" : (this.selection == 1 ? "Minute" : "");
        return "ClockDialModifier(state=" + this.state + ", autoSwitchToMinute=" + this.autoSwitchToMinute + ", selection=" + s + ", animationSpec=" + this.animationSpec + ')';
    }
}
