/*
 * Shared SavableState whose get returns the SupplierState placed in a LazyHolder at construction;
 * INSTANCE is a ready shared copy.
 */
package unnamed;

public final class SingletonSupplier3 implements SavableState {
    public static final SingletonSupplier3 INSTANCE = new SingletonSupplier3();
    public final LazyHolder holder;

    public SingletonSupplier3() {
        SupplierState state = new SupplierState();
        this.holder = new LazyHolder(state);
    }

    @Override // unnamed.SavableState
    public final Object get() {
        return (SupplierState) this.holder.value;
    }
}
