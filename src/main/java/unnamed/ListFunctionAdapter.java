/*
 * Adapts a one-argument callback into a StateFactory: createState passes the list to the callback
 * and casts its result to PlanSerializer.
 */
package unnamed;

import java.util.List;

public final class ListFunctionAdapter extends StateFactory {
    public final ActionCallback function;

    public ListFunctionAdapter(ActionCallback actionCallback) {
        this.function = actionCallback;
    }

    @Override
    public final PlanSerializer createState(List list) {
        return (PlanSerializer) this.function.invoke(list);
    }
}
