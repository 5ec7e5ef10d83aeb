/*
 * Snapshot of a navigation history made of a back list, an optional current entry and a forward
 * list, together with an index. The three parts are joined on demand into one read-only list,
 * which is cached in mergedCache. Equality, hashing and the text form all use that merged list
 * plus the index. So two snapshots whose entries end up in the same order, with the same index,
 * are equal however the entries were split between back, current and forward.
 */
package unnamed;

import java.util.List;

public final class NavigationHistory {
    public MutableList mergedCache;
    public final NavigationEntry currentEntry;
    public final List backStack;
    public final List forwardStack;
    public final int currentIndex;

    public NavigationHistory(NavigationEntry navigationEntry, List list, List list2, int i) {
        this.currentEntry = navigationEntry;
        this.backStack = list;
        this.forwardStack = list2;
        this.currentIndex = i;
    }

    /**
     * Joins back entries, then the current entry if it is not null, then forward entries. The
     * result is stored in mergedCache so later calls reuse it. Example: back [A], current B,
     * forward [C] gives [A, B, C].
     */
    public final List getMergedHistory() {
        MutableList list = this.mergedCache;
        if (list == null) {
            MutableList mutableList = IndexOverflow.create();
            mutableList.addAll(this.backStack);
            NavigationEntry navigationEntry = this.currentEntry;
            if (navigationEntry != null) {
                mutableList.add(navigationEntry);
            }
            mutableList.addAll(this.forwardStack);
            list = IndexOverflow.unmodifiableCopy(mutableList);
            this.mergedCache = list;
        }
        list.getClass();
        return list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NavigationHistory.class != obj.getClass()) {
            return false;
        }
        NavigationHistory navigationHistory = (NavigationHistory) obj;
        // The split into back, current and forward is not compared directly, only the merged order
        // and the index.
        return this.currentIndex == navigationHistory.currentIndex && getMergedHistory().equals(navigationHistory.getMergedHistory());
    }

    public final int hashCode() {
        return getMergedHistory().hashCode() + (this.currentIndex * 31);
    }

    public final String toString() {
        List mergedHistory = getMergedHistory();
        StringBuilder sb = new StringBuilder("NavigationEventHistory(currentIndex=");
        sb.append(this.currentIndex);
        sb.append(", mergedHistory=");
        sb.append(mergedHistory);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Empty history: no current entry, empty back and forward lists, and index -1.
     */
    public NavigationHistory() {
        this(null, EmptyList.INSTANCE, EmptyList.INSTANCE, -1);
    }
}
