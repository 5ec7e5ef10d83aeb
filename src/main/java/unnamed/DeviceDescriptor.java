/*
 * Concrete descriptor forwarding name, UUID, payload and properties to BaseDescriptor, with a
 * static CREATOR instance.
 */
package unnamed;

import java.util.UUID;

public final class DeviceDescriptor extends BaseDescriptor {
    public static final LightweightException CREATOR = new LightweightException();

    public DeviceDescriptor(String name, UUID mac, String payload, DeviceProperties properties) {
        super(name, mac, payload, properties);
    }
}
