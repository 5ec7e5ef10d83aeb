/*
 * Declares an abstract subtype of RouteUiKt2 that adds no members of its own.
 */
package unnamed;

public abstract class AbstractStateEntry extends RouteUiKt2 {
}
