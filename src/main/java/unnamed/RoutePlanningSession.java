/*
 * Route-planning session whose lifecycle and route callbacks launch work on the given TaskScope.
 * onStart launches a StartAction, and onRouteReceived and onRouteError each launch a
 * RouteEventAction with the outcome and byte tag 0 or 1. onStop releases the helper directly.
 */
package unnamed;

public final class RoutePlanningSession extends SessionBase {
    public final TaskScope scope;
    public final Controller callback;
    public final CacheFetchAction helper;

    public RoutePlanningSession(final TaskScope scope, final Controller callback, final CacheFetchAction helper) {
        super(true);
        this.scope = scope;
        this.callback = callback;
        this.helper = helper;
    }

    @Override
    public final void onStart() {
        final StartAction action = new StartAction(this, null, (byte) 9);
        CoroutineLaunch.launch(this.scope, null, null, action, 3);
    }

    @Override
    public final void onStop() {
        // Release runs on the calling thread rather than being launched on the scope.
        this.helper.release();
    }

    @Override
    public final void onRouteReceived(final RouteOutcome routeOutcome) {
        final RouteEventAction action = new RouteEventAction(this, routeOutcome, null, (byte) 0);
        CoroutineLaunch.launch(this.scope, null, null, action, 3);
    }

    @Override
    public final void onRouteError(final RouteOutcome routeOutcome) {
        final RouteEventAction action = new RouteEventAction(this, routeOutcome, null, (byte) 1);
        CoroutineLaunch.launch(this.scope, null, null, action, 3);
    }
}
