/*
 * Reads protobuf-style unknown fields. getMutableUnknownFields gives a message its own writable
 * set, and parseUnknownField stores the field behind the last read tag into a set, recursing for
 * groups.
 */
package unnamed;

import java.io.IOException;

public final class UnknownFieldUtil {
    public static UnknownFieldSet getMutableUnknownFields(Object obj) {
        MessageLite generatedMessageLite = (MessageLite) obj;
        UnknownFieldSet unknownFieldSetLite = generatedMessageLite.unknownFields;
        // The shared default instance is never written to; a message still holding it gets a new
        // mutable set with room for 8 entries.
        if (unknownFieldSetLite != UnknownFieldSet.DEFAULT_INSTANCE) {
            return unknownFieldSetLite;
        }
        UnknownFieldSet unknownFieldSetLite2 = new UnknownFieldSet(0, new int[8], new Object[8], true);
        generatedMessageLite.unknownFields = unknownFieldSetLite2;
        return unknownFieldSetLite2;
    }

    public static boolean parseUnknownField(int depth, CodedInputStream input, Object obj) throws IOException {
        int tag = input.lastTag;
        CodedReader codedInputStreamReader = (CodedReader) input.reader;
        // The low 3 bits of the tag are the wire type and the rest is the field number; tag 26
        // gives field 3 with wire type 2, which is stored as length-delimited bytes.
        int fieldNumber = tag >>> 3;
        int wireType = tag & 7;
        if (wireType == 0) {
            input.expect(0);
            ((UnknownFieldSet) obj).addField(fieldNumber << 3, codedInputStreamReader.readUint64());
            return true;
        } else if (wireType == 1) {
            input.expect(1);
            ((UnknownFieldSet) obj).addField((fieldNumber << 3) | 1, codedInputStreamReader.readFixed64());
            return true;
        } else if (wireType == 2) {
            ((UnknownFieldSet) obj).addField((fieldNumber << 3) | 2, input.readBytes());
            return true;
        } else if (wireType == 3) {
            UnknownFieldSet unknownFieldSetLite = new UnknownFieldSet(0, new int[8], new Object[8], true);
            int startTag = (fieldNumber << 3) | 4;
            // Each group level adds one to depth, so a group met at depth 99 is rejected.
            if (depth + 1 < 100) {
                do {
                    int tag2 = input.readTag();
                    if (tag2 == Integer.MAX_VALUE) {
                        break;
                    }
                } while (parseUnknownField(depth + 1, input, unknownFieldSetLite));
                // The loop must have stopped on this group's own end tag, which for field 5 is (5
                // << 3) | 4 = 44. The finished child set is then frozen and stored under start tag
                // 43.
                if (startTag == input.lastTag) {
                    if (unknownFieldSetLite.mutable) {
                        unknownFieldSetLite.mutable = false;
                    }
                    ((UnknownFieldSet) obj).addField(3 | (fieldNumber << 3), unknownFieldSetLite);
                    return true;
                }
                throw new InvalidProtocolException("Protocol message end-group tag did not match expected tag.");
            }
            throw new InvalidProtocolException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
        } else if (wireType == 4) {
            // An end-group tag is not stored; returning false tells the enclosing group loop to
            // stop.
            return false;
        } else {
            if (wireType != 5) {
                throw InvalidProtocolException.invalidWireType();
            }
            input.expect(5);
            ((UnknownFieldSet) obj).addField((fieldNumber << 3) | 5, codedInputStreamReader.readFixed32());
            return true;
        }
    }
}
