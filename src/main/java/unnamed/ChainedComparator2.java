/*
 * Comparator that orders by the first comparator and asks the second one only to break ties.
 */
package unnamed;

import java.util.Comparator;

public final class ChainedComparator2 implements Comparator {
    public final Comparator first;
    public final Comparator second;


    public ChainedComparator2(final Comparator comparator, final Comparator comparator2) {
        this.first = comparator;
        this.second = comparator2;
    }


    @Override
    public final int compare(final Object o, final Object o2) {
        final int mark = this.first.compare(o, o2);
        // Any nonzero result wins outright: if first returns -3, that is returned and second never
        // runs.
        if (mark != 0) {
            return mark;
        }
        return this.second.compare(o, o2);
    }
}
