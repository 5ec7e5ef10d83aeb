/*
 * Message type holding a name, a title and an info sub-message, with bitField0 recording which
 * fields have been set. The static initializer creates and registers one default instance, and
 * both newBuilder and dispatch build on it. dispatch answers requests from Delegate by operation
 * code.
 */
package unnamed;

import java.util.Objects;

public final class ServiceInfoMessage extends Delegate {
    private static final ServiceInfoMessage DEFAULT_INSTANCE;
    private int bitField0;
    private EnumValueMessage info;
    private String name = "";
    private String title = "";

    public static ParcelableBase newBuilder() {
        return (ParcelableBase) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dispatch(int i) {
        // Codes are shifted down by one: 3 yields message info, 4 a new empty message, 5 a
        // builder, 6 the default instance and 7 a parser; any other code returns null.
        switch (i - 1) {
            case 2:
                Object[] objects = {"", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ServiceInfoMessage();
            case 4:
                return new ParcelableBase(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return Delegate.newParser(ServiceInfoMessage.class);
            default:
                return null;
        }
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String str) {
        Objects.requireNonNull(str);
        // Presence bits are 1 for name, 2 for info and 4 for title.
        this.bitField0 |= 1;
        this.name = str;
    }

    public final void setInfo(EnumValueMessage enumValueMessage) {
        this.info = enumValueMessage;
        this.bitField0 |= 2;
    }

    public final void setTitle(String str) {
        Objects.requireNonNull(str);
        this.bitField0 |= 4;
        this.title = str;
    }

    static {
        ServiceInfoMessage serviceInfoMessage = new ServiceInfoMessage();
        DEFAULT_INSTANCE = serviceInfoMessage;
        Delegate.registerDefaultInstance(ServiceInfoMessage.class, serviceInfoMessage);
    }
}
