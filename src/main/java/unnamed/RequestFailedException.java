/*
 * An unchecked exception carrying the failed request, its underlying exception, whether to show an
 * error, and an optional first-page-rendered flag.
 */
package unnamed;

public final class RequestFailedException extends RuntimeException {
    public final MultiRoleHolder request;
    public final Exception exception;
    public final boolean showError;
    public final Boolean firstPageRendered;

    public RequestFailedException(MultiRoleHolder request, Exception exception, boolean showError, Boolean firstPageRendered) {
        // request and exception must be non-null; getClass throws NullPointerException on null.
        request.getClass();
        exception.getClass();
        this.request = request;
        this.exception = exception;
        this.showError = showError;
        this.firstPageRendered = firstPageRendered;
    }

    /**
     * Only bit 4 of flags matters: it sets showError, and firstPageRendered stays null. Flags 4 or
     * 6 give true; flags 3 gives false.
     */
    public RequestFailedException(MultiRoleHolder request, Exception exception, int flags) {
        this(request, exception, (flags & 4) != 0, null);
    }

    @Override
    public final String toString() {
        String request = this.request + ", ";
        String exception = "exception =" + this.exception + ", ";
        String showError = "showError =" + this.showError + ", ";
        String isFirstPageRendered = "isFirstPageRendered=" + this.firstPageRendered;
        return "RequestFailedException: " + request + exception + showError + isFirstPageRendered;
    }
}
