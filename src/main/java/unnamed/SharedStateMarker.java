/*
 * Marker interface that adds no members to StateMarkerBase and only tags the types that implement
 * it.
 */
package unnamed;

public interface SharedStateMarker extends StateMarkerBase {
}
