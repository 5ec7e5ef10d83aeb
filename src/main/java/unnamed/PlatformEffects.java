/*
 * Picks the effects backend once at class load. It is legacy below SDK 34 and modern when the
 * level is 34 or more, or when the level is unknown.
 */
package unnamed;

public abstract class PlatformEffects {
    public static final EffectsBackend blurEffects;

    static {
        Integer sdkInt = SdkVersion.sdkInt;
        blurEffects = sdkInt != null && sdkInt.intValue() < 34 ? new LegacyEffects() : new ModernEffects();
    }

    public PlatformEffects() {}

    public PlatformEffects(int i) {}
}
