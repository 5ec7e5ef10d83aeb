/*
 * A concrete subclass of RouteUiKt that adds no members.
 */
package unnamed;

public final class DefaultHolder extends RouteUiKt {
}
