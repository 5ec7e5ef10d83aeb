/*
 * Value key wrapping an int index; two keys are equal exactly when their indexes match.
 */
package unnamed;

public final class SelectionKey extends ByteUtils {
   public final int index;

   public SelectionKey(final int index) {
      this.index = index;
   }

   public boolean equals(final Object other) {
      boolean result;
      if (other instanceof SelectionKey && ((SelectionKey)other).index == this.index) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public int hashCode() {
      // Index 3 hashes to 93.
      return this.index * 31;
   }
}
