/*
 * Holds a name string and a value string, each with a presence bit in bitField0_. The static block
 * registers the default instance with Delegate, and dynamicMethod serves the layout, new
 * instances, builders and the parser.
 */
package unnamed;

public final class TextPairMessage extends Delegate {
    private static final TextPairMessage DEFAULT_INSTANCE = new TextPairMessage();
    private int bitField0_;
    private String name_ = "";
    private String value_ = "";

    static {
        Delegate.registerDefaultInstance(TextPairMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // method 3 returns the field layout, 4 a new message, 5 a builder, 6 the shared default
        // instance and 7 the parser. Any other value returns null.
        switch (method - 1) {
            case 2: {
                Object[] objects = {"", "", ""};
                TextPairMessage defaultInstance = TextPairMessage.DEFAULT_INSTANCE;
                return new MessageLayout(defaultInstance, "", objects);
            }
            case 3: {
                return new TextPairMessage();
            }
            case 4: {
                return new TextPairBuilder(TextPairMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return TextPairMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                return Delegate.parserFor(TextPairMessage.class);
            }
            default: {
                return null;
            }
        }
    }

    public final String getName() {
        return name_;
    }

    public final String getValue() {
        return value_;
    }

    public final void setName(String value) {
        // setName sets bit 1 and setValue sets bit 2. This class never clears either bit.
        bitField0_ |= 0x00000001;
        name_ = value;
    }

    public final void setValue(String value) {
        bitField0_ |= 0x00000002;
        value_ = value;
    }
}
