/*
 * Holds a mutable state initialised to a CounterValue wrapping the given initial count.
 */
package unnamed;

public final class CounterStateHolder implements CounterStateSource {
    public final StateHolder state;

    public CounterStateHolder(int initial) {
        this.state = MutableStates.mutableStateOf(new CounterValue(initial));
    }
}
