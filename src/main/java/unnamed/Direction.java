/*
 * Two-value serializable enum. Its serializer is a Serializer built with code 11 and held behind
 * LazyKt.w using LazyThreadSafetyMode.PUBLICATION.
 */
package unnamed;

@Serializable
public enum Direction {
    From,
    To;

    public static final SerializerAccess Companion = new SerializerAccess();
    public static final kw1 serializer$delegate;

    static {
        final Serializer serializer = new Serializer((byte) 11);
        serializer$delegate = LazyKt.w(LazyThreadSafetyMode.PUBLICATION, serializer);
    }
}
