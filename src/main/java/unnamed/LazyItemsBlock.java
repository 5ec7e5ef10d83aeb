/*
 * Counts the values in items and registers one interval of that size on the list scope. The
 * interval's content, wrapped in a TrackedLambda, renders those values through ItemBlockContent
 * with the captured scope, index bounds, item content, keys and placement.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

/**
 * Adds one interval to the list scope, with an item for each value of the range.
 */
public final class LazyItemsBlock implements ActionCallback {
    public final IndexRange items;
    public final LazyScope scope;
    public final int startIndex;
    public final int endIndex;
    public final ActionCallback itemContent;
    public final ItemKeyFunction itemKeys;
    public final Placement placement;

    public LazyItemsBlock(IndexRange items, LazyScope scope, int startIndex, int endIndex,
            ActionCallback itemContent, ItemKeyFunction itemKeys, Placement placement) {
        this.items = items;
        this.scope = scope;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.itemContent = itemContent;
        this.itemKeys = itemKeys;
        this.placement = placement;
    }

    @Override
    public final Object invoke(Object p1) {
        ItemListScope listScope = (ItemListScope) p1;
        IndexRange range = this.items;
        int from;
        // A Collection reports its size directly; any other range is walked once and counted.
        // Example: a non-Collection range yielding 3 values leaves from at 3.
        if ((Object) range instanceof Collection) {
            from = ((Collection) (Object) range).size();
        } else {
            Iterator iterator = range.iterator();
            from = 0;
            while (((IndexRangeIterator) iterator).hasNext) {
                ((IndexRangeIterator) iterator).next();
                // the count wrapped past Integer.MAX_VALUE
                if (++from < 0) {
                    CommonHelpers.throwCountOverflow();
                    throw null;
                }
            }
        }
        ItemBlockContent content = new ItemBlockContent(range, scope, startIndex, endIndex, itemContent, itemKeys, placement);
        TrackedLambda lambda = new TrackedLambda(674613074, true, content);
        // The interval is registered under ItemListScope.defaultKey with the count from above, so
        // an empty range adds an interval of size 0.
        listScope.intervals.addInterval(from, new ItemInterval(ItemListScope.defaultKey, lambda));
        return UnitValue.INSTANCE;
    }
}
