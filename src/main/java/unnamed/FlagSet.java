/*
 * Decodes a count-prefixed list of flag entries from a ProtoInput and wraps them in a FlagSet,
 * whose equality and hash come from the underlying FlagMap. Each entry starts with a varint
 * header. The header's low 3 bits give the value type. The remaining bits hold either zero,
 * meaning a name string follows, or an id delta from the previous id.
 */
package unnamed;

import java.io.IOException;

public final class FlagSet {
    public static final FlagSet EMPTY;
    public final FlagMap flags;

    static {
        int version = Versions.version;
        EMPTY = new FlagSet(FlagMap.EMPTY);
    }

    public FlagSet(FlagMap flagMap) {
        this.flags = flagMap;
    }

    public static FlagSet parseFrom(ProtoInput protoInput) throws IOException {
        int readCount = protoInput.readCount();
        if (readCount >= 0) {
            int version = Versions.version;
            FlagListBuilder flagListBuilder = new FlagListBuilder(4);
            long previousId = 0;
            for (int index = 0; index < readCount; index++) {
                long header = protoInput.readVarint();
                int headerBits = (int) header;
                long idDelta = header >>> 3;
                long id;
                String name;
                // A zero delta means the flag carries its name instead of an id.
                if (idDelta == 0) {
                    name = protoInput.readString();
                    id = 0;
                } else {
                    // Ids are delta-coded. A header of 17 gives delta 2 and type 1, so with a
                    // previous id of 5 the id is 7.
                    id = idDelta + previousId;
                    if (id > 2305843009213693951L) {
                        ThrowHelpers.throwCheckedMessage("Flag name larger than max size");
                        return null;
                    }
                    name = null;
                }
                int type = headerBits & 7;
                FlagEntry flagEntry;
                // Types 0 and 1 carry no payload. Type 2 reads a varint, 3 a double kept as raw
                // long bits, 4 a string and 5 bytes. Any other type aborts the parse.
                if (type == 0 || type == 1) {
                    flagEntry = new FlagEntry(id, name, type, 0, (Object) null);
                } else if (type == 2) {
                    flagEntry = new FlagEntry(id, name, type, protoInput.readVarint(), (Object) null);
                } else if (type == 3) {
                    flagEntry = new FlagEntry(id, name, type, Double.doubleToRawLongBits(protoInput.readDouble()), (Object) null);
                } else if (type == 4) {
                    flagEntry = new FlagEntry(id, name, type, 0, protoInput.readString());
                } else if (type != 5) {
                    ThrowHelpers.throwCheckedMessage(Formatter2.appendTo(new StringBuilder(String.valueOf(type).length() + 23), "Unrecognized flag type ", type));
                    return null;
                } else {
                    flagEntry = new FlagEntry(id, name, type, 0, protoInput.readBytes());
                }
                // An entry whose offset is zero leaves previousId as it was, so the next delta
                // still counts from the last nonzero value.
                if (flagEntry.offset != 0) {
                    previousId = flagEntry.offset;
                }
                flagListBuilder.add(flagEntry);
            }
            return new FlagSet(flagListBuilder.build());
        }
        ThrowHelpers.throwCheckedMessage("Negative number of flags");
        return null;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof FlagSet)) {
            return false;
        }
        return this.flags.equals(((FlagSet) obj).flags);
    }

    public final int hashCode() {
        return SupportUtils.hashOf(this.flags);
    }
}
