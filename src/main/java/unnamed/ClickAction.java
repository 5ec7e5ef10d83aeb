/*
 * A disposable that detaches its target when disposed and then asks the target's owner to update.
 */
package unnamed;

public final class ClickAction implements Disposable {
    public final byte type;
    public final DismissTarget target;

    public ClickAction(final DismissTarget target, final byte type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void dispose() {
        // Type 0 and every other value run the same two steps in the same order, so the stored
        // type changes nothing here.
        switch (this.type) {
            case 0: {
                this.target.detach();
                this.target.owner.update();
                break;
            }
            default: {
                this.target.detach();
                this.target.owner.update();
                break;
            }
        }
    }
}
