/*
 * Caches values under a total size budget measured by the sizeOf function rather than by entry
 * count. Entries are kept in access order, so trimming drops the least recently used first.
 * currentSize is the running sum of the bytes recorded in each CacheEntry, and every method that
 * adds or removes an entry adjusts it under the cache's monitor. put may evict others to make
 * room, while tryPut refuses a value that would need evictions.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class SizeBoundedCache {
    /**
     * Sizes are measured once at insertion, so a value whose real size changes later keeps its old
     * count here.
     */
    public long currentSize;
    public final ComposeFunction1 sizeOf;
    public final LinkedHashMap map;
    public final long maxSize;
    public SizeBoundedCache(long longValue, ComposeFunction1 function1) {
        this.maxSize = longValue;
        this.sizeOf = function1;
        if (longValue <= 0L) {
            CoroutineErrors.failRequirement("Failed requirement.");
            throw null;
        }
        // Access order, so iteration starts at the least recently used entry
        this.map = new LinkedHashMap<>(0, 0.75f, true);
    }
    public final boolean put(Object object, CachedBitmap cachedBitmap) {
        synchronized (this) {
            long size = ((Number) this.sizeOf.invoke(cachedBitmap)).longValue();
            if (size < 0L) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // Removing the old entry and its bytes first keeps a replaced key from counting twice;
            // it also means an oversized replacement leaves the key absent.
            CacheEntry previous = (CacheEntry) this.map.remove(object);
            if (previous != null) {
                this.currentSize -= previous.bytes;
            }
            if (size <= this.maxSize) {
                this.map.put(object, new CacheEntry(cachedBitmap, size));
                this.currentSize += size;
                // Example: maxSize 100, currentSize 90, inserting 30 gives 120, so eldest entries
                // are dropped until the sum is at most 100; the new entry is the most recent and
                // no larger than maxSize, so it is never among them.
                trimToSize(this.maxSize);
                return true;
            }
        }
        // Reached only when the value alone is larger than maxSize.
        return false;
    }
    public final boolean tryPut(Object object, CachedBitmap cachedBitmap) {
        synchronized (this) {
            long size = ((Number) this.sizeOf.invoke(cachedBitmap)).longValue();
            long existingBytes = 0L;
            if (size < 0L) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            Set entries = this.map.entrySet();
            entries.getClass();
            // Scanning entrySet finds the existing entry without a get call, so the lookup does
            // not move the key to the most recent position.
            Iterator it = ((Iterable) entries).iterator();
            Object next;
            do {
                if (!it.hasNext()) {
                    next = null;
                    break;
                }
                next = it.next();
            } while (!UtilsKt.areEqual(((Map.Entry) next).getKey(), object));
            Map.Entry entry = (Map.Entry) next;
            if (entry != null) {
                CacheEntry current = (CacheEntry) entry.getValue();
                if (current != null) {
                    existingBytes = current.bytes;
                }
            }
            // Only store when it fits without evicting anything else
            if (size > this.maxSize - this.currentSize + existingBytes) {
                // Example: maxSize 100, currentSize 80, 10 bytes already under this key; a 25-byte
                // value fits because 100 - 80 + 10 = 30, while a 31-byte value is refused and the
                // old entry stays.
                return false;
            }
            CacheEntry previous = (CacheEntry) this.map.remove(object);
            if (previous != null) {
                this.currentSize -= previous.bytes;
            }
            this.map.put(object, new CacheEntry(cachedBitmap, size));
            this.currentSize += size;
            return true;
        }
    }
    public final synchronized void remove(Labeled labeled) {
        CacheEntry entry = (CacheEntry) this.map.remove(labeled);
        if (entry == null) {
            return;
        }
        this.currentSize -= entry.bytes;
    }
    public final synchronized LinkedHashMap snapshot() {
        LinkedHashMap linkedHashMap = new LinkedHashMap<>(this.map.size());
        // Copies in access order, least recently used first, keeping the values but not their
        // sizes.
        for (Map.Entry entry : (Set<Map.Entry>) this.map.entrySet()) {
            linkedHashMap.put(entry.getKey(), ((CacheEntry) entry.getValue()).value);
        }
        return linkedHashMap;
    }
    public final synchronized boolean containsAll(Collection collection) {
        collection.getClass();
        boolean allPresent = true;
        for (Object object : collection) {
            // Each get on the access-ordered map marks a found key as recently used, and the loop
            // goes on after a miss, so every present key is touched.
            if (this.map.get(object) == null) {
                allPresent = false;
            }
        }
        return allPresent;
    }
    public final synchronized void trimToSize(long maxSize) {
        if (maxSize < 0L) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        Iterator it = this.map.entrySet().iterator();
        // Stops once the sum is within the limit or the map is empty; a limit of 0 removes entries
        // until the sum reaches 0.
        while (this.currentSize > maxSize && it.hasNext()) {
            Object next = it.next();
            next.getClass();
            Map.Entry entry = (Map.Entry) next;
            this.currentSize -= ((CacheEntry) entry.getValue()).bytes;
            it.remove();
        }
    }
}
