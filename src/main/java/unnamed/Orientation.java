/*
 * The two layout axes, horizontal and vertical, in that declaration order.
 */
package unnamed;

public enum Orientation {
    Horizontal,
    Vertical;

    Orientation() {
    }
}
