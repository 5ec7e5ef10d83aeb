package unnamed;

/**
 * Holds the observed state delegate; the behaviour is defined by the interface.
 */
public final class StateWrapper implements StateObserver {
    public final ObservedState $delegate;

    public StateWrapper(ObservedState delegate) {
        this.$delegate = delegate;
    }
}
