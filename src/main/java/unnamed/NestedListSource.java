/*
 * A List that also exposes a separate items() list.
 */
package unnamed;

import java.util.List;

public interface NestedListSource extends List {
    List items();
}
