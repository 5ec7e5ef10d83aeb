/*
 * Serves several small roles from one class: a flag getter chosen by kind, a clock, a component
 * factory and a main-thread check. The static fields are ready-made instances for kinds 7 through
 * 29. For each of them, get switches on kind to read one flag from the matching flag factory,
 * returning a Boolean, String, Long or an int narrowed from a long. Kinds with no case in get,
 * which among the static instances are 7 and 29, read the long queuing threshold. The other
 * methods ignore kind, except toString, which gives special text only for kind 4.
 */
package unnamed;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import java.util.List;

public final class FlagProvider implements ConstantHolder, TimeSource, Provider2, FlagHolder, ComponentSource {
    /**
     * Kind 7 has no case in get, so this instance returns the long queuing threshold from the
     * default branch.
     */
    public static final FlagProvider sgtmLongQueuingFlag = new FlagProvider((byte) 7);
    public static final FlagProvider flag8 = new FlagProvider((byte) 8);
    public static final FlagProvider flag9 = new FlagProvider((byte) 9);
    public static final FlagProvider flag10 = new FlagProvider((byte) 10);
    public static final FlagProvider flag11 = new FlagProvider((byte) 11);
    public static final FlagProvider flag12 = new FlagProvider((byte) 12);
    public static final FlagProvider flag13 = new FlagProvider((byte) 13);
    public static final FlagProvider flag14 = new FlagProvider((byte) 14);
    public static final FlagProvider flag15 = new FlagProvider((byte) 15);
    public static final FlagProvider flag16 = new FlagProvider((byte) 16);
    public static final FlagProvider flag17 = new FlagProvider((byte) 17);
    public static final FlagProvider flag18 = new FlagProvider((byte) 18);
    public static final FlagProvider flag19 = new FlagProvider((byte) 19);
    public static final FlagProvider flag20 = new FlagProvider((byte) 20);
    public static final FlagProvider flag21 = new FlagProvider((byte) 21);
    public static final FlagProvider flag22 = new FlagProvider((byte) 22);
    public static final FlagProvider flag23 = new FlagProvider((byte) 23);
    public static final FlagProvider flag24 = new FlagProvider((byte) 24);
    public static final FlagProvider flag25 = new FlagProvider((byte) 25);
    public static final FlagProvider flag26 = new FlagProvider((byte) 26);
    public static final FlagProvider flag27 = new FlagProvider((byte) 27);
    public static final FlagProvider flag28 = new FlagProvider((byte) 28);
    /**
     * Kind 29 also falls to the default branch of get, so it reads the same flag as the kind 7
     * instance.
     */
    public static final FlagProvider flag29 = new FlagProvider((byte) 29);
    /**
     * Chooses the branch taken by get and toString; it is set once in the constructor.
     */
    public final byte kind;

    public FlagProvider(byte b) {
        this.kind = b;
    }

    /**
     * Compares the calling thread's looper with the main looper; a thread without a looper gets
     * null from myLooper and so yields false.
     */
    public static final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public final Object get() {
        // Each case first reads its flag holder's instance or supplier, then fetches its flag from
        // that holder's factory and calls get on it.
        switch (this.kind) {
            case 8:
                {
                    CollectionFlagsImpl impl = (CollectionFlagsImpl) CollectionFlags.instance.supplier.value;
                    boolean booleanValue = (Boolean) CollectionFlagsImpl.flag.get();
                    // new Boolean allocates a fresh object on each call, so callers must compare
                    // results with equals, not identity.
                    return new Boolean(booleanValue);
                }
            case 9:
                {
                    ConfigFlags.instance.get();
                    boolean booleanValue = (Boolean) ConfigFlagsImpl.factory.booleanFlag(15, "45770418", true).get();
                    return new Boolean(booleanValue);
                }
            case 10:
                {
                    ConfigFlags.instance.get();
                    boolean booleanValue = (Boolean) ConfigFlagsImpl.factory.booleanFlag(5, "45817380", false).get();
                    return new Boolean(booleanValue);
                }
            case 11:
                {
                    ConfigFlags.instance.get();
                    boolean booleanValue = (Boolean) ConfigFlagsImpl.factory.booleanFlag(7, "45835040", false).get();
                    return new Boolean(booleanValue);
                }
            case 12:
                {
                    ConfigFlags.instance.get();
                    boolean booleanValue = (Boolean) ConfigFlagsImpl.factory.booleanFlag(11, "45770412", true).get();
                    return new Boolean(booleanValue);
                }
            case 13:
                {
                    ConfigFlags.instance.get();
                    boolean booleanValue = (Boolean) ConfigFlagsImpl.factory.booleanFlag(13, "45770414", true).get();
                    return new Boolean(booleanValue);
                }
            case 14:
                {
                    ConfigFlags.instance.get();
                    boolean booleanValue = (Boolean) ConfigFlagsImpl.factory.booleanFlag(12, "45770443", true).get();
                    return new Boolean(booleanValue);
                }
            case 15:
                {
                    ClientFlagsImpl impl = (ClientFlagsImpl) ClientFlags.instance.supplier.value;
                    boolean booleanValue = (Boolean) ClientFlagsImpl.flag.get();
                    return new Boolean(booleanValue);
                }
            case 16:
                {
                    List flags = FlagRegistry.flags;
                    AttributionFlags.instance.get();
                    // Returned without unboxing, so a null flag value comes back as null here,
                    // while the unboxing cases above would throw instead.
                    return (Boolean) AttributionFlagsImpl.factory
                            .booleanFlag(4, "measurement.rb.attribution.service", true).get();
                }
            case 17:
                {
                    List flags = FlagRegistry.flags;
                    AttributionFlags.instance.get();
                    return (Boolean) AttributionFlagsImpl.factory.booleanFlag(2,
                            "measurement.rb.attribution.service.enable_max_trigger_uris_queried_at_once", true).get();
                }
            case 18:
                {
                    List flags = FlagRegistry.flags;
                    MeasurementFlags.instance.get();
                    return (String) MeasurementFlagsImpl.factory.stringFlag(4,
                            "measurement.gbraid_campaign.campaign_params_triggering_info_update",
                            "gclid,gbraid,gad_campaignid").get();
                }
            case 19:
                {
                    List flags = FlagRegistry.flags;
                    MeasurementFlags.instance.get();
                    // The Long is narrowed with an int cast, so a value above Integer.MAX_VALUE
                    // would wrap; the default 50000 passes through unchanged.
                    return (int) ((Long) MeasurementFlagsImpl.factory
                            .longFlag(77, 50000L, "measurement.upload.max_public_events_per_day").get()).longValue();
                }
            case 20:
                {
                    List flags = FlagRegistry.flags;
                    MeasurementFlags.instance.get();
                    return (int) ((Long) MeasurementFlagsImpl.factory
                            .longFlag(20, 100000L, "measurement.store.max_stored_events_per_app").get()).longValue();
                }
            case 21:
                {
                    List flags = FlagRegistry.flags;
                    MeasurementFlags.instance.get();
                    return (String) MeasurementFlagsImpl.factory
                            .stringFlag(48, "measurement.sgtm.service_upload_apps_list", "de.aboutyou.mobile.app").get();
                }
            case 22:
                {
                    List flags = FlagRegistry.flags;
                    MeasurementFlags.instance.get();
                    // Returned as a Long, unlike the narrowed limits; the name marks the default
                    // 86400000 as milliseconds, which is 24 hours.
                    return (Long) MeasurementFlagsImpl.factory
                            .longFlag(28, 86400000L, "measurement.monitoring.sample_period_millis").get();
                }
            case 23:
                {
                    List flags = FlagRegistry.flags;
                    MeasurementFlags.instance.get();
                    return (Long) MeasurementFlagsImpl.factory
                            .longFlag(40, 120000L, "measurement.sgtm.batch.retry_interval").get();
                }
            case 24:
                {
                    List flags = FlagRegistry.flags;
                    MeasurementFlags.instance.get();
                    // Same int narrowing as the daily event limit, here with default 5000.
                    return (int) ((Long) MeasurementFlagsImpl.factory
                            .longFlag(52, 5000L, "measurement.sgtm.upload.max_queued_batches").get()).longValue();
                }
            case 25:
                {
                    List flags = FlagRegistry.flags;
                    MeasurementFlags.instance.get();
                    return (int) ((Long) MeasurementFlagsImpl.factory.longFlag(50, 50L, "45784435").get()).longValue();
                }
            case 26:
                {
                    List flags = FlagRegistry.flags;
                    MeasurementFlags.instance.get();
                    return (Long) MeasurementFlagsImpl.factory
                            .longFlag(54, 1000L, "measurement.sgtm.upload.min_delay_after_broadcast").get();
                }
            case 27:
                {
                    List flags = FlagRegistry.flags;
                    MeasurementFlags.instance.get();
                    return (String) MeasurementFlagsImpl.factory.stringFlag(44, "45811201",
                            "de.aboutyou.mobile.app,de.zalando.prive,it.gruppobper.ams.android.bper,com.measurement.testapp,com.ingka.ikea.app,net.skyscanner.android.main,pl.com.rossmann.centauros")
                            .get();
                }
            case 28:
                {
                    List flags = FlagRegistry.flags;
                    ExperimentFlagsImpl impl = (ExperimentFlagsImpl) ExperimentFlags.instance.supplier.value;
                    // Reads its holder through the supplier value rather than calling get, as
                    // kinds 8 and 15 do.
                    return (Boolean) ExperimentFlagsImpl.factory.booleanFlag(1, "45847121", false).get();
                }
            default:
                {
                    List flags = FlagRegistry.flags;
                    MeasurementFlags.instance.get();
                    // Any kind without its own case lands here, including the static instances of
                    // kinds 7 and 29; the default is 14400000.
                    return (Long) MeasurementFlagsImpl.factory
                            .longFlag(39, 14400000L, "measurement.sgtm.batch.long_queuing_threshold").get();
                }
        }
    }

    @Override
    public final long elapsedRealtime() {
        // Milliseconds since boot, counting time spent in deep sleep, so it does not jump when the
        // wall clock is changed.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public final Object create(ComponentLookup lookup) {
        // Delegates component creation to the analytics connector registrar with the given lookup.
        return AnalyticsConnectorRegistrar.zza(lookup);
    }

    @Override
    public final String toString() {
        // No static instance uses kind 4, so only objects built with kind 4 through the public
        // constructor get the custom text.
        switch (kind) {
            case 4:
                {
                    int hashCode = hashCode();
                    UiHelpers.checkRadix(16);
                    // Hash in base 16: 255 gives ff, and a negative hash such as -1 gives -1 with
                    // its sign.
                    String s = Integer.toString(hashCode, 16);
                    s.getClass();
                    // The result looks like CreationExtras.Key@ff followed by the simple class
                    // name in angle brackets.
                    return Strings.concat("CreationExtras.Key@", s, "<", ClassRefs.classOf(Application.class).simpleName(), ">");
                }
            default:
                return super.toString();
        }
    }
}
