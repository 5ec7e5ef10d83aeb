/*
 * Message class whose shared default instance is created and registered when the class
 * initialises. dynamicMethod dispatches on its argument minus one to return, in turn, message
 * info, a fresh instance, a builder, the default instance or a parser. Any other argument returns
 * null. The constructor puts empty values in every reference field so none starts out null.
 */
package unnamed;

public final class TransitConfig extends Delegate {
    private int bitField;

    private NamedTimestampMessage config;

    private boolean active;
    private boolean visible;
    private boolean enabled;
    private boolean locked;

    private StorageSecret payload;

    private String name;
    private ValueList items;
    private ValueList extraItems;
    private ResourceScope properties;

    private ClientFlags options;

    public static TransitConfig getDefault() {
        return DEFAULT_INSTANCE;
    }

    public TransitConfig() {
        payload = StorageSecret.EMPTY;
        name = "";
        items = ValueArrayList.EMPTY;
        // extraItems starts as the very same empty list object as items.
        extraItems = items;
        properties = IntValueList.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The shift by one means, for example, i = 4 reaches case 3 and returns a new
        // TransitConfig.
        switch (i - 1) {
            case 2:
                // The message info pairs the default instance with an object array in which
                // ValueVerifier.INSTANCE sits among the entries.
                return new MessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                ValueVerifier.INSTANCE,
                                "",
                                "",
                                "",
                                "",
                                ""
                        }
                );
            case 3:
                return new TransitConfig();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is created from the class object, which is registered in the static
                // block below.
                return Delegate.createParser(TransitConfig.class);
        }
        return null;
    }

    private static final TransitConfig DEFAULT_INSTANCE;

    static {
        TransitConfig transitConfig = new TransitConfig();
        // DEFAULT_INSTANCE is set before registration, so getDefault returns the same object that
        // Delegate holds.
        DEFAULT_INSTANCE = transitConfig;

        Delegate.registerDefaultInstance(TransitConfig.class, transitConfig);
    }
}
