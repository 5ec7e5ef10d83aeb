/*
 * Holds one boolean feature flag from the shared registry, off by default.
 */
package unnamed;

public final class StationDirectoryFlags {
    public static final FeatureFlag stationDirectoryFlag = FlagRegistry.shared.booleanFlag("45801916", false);
}
