/*
 * Supplier with one static instance. Its constructor creates a MeasurementFlags immediately and
 * wraps it in a LazyHolder, and get returns the holder's o field cast to MeasurementFlags.
 */
package unnamed;

public final class SingletonSupplier2 implements yi4
{
    public final LazyHolder holder;
    public static final SingletonSupplier2 instance;

    static {
        instance = new SingletonSupplier2();
    }

    public SingletonSupplier2() {
        this.holder = new LazyHolder(new MeasurementFlags());
    }

    @Override
    public final Object get() {
        return (MeasurementFlags)this.holder.o;
    }
}
