/*
 * Exposes a fixed RouteModel as a RouteSource whose isReady always returns false.
 */
package unnamed;

public final class RouteHolder implements RouteSource {
    public final RouteModel route;

    public RouteHolder(final RouteModel route) {
        this.route = route;
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final RouteModel getRoute() {
        return this.route;
    }
}
