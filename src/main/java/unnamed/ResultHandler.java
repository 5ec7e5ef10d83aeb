/*
 * Single-method callback taking a supplier, a string key and an int, and returning any result.
 */
package unnamed;

public interface ResultHandler {
    Object handle(ValueSupplier supplier, String key, int value);
}
