/*
 * Exposes the shared Defaults instance as a constant to any implementer.
 */
package unnamed;

public interface Defaults2 {
    Defaults defaults = Defaults.INSTANCE;
}
