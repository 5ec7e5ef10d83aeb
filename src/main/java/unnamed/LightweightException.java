/*
 * Checked exception whose stack trace is always empty, because filling it in is overridden.
 */
package unnamed;

public final class LightweightException extends Exception {
    @Override
    public final synchronized Throwable fillInStackTrace() {
        this.setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
