/*
 * Presents a live reversed view of another list. Every read and write maps its index onto the
 * delegate, so changes made through either list appear in the other. An element index i maps to
 * size - 1 - i, while an insertion position i maps to size - i. Iteration and subList reuse the
 * same mapping and wrap the delegate's iterator or sub-list.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class ReversedList extends AbstractList {
    public final List delegate;

    public ReversedList(List delegate) {
        // getClass rejects a null delegate with NullPointerException.
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public final void add(int i, Object element) {
        this.delegate.add(reverseIndex(i), element);
    }

    /**
     * Positions may run from 0 to size inclusive. With size 3, position 0 maps to delegate
     * position 3 (the end) and position 3 maps to 0.
     */
    public final int reverseIndex(int i) {
        int size = this.delegate.size();
        RouteEvent.checkPositionIndex(i, size);
        return size - i;
    }

    @Override
    public final void clear() {
        this.delegate.clear();
    }

    @Override
    public final Object get(int index) {
        List list = this.delegate;
        int size = list.size();
        RouteEvent.checkElementIndex(index, size);
        // With size 3, index 0 reads delegate element 2 and index 2 reads element 0.
        return list.get((size - 1) - index);
    }

    @Override
    public final Iterator iterator() {
        // Starts from listIterator() at position 0, whose delegate iterator begins at the
        // delegate's end.
        return listIterator();
    }

    @Override
    public final ListIterator listIterator(int i) {
        int initialIndex = reverseIndex(i);
        ListIterator listIterator = this.delegate.listIterator(initialIndex);

        return new ReversedListIterator(this, listIterator);
    }

    @Override
    public final Object remove(int index) {
        List list = this.delegate;
        int size = list.size();
        RouteEvent.checkElementIndex(index, size);
        return list.remove((size - 1) - index);
    }

    @Override
    public final void removeRange(int startIndex, int endIndex) {
        // Clearing the sub-list view removes the same elements from the delegate.
        this.subList(startIndex, endIndex).clear();
    }

    @Override
    public final Object set(int index, Object element) {
        List list = this.delegate;
        int size = list.size();
        RouteEvent.checkElementIndex(index, size);
        return list.set((size - 1) - index, element);
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }

    @Override
    public final List subList(int i, int i1) {
        List list = this.delegate;
        RouteEvent.checkRangeBounds(i, i1, list.size());
        // The view range [i, i1) covers delegate positions size - i1 to size - i. With size 5, [1,
        // 3) maps to delegate [2, 4).
        int reversedFrom = reverseIndex(i1);
        int reversedTo = reverseIndex(i);
        return ClosableUtils.reversedView(list.subList(reversedFrom, reversedTo));
    }
}
