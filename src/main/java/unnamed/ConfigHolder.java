/*
 * Mutable holder for a single Deferred config value, with no behaviour of its own.
 */
package unnamed;

public final class ConfigHolder {
    public Deferred config;
}
