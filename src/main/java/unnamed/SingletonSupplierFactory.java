/*
 * Supplier with one static instance. Its constructor builds an InstanceIdFlags immediately inside
 * a LazyHolder, and get returns the holder's o field cast back to InstanceIdFlags.
 */
package unnamed;

public final class SingletonSupplierFactory implements yi4
{
    public final LazyHolder holder;
    public static final SingletonSupplierFactory instance;

    static {
        instance = new SingletonSupplierFactory();
    }

    public SingletonSupplierFactory() {
        this.holder = new LazyHolder(new InstanceIdFlags());
    }

    @Override
    public final Object get() {
        return (InstanceIdFlags)this.holder.o;
    }
}
