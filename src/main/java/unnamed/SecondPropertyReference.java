/*
 * A property reference for the second field of TimeComponents: get and set cast the target object
 * and forward to getSecond and setSecond.
 */
package unnamed;

public final class SecondPropertyReference extends PropertyReferenceBase {
    /**
     * A single shared instance, built with the owner class, the property name and the getter's JVM
     * descriptor.
     */
    public static final SecondPropertyReference SECOND = new SecondPropertyReference(TimeComponents.class, "second", "getSecond()Ljava/lang/Integer;", 0);

    public SecondPropertyReference(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        return ((TimeComponents) obj).getSecond();
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((TimeComponents) obj).setSecond((Integer) obj2);
    }
}
