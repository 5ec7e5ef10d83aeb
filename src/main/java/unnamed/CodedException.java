/*
 * Unchecked exception that carries a numeric code; the message is the code alone, or the code, ":
 * " and the text when a text is given.
 */
package unnamed;

public final class CodedException extends RuntimeException {
    public final int code;

    public CodedException(int i, String str, ErrorCause errorCause) {
        super(str != null ? String.valueOf(i) + ": " + str : String.valueOf(i), errorCause);
        this.code = i;
    }
}
