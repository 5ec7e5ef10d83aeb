/*
 * Appends name=value pairs to a shared StringBuilder under a single "[CONTEXT " header. The first
 * appendField call writes the header, and later calls add only a space before the next pair. Boxed
 * numbers and Booleans are written bare, and every other value is written in double quotes with
 * its special characters escaped.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;

public final class ContextWriter {
    public final StringBuilder out;
    /**
     * This flag stays false until the first appendField call writes the header, and nothing in the
     * class clears it.
     */
    public boolean hasEntries = false;
    /**
     * These classes are written unquoted through toString. Character is not in the set, so a char
     * value gets quoted.
     */
    public static final HashSet PRIMITIVE_TYPES = new HashSet(Arrays.asList(Boolean.class, Byte.class, Short.class, Integer.class, Long.class, Float.class, Double.class));

    public ContextWriter(StringBuilder sb) {
        this.out = sb;
    }

    /**
     * Returns the first index at or after i that holds a control character, a quote or a
     * backslash, or -1 if there is none. For example, (0, "a\"b") returns 1.
     */
    public static int findEscapeIndex(int i, String str) {
        while (i < str.length()) {
            char cCharAt = str.charAt(i);
            if (cCharAt < ' ' || cCharAt == '\"' || cCharAt == '\\') {
                return i;
            }
            i++;
        }
        return -1;
    }

    public final void appendField(Object obj, String str) {
        StringBuilder sb = this.out;
        if (this.hasEntries) {
            sb.append(' ');
        } else {
            if (sb.length() > 0) {
                // The header is put on a new line if the buffer is over 1000 characters or already
                // holds a newline, and is otherwise separated by a space.
                sb.append(sb.length() > 1000 || sb.indexOf("\n") != -1 ? '\n' : ' ');
            }
            sb.append("[CONTEXT ");
            this.hasEntries = true;
        }
        sb.append(str);
        sb.append('=');
        if (obj == null) {
            sb.append(true);
            return;
        }
        if (PRIMITIVE_TYPES.contains(obj.getClass())) {
            sb.append(obj);
            return;
        }
        sb.append('\"');
        String string = obj.toString();
        int i = 0;
        while (true) {
            // Each loop pass copies the plain run before the next special character and then
            // writes that character escaped. For example, a\tb becomes a\\tb.
            int iFindEscapeIndex = findEscapeIndex(i, string);
            if (iFindEscapeIndex == -1) {
                break;
            }
            sb.append(string, i, iFindEscapeIndex);
            i = iFindEscapeIndex + 1;
            char cCharAt = string.charAt(iFindEscapeIndex);
            if (cCharAt == '\t') {
                cCharAt = 't';
            } else if (cCharAt == '\n') {
                cCharAt = 'n';
            } else if (cCharAt == '\r') {
                cCharAt = 'r';
            } else if (cCharAt != '\"' && cCharAt != '\\') {
                // other control characters are replaced, not escaped
                sb.append((char) 65533);
                // Skipping ahead here leaves the replacement character without a backslash before
                // it.
                continue;
            }
            sb.append('\\');
            sb.append(cCharAt);
        }
        // Copies whatever follows the last special character, or the whole string if it had none,
        // and then closes the quote.
        sb.append(string, i, string.length()).append('\"');
    }
}
