/*
 * A CancellationException whose message is always "Document already closed" and whose cause is the
 * exception passed to the constructor.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class DocumentClosedException extends CancellationException {
    public final String closedMessage = "Document already closed";
    public final Exception cause;

    public DocumentClosedException(Exception exc) {
        this.cause = exc;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }

    @Override
    public final String getMessage() {
        return this.closedMessage;
    }
}
