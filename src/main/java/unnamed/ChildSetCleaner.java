/*
 * Disposes every scope recorded in its pending list, first removing each scope from the shared
 * entries set and then calling its disposeAll; onStart and onStop do nothing.
 */
package unnamed;

import java.util.Set;

public final class ChildSetCleaner implements CloseableScope {
   public final Set entries;
   public final PendingList pendingList;

   public ChildSetCleaner(final Set entries) {
      this.entries = entries;
      this.pendingList = new PendingList(new ScopeEntry[16]);
   }

   @Override
   public void disposeAll() {
      PendingList list = this.pendingList;
      Object[] items = list.items;
      // The array and count are read once, so entries appended to the list during disposal are not
      // visited.
      int count = list.count;
      int index = 0;

      while(true) {
         if (index >= count) {
            return;
         }

         CloseableScope scope = ((ScopeEntry)items[index]).scope;
         this.entries.remove(scope);
         scope.disposeAll();
         ++index;
      }
   }

   @Override
   public void onStart() {
   }

   @Override
   public void onStop() {
   }
}
