/*
 * Abstract singly linked node holding a long. createNext builds a SimpleLongNode without linking
 * it, and subclasses define attach.
 */
package unnamed;

public abstract class LinkedLongNode {
   public long value;
   public LinkedLongNode next;

   public LinkedLongNode(long value) {
      this.value = value;
   }

   public LinkedLongNode createNext(long value) {
      return new SimpleLongNode(value);
   }

   public abstract void attach(LinkedLongNode other);
}
