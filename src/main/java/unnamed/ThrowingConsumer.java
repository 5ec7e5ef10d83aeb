/*
 * Rejects every argument: a null argument reaches throw null, which raises a NullPointerException.
 */
package unnamed;

import java.util.function.Consumer;

public final class ThrowingConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        if (obj == null) {
            LightweightException lightweightException = DeviceDescriptor.CREATOR;
            throw null;
        }
        // Any non-null argument is rejected.
        throw new ClassCastException();
    }
}
