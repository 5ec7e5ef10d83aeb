/*
 * Holds the application-wide services built from a context and several sources. The constructor
 * keeps the application context rather than the given one. It wraps the primary, secondary,
 * tertiary and clock sources through LazyProviders.of. It then passes the same wrapped primary and
 * secondary providers to both SessionManager and EventSender, so they draw on one set of sources.
 * getProvider reads the primary provider. The static ensureDefaultInstance sets ComposeFactory's
 * default only when neither instanceRef nor that default is set.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public final class ServiceLocator {
    public static final Object LOCK = new Object();
    public static final AtomicReference instanceRef = new AtomicReference<>();
    public static volatile ServiceLocator instance = null;
    public static final Provider3 defaultProvider = LazyProviders.of(ProviderDefaults.DEFAULT);
    public final StyledAttributes cacheBuilder = new StyledAttributes((byte) 18);
    public final Context context;
    public final Provider3 primaryProvider;
    public final Provider3 secondaryProvider;
    public final Provider3 tertiaryProvider;
    public final SessionManager sessionManager;
    public final Provider3 clock;
    public final EventSender eventSender;

    public ServiceLocator(Context context, Provider3 primary, Provider3 secondary, TertiarySource tertiarySource, Provider3 session, ClockSource clock) {
        Context applicationContext = context.getApplicationContext();
        // Each getClass call throws NullPointerException for a null argument, so no field is
        // assigned until every input has been checked.
        applicationContext.getClass();
        primary.getClass();
        secondary.getClass();
        tertiarySource.getClass();
        session.getClass();
        clock.getClass();
        Provider3 providerOf = LazyProviders.of(primary);
        Provider3 providerOf2 = LazyProviders.of(secondary);
        // The tertiary source is first adapted through a Flow and then wrapped like the others.
        Provider3 providerOf3 = LazyProviders.of(new Flow(tertiarySource, (byte) 21));
        LazyProviders.of(session);
        Provider3 providerOf4 = LazyProviders.of(clock);
        this.context = applicationContext;
        this.primaryProvider = providerOf;
        this.secondaryProvider = providerOf2;
        this.tertiaryProvider = providerOf3;
        this.sessionManager = new SessionManager(this.context, this.primaryProvider, this.secondaryProvider);
        this.clock = providerOf4;
        // EventSender gets the tertiary provider in addition to the two that SessionManager
        // shares.
        this.eventSender = new EventSender(this.context, this.primaryProvider, this.tertiaryProvider, this.secondaryProvider);
    }

    public static void ensureDefaultInstance() {
        synchronized (ComposeFactory.LOCK) {
        }
        // Creates the default only when both references are empty, so an existing instance or
        // default is never replaced.
        if (instanceRef.get() == null && ComposeFactory.defaultInstance == null) {
            ComposeFactory.defaultInstance = new DefaultProvider((byte) 3);
        }
    }

    /**
     * Casts whatever the primary provider yields to ServiceApi; any other type fails with
     * ClassCastException.
     */
    public final ServiceApi getProvider() {
        return (ServiceApi) this.primaryProvider.get();
    }
}
