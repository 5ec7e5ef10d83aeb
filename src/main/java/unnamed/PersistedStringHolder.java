/*
 * Keeps a string preference with an in-memory cached copy and writes to the key-value store only
 * when a new value differs from that copy.
 */
package unnamed;

import java.util.Objects;

public final class PersistedStringHolder {
    public final StoreOwner owner;
    public final StringPreference store;
    public PersistedStringHolder(StoreOwner owner, KeyValueStore preferences) {
        this.owner = owner;
        this.store = new StringPreference(preferences);
    }
    public final void setIfChanged(String value) {
        StringPreference store = this.store;
        // Locking on the preference object makes the compare, the write and the cache update one
        // step, so two threads cannot both act on a stale cache.
        synchronized (store) {
            // Write only when the value differs from the cached one
            if (!Objects.equals((String) store.cachedValue, value)) {
                StringPreference.write((KeyValueStore) store.preferences, value, (String) store.key);
                // Updated only after write returns; if write throws, the old cached value remains.
                store.cachedValue = value;
            }
        }
    }
}
