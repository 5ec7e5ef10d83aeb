/*
 * Four-argument callback that pushes a report target onto the controller's navigation stack, under
 * the captured screen title.
 */
package unnamed;

public final class ReportAction implements ReportFunction {
    public final RouteController coordinator;
    public final ScreenTitle state;

    public ReportAction(RouteController routeController, ScreenTitle screenTitle) {
        this.coordinator = routeController;
        this.state = screenTitle;
    }

    @Override // unnamed.ReportFunction
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The first three arguments must be non-null Integers or unboxing throws
        // NullPointerException; the fourth may be null and is passed on as it is.
        int first = (Integer) obj;
        int second = (Integer) obj2;
        int third = (Integer) obj3;
        Integer fourth = (Integer) obj4;
        ScreenTitle screenTitle = this.state;
        screenTitle.getClass();
        NavStackManager navStack = this.coordinator.routeState;
        IdSource instance = IdSource.instance;
        // Each invocation takes a new id from IdSource for the target it builds.
        String nodeId = IdSource.newId();
        ReportTarget boundary = new ReportTarget(nodeId, first, second, third, fourth);
        navStack.push(screenTitle, boundary, new ReportIndex(first));
        return Unit.INSTANCE;
    }
}
