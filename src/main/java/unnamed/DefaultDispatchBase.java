/*
 * Final subclass of DispatchBase that adds no fields or methods of its own.
 */
package unnamed;

public final class DefaultDispatchBase extends DispatchBase {
}
