/*
 * Empty BaseObject subclass shared through its single INSTANCE.
 */
package unnamed;

public final class EmptyStub extends BaseObject {
    public static final EmptyStub INSTANCE = new EmptyStub();
}
