/*
 * Process-wide caches: a 12 MiB cache for PdfPreview keys and a heap-scaled cache for TileValue
 * keys, plus per-name counters in hitCounts. fetch reads a name's counter under lock and passes it
 * with the cache actions to keyCodec.loadOrCompute. clearAll raises every counter, evicts from
 * keyCodec and empties both caches, then bumps hitCounter and missCounter if anything was removed.
 * Direct reads and writes of a cache's map and size here happen while synchronized on that cache,
 * and hitCounts is used only under lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class TileCaches {
    /**
     * 12582912 bytes is 12 MiB, with each entry's size measured by SmallEntrySizer.
     */
    public static final SizeBoundedCache smallCache = new SizeBoundedCache(12582912L, SmallEntrySizer.INSTANCE);
    // About 5/16 of the heap, kept between 32 MiB and 80 MiB.
    public static final SizeBoundedCache largeCache = new SizeBoundedCache(
            MathUtils.coerceIn(
                    5L * (Runtime.getRuntime().maxMemory() / 16L),
                    33554432L,
                    83886080L
            ), LargeEntrySizer.INSTANCE
    );
    /**
     * Guards hitCounts; clearAll takes it before any cache's own monitor.
     */
    public static final Object lock = new Object();
    public static final TypedHolder keyCodec = new TypedHolder((byte) 24);
    /**
     * Name to counter; an entry is created at 0 on the first fetch for that name.
     */
    public static final LinkedHashMap hitCounts = new LinkedHashMap<String, Long>();
    public static final Counter hitCounter = new Counter(0);
    public static final Counter missCounter = new Counter(0);

    /**
     * PdfPreview keys map to the small cache and TileValue keys to the large one. Any other key
     * reports an unexpected branch and returns null.
     */
    public static SizeBoundedCache cacheFor(Labeled entryKey) {
        if (entryKey instanceof PdfPreview) {
            return smallCache;
        }
        if (entryKey instanceof TileValue) {
            return largeCache;
        }
        AppLogger.unexpectedBranch();
        return null;
    }

    /**
     * Negative sizes throw. Otherwise the result is true when bytes fit in the large cache's free
     * space; with a 64 MiB limit and 60 MiB used, up to 4 MiB fits.
     */
    public static boolean canReserve(long bytes) {
        SizeBoundedCache cache = largeCache;
        synchronized (cache) {
            if (bytes < 0L) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            return bytes <= cache.maxSize - cache.currentSize;
        }
    }

    public static void clearAll() {
        int evictedGlobalCount;
        boolean cacheWasPopulated;
        synchronized (lock) {
            // Every known name's counter rises by one, for example 3 to 4, so a later fetch for
            // that name passes a different count.
            Iterable iterable = Collections2.toList(hitCounts.keySet());
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                String name = (String) next;
                Long existing = (Long) hitCounts.get(name);
                LinkedHashMap linkedHashMap = hitCounts;
                long j = 0;
                if (existing != null) {
                    j = existing;
                }
                linkedHashMap.put(name, Long.valueOf(j + 1));
            }
            evictedGlobalCount = keyCodec.evictMatching(new EventHandler((byte) 18));
            // The large cache is checked only when the small one is empty; either holding entries
            // makes cacheWasPopulated true.
            SizeBoundedCache cache = smallCache;
            int smallSize;
            synchronized (cache) {
                smallSize = cache.map.size();
            }
            if (smallSize > 0) {
                cacheWasPopulated = true;
            } else {
                SizeBoundedCache other = largeCache;
                int largeSize;
                synchronized (other) {
                    largeSize = other.map.size();
                }
                cacheWasPopulated = largeSize > 0;
            }
            // Both maps are emptied and their sizes reset to 0, each under its own cache monitor
            // inside lock.
            synchronized (cache) {
                cache.map.clear();
                cache.currentSize = 0L;
            }
            SizeBoundedCache large = largeCache;
            synchronized (large) {
                large.map.clear();
                large.currentSize = 0L;
            }
        }
        // The counters move once per clear that actually removed something, and this happens
        // outside lock.
        if (cacheWasPopulated || evictedGlobalCount > 0) {
            hitCounter.set(hitCounter.get() + 1);
            missCounter.set(missCounter.get() + 1);
        }
    }

    /**
     * The counter is read under lock, with a missing name set to 0 first. The lock is released
     * before loadOrCompute runs, and its result is returned unchanged.
     */
    public static Object fetch(Labeled entryKey, boolean refresh, ActionCallback callback, ContinuationImpl2 continuation) {
        long currentHitCount;
        synchronized (lock) {
            LinkedHashMap linkedHashMap = hitCounts;
            String name = entryKey.getName();
            Object value = linkedHashMap.get(name);
            if (value == null) {
                value = 0L;
                linkedHashMap.put(name, value);
            }
            currentHitCount = ((Number) value).longValue();
        }
        return keyCodec.loadOrCompute(
                entryKey,
                currentHitCount,
                new CacheFetchAction(entryKey, (byte) 27),
                new CacheStoreAction(entryKey, (byte) 15),
                callback,
                new CacheEntryFactory(currentHitCount, entryKey, refresh, (byte) 1),
                new EventHandler((byte) 17),
                continuation
        );
    }

    /**
     * Groups keys by target cache in first-seen order and calls containsAll on each cache with its
     * group. It returns true only if every such call does, which includes an empty list. A null
     * list throws at getClass.
     */
    public static boolean evictEntries(List list) {
        list.getClass();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            SizeBoundedCache cache = cacheFor((Labeled) next);
            Object value = linkedHashMap.get(cache);
            if (value == null) {
                value = new ArrayList();
                linkedHashMap.put(cache, value);
            }
            ((List) value).add(next);
        }
        boolean allEvicted = true;
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            if (!((SizeBoundedCache) entry.getKey()).containsAll((List) entry.getValue())) {
                allEvicted = false;
            }
        }
        return allEvicted;
    }

    /**
     * Picks large-cache entries whose key name equals planName, whose id is 0 and whose bounds
     * overlap regionBounds. Touching edges do not count: bounds.right of 10 against
     * regionBounds.left of 10 is excluded. The chosen keys go to containsAll, and its result is
     * ignored.
     */
    public static void evictInRegion(String planName, Bounds regionBounds) {
        planName.getClass();
        SizeBoundedCache cache = largeCache;
        // The loop iterates a snapshot of the cache rather than the live map.
        LinkedHashMap snapshot = cache.snapshot();
        LinkedHashMap matchingEntries = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) snapshot.entrySet()) {
            Labeled key = (Labeled) entry.getKey();
            CacheEntry3 value = (CacheEntry3) entry.getValue();
            if (RouteUiKt.equalsNullSafe(key.getName(), planName) && key.getId() == 0) {
                Bounds bounds = value.bounds;
                if (bounds.right > regionBounds.left &&
                        bounds.left < regionBounds.right &&
                        bounds.bottom > regionBounds.top &&
                        bounds.top < regionBounds.bottom) {
                    matchingEntries.put(entry.getKey(), entry.getValue());
                }
            }
        }
        cache.containsAll(matchingEntries.keySet());
    }
}
