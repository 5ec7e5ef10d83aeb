/*
 * Single-method supplier: get() returns an Object, with no stated rule on caching or null.
 */
package unnamed;

public interface Provider {
    public Object get();
}
