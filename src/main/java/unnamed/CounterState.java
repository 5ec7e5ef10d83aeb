/*
 * Holds a started flag and a counter as atomics that the whole class shares.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class CounterState {
   public static final CounterStateHolder DEFAULT = new CounterStateHolder((byte)0);
   public final AtomicBoolean started = new AtomicBoolean();
   public final AtomicInteger count = new AtomicInteger();
}
