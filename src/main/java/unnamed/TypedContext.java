/*
 * Adds nothing to jc5; the constructor only forwards delegate to the superclass.
 */
package unnamed;

public final class TypedContext extends jc5 {
    public TypedContext( final lc5 delegate ) { super( delegate ); }
}
