/*
 * An immutable value key for an ordered pair of stop ids. Equality needs both ids to match in the
 * same order, so (1, 2) and (2, 1) are different keys.
 */
package unnamed;

public final class ConnectionKey {
   public final int fromStopId;
   public final int toStopId;

   public ConnectionKey(int fromStopId, int toStopId) {
      this.fromStopId = fromStopId;
      this.toStopId = toStopId;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ConnectionKey)) {
         return false;
      } else {
         ConnectionKey key = (ConnectionKey)other;
         if(this.fromStopId != key.fromStopId) {
            return false;
         } else {
            return this.toStopId == key.toStopId;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines the ids as 31 * fromStopId + toStopId, so (1, 2) hashes to 33.
      return Integer.hashCode(this.fromStopId) * 31 + Integer.hashCode(this.toStopId);
   }

   @Override
   public final String toString() {
      return StringBuilders.concatInts("ConnectionKey(fromStopId=", this.fromStopId, "", this.toStopId, ")");
   }
}
