/*
 * Entry-set view of an immutable map that keeps the map, its entries array and a fixed size.
 * Iteration and array copying both go through the list view made by createAsList, starting at
 * index 0. Membership is decided by looking the key up in the map rather than by scanning entries.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableMapEntrySet extends ImmutableSetBase {
    public final transient Object[] entries;
    public final transient ImmutableMapBase map;
    public final transient int size;

    @Override
    public final ReadOnlyIterator listIterator2() {
        return asList().listIterator(0);
    }

    @Override
    public final int copyIntoArray(Object[] dst) {
        return asList().copyIntoArray(dst);
    }

    @Override
    public final boolean contains(Object o) {
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) o;
        Object key = entry.getKey();
        Object value = entry.getValue();
        // A null value never matches; otherwise the map's value for the key must be equal, e.g.
        // entry (k, 5) is contained only when map.get(k) equals 5.
        if (value == null || !value.equals(this.map.get(key))) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    public ImmutableMapEntrySet(ImmutableMapBase map, Object[] entries, int size) {
        this.map = map;
        this.entries = entries;
        this.size = size;
    }

    @Override
    public final Iterator iterator() {
        return listIterator2();
    }

    @Override
    public final ImmutableListBase createAsList() {
        return new EntryListView(this);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
