/*
 * Two process-wide AtomicBoolean flags, enabled and pending, both starting as false.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedFlags {
   public static final AtomicBoolean enabled = new AtomicBoolean(false);
   public static final AtomicBoolean pending = new AtomicBoolean(false);
}
