/*
 * Builds one df5 at construction and wraps it in a LazyHolder; get returns that holder's o field
 * as a df5, and instance is a shared static provider.
 */
package unnamed;

public final class SharedStoreProvider implements Provider3 {
	public static final SharedStoreProvider instance = new SharedStoreProvider();
    public final LazyHolder dataHolder;

    public SharedStoreProvider() {
        df5 data = new df5();
        dataHolder = new LazyHolder(data);
    }

    @Override
    public final Object get() {
        return (df5) dataHolder.o;
    }
}
