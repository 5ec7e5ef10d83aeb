/*
 * Defines two boolean flags, both on by default, through one shared flag factory read once in the
 * static block.
 */
package unnamed;

public final class MeasurementFlags {
    public static final Flag storeNullSafelistFlag;
    public static final Flag storeSafelistFlag;

    static {
        FlagFactory factory = Flags.factory;
        storeNullSafelistFlag = factory.define("measurement.service.store_null_safelist", true);
        storeSafelistFlag = factory.define("measurement.service.store_safelist", true);
    }
}
