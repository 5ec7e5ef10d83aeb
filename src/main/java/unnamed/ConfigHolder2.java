/*
 * Only constructs a ForwardingBase around the given delegate and adds no members of its own.
 */
package unnamed;

public final class ConfigHolder2 extends ForwardingBase {
    public ConfigHolder2(Delegate delegate) {
        super(delegate);
    }
}
