/*
 * Property reference for the day of an IntHolder: get casts the receiver and calls getDay, and set
 * casts the value to Integer and passes it to setDay.
 */
package unnamed;

public final class DayPropertyReference extends PropertyReferenceBase {
   public static final DayPropertyReference DAY = new DayPropertyReference(IntHolder.class, "day", "getDay()Ljava/lang/Integer;", 0);

   public DayPropertyReference(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }

   @Override
   public final Object get(Object receiver) {
      return ((IntHolder) receiver).getDay();
   }

   @Override
   public final void set(Object receiver, Object value) {
      ((IntHolder) receiver).setDay((Integer) value);
   }
}
