/*
 * Immutable wrapper carrying one int index set at construction.
 */
package unnamed;

public final class IndexHolder {
   public final int index;

   public IndexHolder(final int index) {
      this.index = index;
   }
}
