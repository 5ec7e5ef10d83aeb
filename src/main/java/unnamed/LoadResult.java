/*
 * Holds loaded items, a status and errors. The defaults mask swaps arguments for defaults: bit 1
 * gives a new item list, bit 2 gives status OK and bit 4 gives a new error list. Example: 5
 * replaces items and errors but keeps the given status.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LoadResult {
    public List items;
    public JourneyStatus status;
    public final List errors;

    public LoadResult(ArrayList items, JourneyStatus status, ArrayList errors, int defaults) {
        ArrayList itemList;
        if ((defaults & 1) != 0) {
            itemList = new ArrayList();
        } else {
            itemList = items;
        }
        status = (defaults & 2) != 0 ? JourneyStatus.OK : status;
        if ((defaults & 4) != 0) {
            errors = new ArrayList();
        }
        this.items = itemList;
        this.status = status;
        this.errors = errors;
    }
}
