/*
 * When run, it hands a DispatchRunnable that wraps this task, together with its item height and
 * width, to the owner's scheduler instead of doing the work inline.
 */
package unnamed;

public final class DeferredPostTask implements Runnable {
    public final TaskOwner owner;
    public final long itemHeightPx;
    public final long itemWidthPx;

    public DeferredPostTask(TaskOwner owner, long itemHeightPx, long itemWidthPx) {
        this.owner = owner;
        this.itemHeightPx = itemHeightPx;
        this.itemWidthPx = itemWidthPx;
    }

    @Override
    public final void run() {
        owner.scheduler().post(new DispatchRunnable(this, (byte) 16));
    }
}
