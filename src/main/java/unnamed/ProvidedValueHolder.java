/*
 * Lifecycle holder that gets a Releasable from the provider on start, passing it the empty cache.
 * On dispose it releases that value and clears it. Stop does nothing.
 */
package unnamed;

public final class ProvidedValueHolder implements ScopedComponent {
    public final ActionCallback provider;
    public Releasable value;

    public ProvidedValueHolder(ActionCallback provider) {
        this.provider = provider;
    }

    public final void onStart() {
        this.value = (Releasable) this.provider.invoke(RouteUiKt.emptyCache);
    }

    public final void onStop() {
    }

    public final void onDispose() {
        Releasable releasable = this.value;
        if (releasable != null) {
            releasable.release();
        }
        this.value = null;
    }
}
