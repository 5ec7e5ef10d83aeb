/*
 * Declares a final StateBase subtype that adds no fields or methods.
 */
package unnamed;

public final class FallbackState extends StateBase {
}
