/*
 * Shared Provider3 whose get returns the SupplierValue stored in a LazyHolder, which is built at
 * construction around a new SupplierValue.
 */
package unnamed;

public final class SingletonSupplier implements Provider3 {
   public static final SingletonSupplier INSTANCE = new SingletonSupplier();
   public final LazyHolder lazy;

   public SingletonSupplier() {
      SupplierValue initial = new SupplierValue();
      this.lazy = new LazyHolder(initial);
   }

   @Override
   public final Object get() {
      return (SupplierValue)this.lazy.value;
   }
}
