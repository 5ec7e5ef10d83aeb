/*
 * Shared provider whose get returns the ProvidedInstance held by a LazyHolder built in the
 * constructor.
 */
package unnamed;

public final class SingletonHolder implements Provider3 {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
    public final LazyHolder lazy;

    public SingletonHolder() {
        ProvidedInstance source = new ProvidedInstance();
        lazy = new LazyHolder(source);
    }

    @Override
    public final Object get() {
        return (ProvidedInstance) lazy.value;
    }
}
