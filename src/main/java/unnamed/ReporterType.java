/*
 * Enum of three reporter types, compared by identity like any Java enum.
 */
package unnamed;

public enum ReporterType {
    CRASHLYTICS,
    PERFORMANCE,
    MATT_SAYS_HI
}
