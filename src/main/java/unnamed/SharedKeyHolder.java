/*
 * Wraps a SharedKey and treats any object that is both Equatable and Holder as equal when its key
 * equals this key. The hash is the key's hash, which matches equals.
 */
package unnamed;

public final class SharedKeyHolder implements Equatable, Holder {
    public final SharedKey key;

    public SharedKeyHolder(SharedKey sharedKey) {
        this.key = sharedKey;
    }

    @Override
    public final Key getKey() {
        return this.key;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Equatable) && (obj instanceof Holder)) {
            return this.key.equals(((Holder) obj).getKey());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
