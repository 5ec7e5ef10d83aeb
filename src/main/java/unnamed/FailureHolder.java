/*
 * Holds a non-null Throwable as a failure value. FAILURE is a shared instance with a fixed
 * message.
 */
package unnamed;

public final class FailureHolder {
   public static final FailureHolder FAILURE = new FailureHolder(new MessageException("Failure occurred while trying to finish a future.", (byte)0));
   public final Throwable cause;

   public FailureHolder(Throwable cause) {
      cause.getClass();
      this.cause = cause;
   }
}
