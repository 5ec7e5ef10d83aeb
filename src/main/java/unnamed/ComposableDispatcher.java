/*
 * Wraps one of two content calls as a two-argument function, chosen by the kind byte. Kind 0 reads
 * value as a ComposeState and calls ComposeStateHelper.content, and any other kind reads it as a
 * String and calls ContractBlock.text. Both pass the stored modifier, flag and flags, the composer
 * taken from the first argument, and changedBits with bit 0 set, run through updateChangedFlags.
 */
package unnamed;

public final class ComposableDispatcher implements SuspendFunction2 {
    public final byte kind;
    public final Object value;
    public final UiModifier modifier;
    public final boolean flag;
    public final short changedBits;
    public final byte flags;

    public ComposableDispatcher(Object value, UiModifier modifier, boolean flag, int changedBits, int flags, byte kind) {
        this.kind = kind;
        this.value = value;
        this.modifier = modifier;
        this.flag = flag;
        this.changedBits = (short) changedBits;
        this.flags = (byte) flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                ComposeState composeState = (ComposeState) this.value;
                UiComposer composer = (UiComposer) obj;
                ((Integer) obj2).getClass();
                int updatedFlags = ComposeUtils.updateChangedFlags(this.changedBits | 1);
                ComposeStateHelper.content(composeState, this.modifier, this.flag, composer, updatedFlags, this.flags);
                return UnitResult.INSTANCE;
            }
            default: {
                String str = (String) this.value;
                UiComposer composer2 = (UiComposer) obj;
                ((Integer) obj2).getClass();
                int updatedFlags2 = ComposeUtils.updateChangedFlags(this.changedBits | 1);
                ContractBlock.text(str, this.modifier, this.flag, composer2, updatedFlags2, this.flags);
                return UnitResult.INSTANCE;
            }
        }
    }
}
