/*
 * An abstract BaseRunner built with a null argument, exposing one shared FlagProvider.
 */
package unnamed;

public abstract class DefaultRunner extends BaseRunner {
    public static final FlagProvider instance = new FlagProvider((byte) 5);

    protected DefaultRunner() {
        super(null);
    }
}
