/*
 * A Buffer that returns a list from a suspend function and an argument.
 */
package unnamed;

import java.util.List;

public interface ItemProvider extends Buffer {

    List provideItems(SuspendFunction suspendFunction, Object obj);
}
