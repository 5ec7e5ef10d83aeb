/*
 * Static helpers that always throw, an IllegalArgumentException or an IllegalStateException
 * carrying the given message.
 */
package unnamed;

public abstract class Checks {
   public static final void checkArgument(String value) {
      throw new IllegalArgumentException(value);
   }

   public static final void checkState(String value) {
      throw new IllegalStateException(value);
   }
}
