/*
 * A shared singleton provider: the constructor wraps a new ProvidedValue in a LazyHolder, and get
 * returns the holder's value cast back to ProvidedValue.
 */
package unnamed;

public final class InstanceProvider implements Provider3 {
    public final LazyHolder lazy;
    public static final InstanceProvider instance = new InstanceProvider();

    public InstanceProvider() {
        ProvidedValue providedValue = new ProvidedValue();
        lazy = new LazyHolder(providedValue);
    }

    @Override
    public final Object get() {
        return (ProvidedValue)lazy.value;
    }
}
