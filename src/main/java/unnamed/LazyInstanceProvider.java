/*
 * A shared singleton provider: the constructor wraps a new LazyProvidedValue in a LazyHolder, and
 * get returns the holder's value cast back to that type.
 */
package unnamed;

public final class LazyInstanceProvider implements Provider3 {
    public final LazyHolder lazy;
    public static final LazyInstanceProvider instance = new LazyInstanceProvider();

    public LazyInstanceProvider() {
        LazyProvidedValue providedValue = new LazyProvidedValue();
        lazy = new LazyHolder(providedValue);
    }

    @Override
    public final LazyProvidedValue get() {
        return (LazyProvidedValue)lazy.value;
    }
}
