/*
 * Declares an abstract base that is both a Map.Entry and Comparable, adding no members.
 */
package unnamed;

import java.util.Map;

public abstract class AbstractMapEntry implements Map.Entry, Comparable {
}
