/*
 * Exposes one static int, userId, which is set to zero during class initialization.
 */
package unnamed;

public abstract class ZeroConstants {
    public static final int userId;

    static {
        userId = 0;
        ZeroConstants.class.getClassLoader();
    }
}
