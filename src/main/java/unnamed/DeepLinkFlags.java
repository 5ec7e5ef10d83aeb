/*
 * Holds one flag object, built by de5.c.g from a measurement key string and false.
 */
package unnamed;

public final class DeepLinkFlags {
   public static final dt5 lastDeepLinkReferrerCampaign = de5.c.g("measurement.sdk.collection.last_deep_link_referrer_campaign2", false);
}
