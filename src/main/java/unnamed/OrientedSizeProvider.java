/*
 * A SizeSource that can also report its Orientation.
 */
package unnamed;

public interface OrientedSizeProvider extends SizeSource {
    Orientation getOrientation();
}
