/*
 * A set view backed by a PersistentMap. Size and membership are answered by querying the map at
 * call time. Iteration builds a fresh PersistentMapIterator over the map's current trie root.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

// Kind 0 views the map's entries; any other kind views its keys.
public final class MapView extends BaseSet implements SetMarker {
   public final byte kind;
   public final PersistentMap map;

   public MapView(PersistentMap map, byte kind) {
      super();
      this.kind = kind;
      this.map = map;
   }

   @Override
   public final int getSize() {
      byte kind = this.kind;
      PersistentMap map = this.map;
      switch (kind) {
         case 0:
            // Both kinds report the map's count, since each key has exactly one entry.
            return map.count;
         default:
            return map.count;
      }
   }

   @Override
   public final boolean contains(Object element) {
      byte kind = this.kind;
      PersistentMap map = this.map;
      switch (kind) {
         case 0:
            // Anything that is not a Map.Entry is never contained in the entry view.
            if (!(element instanceof Map.Entry)) {
               return false;
            } else {
               Map.Entry entry = (Map.Entry)element;
               // A null lookup result cannot tell an absent key from a key mapped to null, so an
               // entry (k, null) matches only when containsKey(k) is true.
               Object value = map.get(entry.getKey());
               if (value != null) {
                  return value.equals(entry.getValue());
               } else {
                  return entry.getValue() == null && map.containsKey(entry.getKey());
               }
            }
         default:
            return map.containsKey(element);
      }
   }

   @Override
   public final Iterator iterator() {
      byte kind = this.kind;
      PersistentMap map = this.map;
      int start = 0;
      switch (kind) {
         case 0:
            TrieNode entryRoot = map.root;
            // Both kinds pass the root and eight TypedTrieNodeIterator slots; they differ only in
            // the byte given to each slot, 0 for entries and 1 for keys.
            TrieNodeIterator[] entryPath = new TrieNodeIterator[8];

            for (int index = 0; index < 8; index++) {
               entryPath[index] = new TypedTrieNodeIterator((byte)0);
            }

            return new PersistentMapIterator(entryRoot, entryPath);
         default:
            TrieNode keyRoot = map.root;
            TrieNodeIterator[] keyPath = new TrieNodeIterator[8];

            for (int index = start; index < 8; index++) {
               keyPath[index] = new TypedTrieNodeIterator((byte)1);
            }

            return new PersistentMapIterator(keyRoot, keyPath);
      }
   }
}
