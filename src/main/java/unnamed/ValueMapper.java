/*
 * Single-method contract that maps a value to another Object, with a MapScope supplied alongside.
 */
package unnamed;

public interface ValueMapper {

    Object map(MapScope data, Object value);
}
