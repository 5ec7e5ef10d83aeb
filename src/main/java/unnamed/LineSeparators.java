/*
 * Builds two string constants once, at class load: newline from StringEquals.repeat, and
 * doubleNewline from Formatter2.concat of that string, a line feed and the same string.
 */
package unnamed;

public abstract class LineSeparators {
    public static final String doubleNewline;
    public static final String newline;

    static {
        String line = StringEquals.repeat(10, "H");
        newline = line;
        doubleNewline = Formatter2.concat(line, "\n", line);
    }
}
