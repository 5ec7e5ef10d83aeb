/*
 * Identifies a resource by id and offset. The source is either a ConfigHolder3, with a lazily
 * computed payload, or a URL, with a plain label as payload.
 */
package unnamed;

import java.io.Serializable;
import java.net.URL;

public final class ResourceRef {
    public final int id;
    public final Object source;
    public final long offset;
    public final Serializable payload;

    public ResourceRef(int id, ConfigHolder3 cfg, long hash) {
        this.id = id;
        this.source = cfg;
        this.offset = hash;
        this.payload = new LazyValue(new NodeCallback(this, (byte) 7));
    }

    public ResourceRef(int id, URL url, long hash, String label) {
        this.id = id;
        this.source = url;
        this.offset = hash;
        this.payload = label;
    }
}
