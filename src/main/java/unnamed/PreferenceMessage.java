/*
 * Message class holding a bit field, a revision number and four strings that start empty, with one
 * shared default instance created at class load.
 */
package unnamed;

public final class PreferenceMessage extends Delegate {
    private static final PreferenceMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private int revision_;
    private String name_ = "";
    private String code_ = "";
    private String label_ = "";
    private String title_ = "";

    public static PreferenceMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getRevision() {
        return this.revision_;
    }

    public final String getTitle() {
        return this.title_;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Codes are shifted down by one: 3 returns schema info, 4 a new instance, 5 a holder of
        // the default, 6 the default itself and 7 a parser. Any other code returns null.
        switch (i - 1) {
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
            case 3:
                return new PreferenceMessage();
            case 4:
                return new DefaultInstanceHolder(PreferenceMessage.DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return Delegate.createParser(PreferenceMessage.class);
            default:
                return null;
        }
    }

    static {
        // Registered under the class so Delegate can find the same default that getDefaultInstance
        // returns.
        PreferenceMessage preferenceMessage = new PreferenceMessage();
        DEFAULT_INSTANCE = preferenceMessage;
        Delegate.registerDefaultInstance(PreferenceMessage.class, preferenceMessage);
    }
}
