/*
 * Runs a two-argument composable body. When the composer says the group must run, it binds a value
 * derived from the route plan state's start time to a composition local. It then runs a nested
 * composable lambda built from the captured navigator, dial config and expanded flag. Otherwise it
 * skips the group.
 */
package unnamed;

public final class ActionRowContent implements SuspendFunction2 {
    public final /* synthetic */ RoutePlanState source;
    public final /* synthetic */ IntList navigator;
    public final /* synthetic */ DialConfig action;
    public final /* synthetic */ boolean expanded;

    public /* synthetic */ ActionRowContent(RoutePlanState state, IntList navController, DialConfig dialActions, boolean expanded) {
        this.source = state;
        this.navigator = navController;
        this.action = dialActions;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The second argument is false only when the low two flag bits are exactly 2. For example,
        // flags 6 give 6 & 3 = 2, which is false, and flags 3 give true.
        if (composer.shouldRestart(intValue & 1, (intValue & 3) != 2)) {
            ComposeLocalValue composeLocalValue = DispatcherHolder.DEFAULT_DISPATCHER;
            long id = this.source.startTime;
            // The nested content reads the start time through this local binding, not through a
            // parameter.
            LocalBinding localBinding = composeLocalValue.provides(new Alpha(id));
            Coroutines.runCoroutine(localBinding, ComposableLambdas.composableLambda(-596940007, new ActionRowLambda(this.navigator, this.action, this.expanded), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
