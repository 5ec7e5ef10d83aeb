/*
 * Holds the arguments of a compose call so it can be run later with a Composer. invoke uses opcode
 * to choose the call: 0 casts target to TextSpec for composeTextSpec, and any other value casts it
 * to Sender for composeSender. The stored name, flags, timestamp and kind are passed through
 * unchanged.
 */
package unnamed;

public final class DispatchCall implements BinaryCallback {

    public final byte opcode;
    public final Object target;
    public final String name;
    public final ColorSpec flags;
    public final long timestamp;
    public final int count;
    public final byte kind;

    public DispatchCall(Object target, String name, ColorSpec flags, long timestamp, int count, int kind, byte opcode) {
        this.opcode = opcode;
        this.target = target;
        this.name = name;
        this.flags = flags;
        this.timestamp = timestamp;
        this.count = count;
        // The int kind is narrowed to a byte, so only its low eight bits are kept; for example 257
        // is stored as 1.
        this.kind = (byte) kind;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Unit unit = Unit.INSTANCE;
        switch (opcode) {
            case 0: {
                Composer composer = (Composer) a;
                DispatchTarget.composeTextSpec((TextSpec) target,
                        name, flags, timestamp, composer,
                        ByteUtils.updateChangedFlags(count | 1), kind);
                return unit;
            }
            default: {
                Composer composer = (Composer) a;
                DispatchTarget.composeSender((Sender) target,
                        name, flags, timestamp, composer,
                        ByteUtils.updateChangedFlags(count | 1), kind);
                return unit;
            }
        }
    }
}
