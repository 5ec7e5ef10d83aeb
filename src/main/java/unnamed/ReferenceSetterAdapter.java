/*
 * Adapts the set method of an AtomicReference into a SuspendingAction that stores each value it
 * receives and completes at once with Unit.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceSetterAdapter implements SuspendingAction, ReferenceHolder {
   public final AtomicReference target;

   public ReferenceSetterAdapter(final AtomicReference target) {
      this.target = target;
   }

   @Override
   public TypedReference getReference() {
      // The key names AtomicReference.set and its signature together with the target, and both
      // equals and hashCode go through this key.
      return new TypedKey(2, this.target, AtomicReference.class, "set", "set(Ljava/lang/Object;)V", 4);
   }

   public boolean equals(final Object other) {
      if (other instanceof SuspendingAction && other instanceof ReferenceHolder) {
         return this.getReference().equals(((ReferenceHolder)other).getReference());
      }
      return false;
   }

   public int hashCode() {
      return this.getReference().hashCode();
   }

   @Override
   public java.lang.Object set(final java.lang.Object value, final TaskContinuation completion) {
      // The value must be a StoredValue; the completion is not used.
      StoredValue storedValue = (StoredValue)value;
      this.target.set(storedValue);
      return Unit.INSTANCE;
   }
}
