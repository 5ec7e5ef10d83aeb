/*
 * Marker interface that adds no members beyond those of MarkerBase.
 */
package unnamed;

public interface Marker extends MarkerBase {
}
