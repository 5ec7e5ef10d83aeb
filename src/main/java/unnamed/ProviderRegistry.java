/*
 * Keeps string-keyed values from two sources. The first is restored value lists given to the
 * constructor, which get hands out one value at a time. The second is value callbacks registered
 * later, several per key if needed, in a map created on first registration. toMap snapshots both
 * sources into a HashMap: it copies restored lists as they are and invokes every registered
 * callback, checking each non-null result with the validator.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ProviderRegistry implements ProviderLookup {
    /**
     * Stays null until the first successful register call; toMap and the constructor path treat
     * null as no registered callbacks.
     */
    public ValueMap lazyMap;
    public final ActionCallback validator;
    /**
     * Null when the constructor got a null or empty map, so get then returns null and toMap skips
     * this source.
     */
    public final ValueMap initialValues;

    public ProviderRegistry(Map map, ActionCallback actioncallback) {
        this.validator = actioncallback;
        ValueMap map2 = null;
        if (map != null && !map.isEmpty()) {
            map2 = new ValueMap(map.size());
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                map2.set(entry.getKey(), entry.getValue());
            }
        }
        this.initialValues = map2;
    }

    @Override // unnamed.ProviderLookup
    public final Registration register(String s, Callback zb) {
        int length = s.length();
        // Only keys with at least one non-whitespace character are accepted.
        for (int i = 0; i < length; i++) {
            if (!CharClassifier.isWhitespace(s.charAt(i))) {
                ValueMap map = this.lazyMap;

                if (map == null) {
                    long[] initialgroups = EmptyLongs.EMPTY;
                    map = new ValueMap();
                    this.lazyMap = map;
                }
                Object list = map.get(s);

                if (list == null) {
                    list = new ArrayList();
                    map.set(s, list);
                }
                ((List<Object>) (List) list).add(zb);
                return new DrawScope(map, s, zb, (byte) 28);
            }
        }
        Logger2.reportError("Registered key is empty or blank");
        return null;
    }

    @Override // unnamed.ProviderLookup
    public final boolean isValid(Object obj) {
        // The validator's result is unboxed, so it must return a non-null Boolean.
        return (Boolean) this.validator.invoke(obj);
    }

    @Override // unnamed.ProviderLookup
    public final Map toMap() {
        ValueMap map = this.initialValues;
        ValueMap map2 = this.lazyMap;

        if (map == null && map2 == null) {
            // With neither source present, the EMPTY_MAP constant is returned instead of a new
            // HashMap.
            return Alignment.EMPTY_MAP;
        }
        int size;
        if (map == null) {
            size = 0;
        } else {
            size = map.size;
        }

        int size2 = 0;
        if (map2 != null) {
            size2 = map2.size;
        }

        // Capacity is the sum of both entry counts; a key present in both sources is counted twice
        // but ends as a single entry.
        HashMap hashmap = new HashMap(size + size2);
        Object valueArray;
        if (map != null) {
            Object[] list = map.keys;
            valueArray = (Object[]) map.values;
            long[] entry = map.metadata;
            int counter = entry.length - 2;
            // Walk every group of eight control bytes and copy the occupied slots.
            if (counter >= 0) {
                int index = 0;
                while (true) {
                    long count = entry[index];
                    if ((~count << 7 & count & -9187201950435737472L) != -9187201950435737472L) {

                        // Every group but the last scans eight slots and the last scans seven:
                        // with metadata length 4, counter is 2, so groups 0 and 1 give 8 and group
                        // 2 gives 8 - 1 = 7.
                        int alen = 8 - (~(index - counter) >>> 31);

                        for (int i3 = 0; i3 < alen; i3++) {
                            // A control byte below 128 marks a filled slot; its key and value sit
                            // at index group * 8 + slot.
                            if ((count & 255L) < 128L) {

                                Object key = list[(index << 3) + i3];
                                hashmap.put((String) key, (List) ((Object[]) valueArray)[(index << 3) + i3]);
                            }

                            count >>= 8;
                        }

                        if (alen != 8)
                            break;
                    }

                    if (index == counter)
                        break;

                    index++;
                }
            }
        }


        // Registered entries are put after restored ones, so for a shared key the callback results
        // replace the restored list, unless a lone callback returns null and leaves the restored
        // list in place.
        if (map2 != null) {
            Object[] list = map2.keys;
            valueArray = (Object[]) map2.values;
            long[] groups = map2.metadata;
            int count = groups.length - 2;
            if (count >= 0) {
                int entry = 0;

                while (true) {
                    long index = groups[entry];

                    if ((~index << 7 & index & -9187201950435737472L) != -9187201950435737472L) {

                        int alen = 8 - (~(entry - count) >>> 31);

                        for (int i3 = 0; i3 < alen; i3++) {
                            if ((index & 255L) < 128L) {
                                int checkIndex = (entry << 3) + i3;
                                Object key  = list[checkIndex];
                                List value = (List) ((Object[]) valueArray)[checkIndex];
                                String keys = (String) key;

                                // A lone callback yields a singleton list, or no entry at all when
                                // it returns null.
                                if (value.size() == 1) {
                                    Object provider = ((Callback) value.get(0)).invoke();

                                    if (provider != null) {
                                        if (!isValid(provider)) {
                                            // One invalid result aborts the whole snapshot with
                                            // IllegalStateException.
                                            String errorMessage = ErrorMessages.invalidValueMessage(provider);
                                            throw new IllegalStateException(errorMessage.toString());
                                        }

                                        hashmap.put(keys, IndexOverflow.singletonList(provider));
                                    }
                                } else {
                                    // With several callbacks, null results stay in the list as
                                    // elements, so its length matches the callback count; only
                                    // non-null results are validated.
                                    List values = new ArrayList(value.size());
                                    int j = 0;

                                    for (int valueCount = value.size(); j < valueCount; ++j) {
                                        Object valu = ((Callback) value.get(j)).invoke();
                                        if (valu != null) {
                                            if (!isValid(valu)) {
                                                String t = ErrorMessages.invalidValueMessage(valu);
                                                throw new IllegalStateException(t.toString());
                                            }
                                        }

                                        values.add(valu);
                                    }

                                    hashmap.put(keys, values);
                                }
                            }

                            index >>= 8;
                        }

                        if (alen != 8)
                            break;
                    }

                    if (entry == count) {
                        break;
                    }

                    ++entry;
                }
            }

        }

        return hashmap;
    }

    @Override // unnamed.ProviderLookup
    public final Object get(String s) {
        ValueMap map = this.initialValues;
        Object list;

        if (map != null) {
            // Removing the list first means a one-element list is used up by one call: [a] returns
            // a and leaves the key absent, while [a, b, c] returns a and stores the view [b, c]
            // back, so the next call returns b.
            list = map.remove(s);
        } else {
            list = null;
        }


        List list2 = (List) list;

        if (list2 != null && !list2.isEmpty()) {
            // Hand out the first restored value and keep the remaining ones for later lookups.
            if (list2.size() > 1 && map != null) {

                List subList = list2.subList(1, list2.size());
                int indexOf = map.findIndex(s);

                // A negative findIndex result is bit-inverted to give the slot, and the key and
                // tail list are written straight into the key and value arrays.
                if (indexOf < 0)
                    indexOf ^= 0xffffffff;

                Object[] objArray = (Object[]) map.values;
                Object oldValue = objArray[indexOf];
                (map.keys)[indexOf] = s;
                objArray[indexOf] = subList;

                List list3 = (List) oldValue;
            }

            return list2.get(0);
        }

        return null;
    }
}
