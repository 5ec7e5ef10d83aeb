/*
 * Defines one static long preference under the storage consent support version key, built in the
 * defaults scope with the value 203600.
 */
package unnamed;

public final class StorageConsentFlags {
    public static final LongPreference storageConsentSupportVersion;

    static {
        PreferenceScope preferenceScope = (PreferenceScope) PreferenceSource.DEFAULTS.scope;
        storageConsentSupportVersion = new LongPreference("measurement.service.storage_consent_support_version", preferenceScope, 203600L);
    }
}
