/*
 * Groups item entries that start from one seed entry, and lists their items with duplicate keys
 * removed. The seed's minIndex and maxIndex become the collector's bounds. minIndex is final,
 * while maxIndex, the entry list and lastUpdated can be changed from outside. distinctItems walks
 * the entries in list order and keeps the first item it sees for each key.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public final class DistinctItemCollector {
    public final int minIndex;
    public int maxIndex;
    public final ArrayList entries;
    public long lastUpdated;

    public DistinctItemCollector(ItemEntry itemEntry) {
        this.minIndex = itemEntry.minIndex;
        this.maxIndex = itemEntry.maxIndex;
        this.entries = IndexOverflow.mutableListOf(new ItemEntry[]{itemEntry});
    }

    public final ArrayList distinctItems() {
        ArrayList result = new ArrayList();
        // The set is used only to test membership, so the output order comes from result, not from
        // this set.
        Set seenKeys = new LinkedHashSet();

        ArrayList entries = this.entries;
        int size = entries.size();
        int i = 0;
        while (i < size) {
            Object entry = entries.get(i);
            i++;
            ItemEntry itemEntry = (ItemEntry) entry;

            ContentDescriptor contentDescriptor = itemEntry.item;
            Object key = contentDescriptor.key;
            // Set.add returns false for a key already seen, so for keys A, B, A only the first two
            // items are kept.
            if (seenKeys.add(key)) {
                result.add(contentDescriptor);
            }
        }
        return result;
    }
}
