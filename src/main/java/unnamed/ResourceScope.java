/*
 * Marker interface extending ResourceBase, with no members of its own.
 */
package unnamed;

public interface ResourceScope extends ResourceBase {
}
