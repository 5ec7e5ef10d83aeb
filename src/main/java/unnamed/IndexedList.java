/*
 * Base list whose size comes from the subclass's sizeImpl. Subclasses must also supply getItem,
 * and get, which AbstractList leaves abstract.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public abstract class IndexedList extends AbstractList<Object> implements List<Object>, Sized {
    public IndexedList() {}

    public abstract int sizeImpl();

    public abstract Object getItem(int i);

    @Override
    public final int size() {
        return sizeImpl();
    }

    @Override
    public final Object remove(int i) {
        return getItem(i);
    }

    public IndexedList(int i) {}
}
