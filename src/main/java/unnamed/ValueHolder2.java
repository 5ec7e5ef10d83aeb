/*
 * Holds one ContentSource in a final field that the constructor sets.
 */
package unnamed;

public final class ValueHolder2 {
   public final ContentSource content;

   public ValueHolder2(ContentSource content) {
      this.content = content;
   }
}
