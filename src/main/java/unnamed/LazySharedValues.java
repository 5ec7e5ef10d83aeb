/*
 * Holds the SharedValues fetched once from SharedValuesHolder when the class initializes.
 */
package unnamed;

public abstract class LazySharedValues {

    public static final SharedValues shared = (SharedValues)(SharedValuesHolder.INSTANCE.getValue());

}
