/*
 * Builds an IndexedResult from a SeriesBuilder's int-keyed map: each key goes into an int list
 * and, with its resolved RouteCode and payload, into an IndexedItemMap. Key 0 is then inserted at
 * the front if the map lacks it, the source priority is appended if it is nonzero and absent, and
 * the list is sorted before being returned with the map, the priority and the default token pool.
 */
package unnamed;

import java.util.Arrays;

public final class SortedIndexMapper implements Computable {
    public final SeriesBuilder source;

    public SortedIndexMapper(SeriesBuilder source) {
        this.source = source;
    }

    @Override
    public final IndexedResult build(ContextHolder idx) {
        IntObjectMap intObjectMap = this.source.series;
        // Room for every entry plus the two keys that may be added after the scan.
        IntList intList = new IntList(intObjectMap.e + 2);
        IndexedItemMap itemMap = new IndexedItemMap(intObjectMap.e);
        int[] keys = intObjectMap.b;
        Object[] values = intObjectMap.c;
        long[] metadata = intObjectMap.a;
        int lastGroup = metadata.length - 2;
        // Visit every occupied slot of the hash table, eight slots per metadata word.
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = metadata[group];
                if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                    // Before the last group this gives 8; at group == lastGroup, ~0 is -1, the
                    // shift gives 1 and only 7 slots are read, after which the loop ends.
                    int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // A control byte below 128 marks an occupied slot; shifting the word right
                        // by eight brings the next slot's byte down.
                        if ((255 & word) < 128) {
                            int position = (group << 3) + slot;
                            int key = keys[position];
                            RouteSlot routeSlot = (RouteSlot) values[position];
                            intList.a(key);
                            // Each slot's id goes through the context's resolver, whose result
                            // must be a RouteCode or the cast throws.
                            itemMap.put(key, new IndexedItem((RouteCode) idx.resolver.apply(routeSlot.id), routeSlot.payload));
                        }
                        word >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        // Make sure index 0 is present at the front.
        if (!intObjectMap.a(0)) {
            int size = intList.b;
            // On this guard the method logs and returns null instead of a result.
            if (size < 0) {
                Logger2.error("Index must be between 0 and size");
                return null;
            }
            // Capacity is raised to size + 1, the existing keys are moved up one place, 0 is
            // written at index 0 and the size is then counted up by one.
            intList.b(size + 1);
            int[] content = intList.a;
            int currentSize = intList.b;
            if (currentSize != 0) {
                ArrayUtils.copyInto(1, 0, currentSize, content, content);
            }
            content[0] = 0;
            intList.b++;
        }
        int priority = this.source.priority;
        // Priority 0 needs no handling here because key 0 is already in the list.
        if (priority != 0 && !intObjectMap.a(priority)) {
            intList.a(priority);
        }
        int count = intList.b;
        if (count != 0) {
            int[] sorted = intList.a;
            sorted.getClass();
            // Only the first count entries are sorted, since the backing array can be longer than
            // the list.
            Arrays.sort(sorted, 0, count);
        }
        return new IndexedResult(intList, itemMap, priority, TokenPool.DEFAULT);
    }
}
