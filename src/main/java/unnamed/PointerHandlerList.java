/*
 * Keeps an ordered list of PointerHandler objects, starting with room for 16, next to a
 * HandlerPool sized 10. processAll gives the same event to every handler and reports whether any
 * of them returned true. prune removes handlers whose tracker count is zero.
 */
package unnamed;

public class PointerHandlerList {
    public final HandlerPool pool;
    public final ElementList elements;

    public PointerHandlerList() {
        this.elements = new ElementList(new PointerHandler[16]);
        this.pool = new HandlerPool(10);
    }

    public boolean processAll(EventContext context, HitPath path, PointerInput invoker, boolean execute) {
        boolean result = false;
        Object[] arr = this.elements.items;
        int size = this.elements.size;
        for (int i = 0; i < size; i++) {
            boolean success = ((PointerHandler) arr[i]).process(context, path, invoker, execute);
            // There is no short-circuit: every handler processes the event even after one has
            // returned true.
            if (success || result) {
                result = true;
            }
        }
        return result;
    }

    public void prune(PointerInput invoker) {
        ElementList elements = this.elements;
        // Walks from the end so that removeAt does not shift the indices still to be visited.
        int index = elements.size - 1;
        if (index > -1) {
            do {
                if (((PointerHandler) elements.items[index]).tracker.count == 0) {
                    this.elements.removeAt(index);
                }
                index += -1;
            } while (index > -1);
        }
    }
}
