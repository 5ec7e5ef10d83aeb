/*
 * Static helpers that each throw the named java.lang exception with the given message and never
 * return normally.
 */
package unnamed;

public abstract class ThrowUtils
{
    public static final void throwIllegalArgument( final String message ) {
        throw new IllegalArgumentException( message );
    }

    public static final void throwIllegalState( final String message ) {
        throw new IllegalStateException( message );
    }

    /**
     * The Void return type lets a call stand where an expression is required, although it always
     * throws.
     */
    public static final Void throwIllegalStateVoid( final String message ) {
        throw new IllegalStateException( message );
    }

    public static final void throwIndexOutOfBounds( final String message ) {
        throw new IndexOutOfBoundsException( message );
    }
}
