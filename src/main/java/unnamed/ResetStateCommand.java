/*
 * Command that ignores reader and writer and enqueues, relative to the queue's head, a StateAction
 * of kind 16 built from the viewport state and queue.
 */
package unnamed;

public final class ResetStateCommand extends CommandBase {
    public static final ResetStateCommand INSTANCE = new ResetStateCommand(0, 0, 3);

    @Override
    public final void execute(Reader reader, Writer writer, Queue queue, ViewportState viewportState, Options options) {
        queue.enqueue(queue.head, new StateAction(viewportState, queue, (byte) 16));
    }

    public ResetStateCommand(int first, int second, int third) {
        super(first, second, third);
    }
}
