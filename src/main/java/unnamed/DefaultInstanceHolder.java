/*
 * Exposes a single DefaultInstanceHolder, built at class load, through its static instance field.
 */
package unnamed;

public final class DefaultInstanceHolder extends InstanceBase {
    public static final DefaultInstanceHolder instance = new DefaultInstanceHolder();
}
