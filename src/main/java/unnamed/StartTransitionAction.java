/*
 * When called with a duration, builds a TransitionRun from the stored value, the provider's start
 * and end values, and the config. It passes the run to StringUtil.updateRun along with the scale,
 * provider, scope and callback, then leaves the run in holder.value.
 */
package unnamed;

public final class StartTransitionAction implements ActionCallback {
    public final ValueHolder4 holder;
    public final Object value;
    public final StateSource provider;
    public final RouteCode config;
    public final AnimationTarget scope;
    public final float scale;
    public final ActionCallback callback;

    public StartTransitionAction(ValueHolder4 holder, Object value, StateSource provider, RouteCode config, AnimationTarget scope, float scale, ActionCallback callback) {
        this.holder = holder;
        this.value = value;
        this.provider = provider;
        this.config = config;
        this.scope = scope;
        this.scale = scale;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Long. The same duration is passed to TransitionRun in two
        // positions and again to updateRun.
        long duration = (Long) obj;
        StateSource provider = this.provider;
        StateSnapshot startValue = provider.startValue();
        Object endValue = provider.endValue();
        AnimationTarget scope = this.scope;
        TransitionRun run = new TransitionRun(this.value, startValue, this.config, duration, endValue, duration, new StateObserver(scope, (byte) 2));
        StringUtil.updateRun(run, duration, this.scale, provider, scope, this.callback);
        this.holder.value = run;
        return UnitValue.INSTANCE;
    }
}
