/*
 * Pairs a Callable owner with an AtomicReference that holds null until something sets it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class RouteSettings {
    public final Callable owner;

    public final AtomicReference reference;

    public RouteSettings(Callable callable) {
        this.owner = callable;
        this.reference = new AtomicReference(null);
    }
}
