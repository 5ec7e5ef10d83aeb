/*
 * Exposes the dayOfWeek property of IntHolder through the generic PropertyReferenceBase get and
 * set calls, casting the receiver to IntHolder and the value to Integer.
 */
package unnamed;

public final class DayOfWeekPropertyReference extends PropertyReferenceBase {
    public static final int PROPERTY_INDEX = 0;

    static {
        // The instance built here is not kept.
        new DayOfWeekPropertyReference(IntHolder.class, "dayOfWeek", "getDayOfWeek()Ljava/lang/Integer;", PROPERTY_INDEX);
    }

    @Override
    public final Object get(Object receiver) {
        return ((IntHolder) receiver).getDayOfWeek();
    }

    @Override
    public final void set(Object receiver, Object value) {
        ((IntHolder) receiver).setDayOfWeek((Integer) value);
    }

    public DayOfWeekPropertyReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
