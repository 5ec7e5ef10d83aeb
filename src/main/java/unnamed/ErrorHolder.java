/*
 * Carries a single Throwable as an immutable value.
 */
package unnamed;

public final class ErrorHolder {
    public final Throwable error;

    public ErrorHolder(Throwable error) {
        this.error = error;
    }
}
