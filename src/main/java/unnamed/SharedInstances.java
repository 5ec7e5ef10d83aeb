/*
 * Creates INSTANCE and one RuntimeBinding in EMPTY when the class is first initialized.
 */
package unnamed;

public final class SharedInstances {
    public static final SharedInstances INSTANCE = new SharedInstances();

    public static final RuntimeBinding EMPTY = new RuntimeBinding();
}
