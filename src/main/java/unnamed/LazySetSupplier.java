/*
 * Builds, once and only when first asked, a concurrent set from the results of the suppliers in
 * values, then serves read-only views of it.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazySetSupplier implements ValueSupplier {
    public volatile Set values;
    public volatile Set data;

    @Override
    public final Object get() {
        // The volatile data is checked again under the lock, so only one thread builds the set.
        // values must be set before the first call. If a supplier throws, data stays null and the
        // next call tries again.
        if (this.data == null) {
            synchronized (this) {
                if (this.data == null) {
                    Set<Object> newSetFromMap = Collections.newSetFromMap(new ConcurrentHashMap<Object, Boolean>());
                    synchronized (this) {
                        for (ValueSupplier supplier : (Set<ValueSupplier>) this.values) {
                            newSetFromMap.add(supplier.get());
                        }
                        this.values = null;
                    }
                    this.data = newSetFromMap;
                }
            }
        }
        return Collections.unmodifiableSet(this.data);
    }
}
