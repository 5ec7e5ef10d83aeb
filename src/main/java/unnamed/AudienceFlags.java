/*
 * Declares three configuration flags and creates each one once, in the static initializer, by
 * passing a key string and false to the shared MeasurementFlags factory.
 */
package unnamed;

public final class AudienceFlags {
  /**
   * These final fields are assigned only in the static block below.
   */
  public static final ConfigFlag refreshEventCountFiltersFlag;
  public static final ConfigFlag useBundleEndTimestampFlag;
  public static final ConfigFlag useBundleTimestampEventCountFlag;

  static {
    FlagFactory factory = MeasurementFlags.FACTORY;
    refreshEventCountFiltersFlag = factory.createFlag("measurement.audience.refresh_event_count_filters_timestamp", false);
    useBundleEndTimestampFlag = factory.createFlag("measurement.audience.use_bundle_end_timestamp_for_non_sequence_property_filters", false);
    useBundleTimestampEventCountFlag = factory.createFlag("measurement.audience.use_bundle_timestamp_for_event_count_filters", false);
  }
}
