/*
 * A ListBase over the given list that also carries a name string.
 */
package unnamed;

import java.util.List;

public final class NamedList extends ListBase {
    public final String name;

    public NamedList(List list, String str) {
        super(list);
        this.name = str;
    }
}
