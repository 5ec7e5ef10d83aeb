/*
 * Validation error whose message is the first text, followed by a newline and the detail when that
 * detail is non-blank.
 */
package unnamed;

public final class ValidationException extends ValidationBase {
    public ValidationException(String str, String str2) {
        super(str.concat(str2 != null && !StringSplitter.isBlank(str2) ? "\n".concat(str2) : ""));
    }
}
