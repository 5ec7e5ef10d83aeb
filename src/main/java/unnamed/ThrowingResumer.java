/*
 * A suspending action that stores its argument in the shared ObjectRef and then throws a
 * ResumeException carrying itself. Both id branches do the same, so invoke never returns normally.
 */
package unnamed;

public final class ThrowingResumer implements SuspendingAction {
    public final byte id;
    public final ObjectRef holder;

    public ThrowingResumer(ObjectRef objectRef, byte b) {
        this.id = b;
        this.holder = objectRef;
    }

    @Override
    public final Object invoke(Object obj, Continuation continuation) {
        switch (this.id) {
            case 0:
                this.holder.value = obj;
                throw new ResumeException(this);
            default:
                this.holder.value = obj;
                throw new ResumeException(this);
        }
    }
}
