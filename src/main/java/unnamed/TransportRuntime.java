/*
 * Process-wide entry point for sending events. initialize builds one RuntimeComponent from the
 * context, and getInstance pulls the runtime from it. newEventBuilder makes a factory bound to a
 * destination's encodings and backend extras. The constructor queues a DispatchTask on the
 * context's executor.
 */
package unnamed;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

public final class TransportRuntime {
    public static volatile RuntimeComponent instance;
    public final EventStore store;
    public final EventScheduler config;
    public final TimeSource uptimeClock;
    public final TimeSource wallClock;

    public static void initialize(Context context) {
        // Double-checked locking on the volatile field: the outer test skips the lock once built,
        // and the inner one stops two racing callers from both building.
        if (instance == null) {
            synchronized (TransportRuntime.class) {
                if (instance == null) {
                    RuntimeComponentBuilder builder = new RuntimeComponentBuilder();
                    Objects.requireNonNull(context);
                    builder.context = context;
                    instance = builder.build();
                }
            }
        }
    }

    public static TransportRuntime getInstance() {
        RuntimeComponent localInstance = instance;
        if (localInstance != null) {
            return (TransportRuntime) localInstance.runtimeProvider.get();
        }
        // Before initialize this only logs and returns null.
        Logger2.report("Not initialized!");
        return null;
    }

    public TransportRuntime(TimeSource uptimeClock, TimeSource wallClock, EventScheduler config, EventStore store, JsContext context) {
        this.uptimeClock = uptimeClock;
        this.wallClock = wallClock;
        this.config = config;
        this.store = store;

        Executor executor = (Executor) context.executor;
        DispatchTask action = new DispatchTask(context, (byte) 20);
        executor.execute(action);
    }

    public final EventTransportFactory newEventBuilder(EventDestination input) {
        Set set = input != null
                ? Collections.unmodifiableSet(EventDestination.ENCODINGS)
                : Collections.singleton(new EncodingName("proto"));

        DrawScope drawScope = EventContext.builder();

        // Throws NullPointerException for a null destination.
        Objects.requireNonNull(input);
        drawScope.backendName = "cct";

        String string = input.name;
        String string2 = input.extras;
        byte[] bytes = null;
        if (string != null || string2 != null) {
            // Extras become "1$", the name, a backslash and the extras, with null extras written
            // as empty; name "a" with null extras gives "1$a\" in UTF-8. When both are null no
            // bytes are set.
            StringBuilder sb = new StringBuilder("1$");
            sb.append(string);
            sb.append("\\");
            if (string2 == null) {
                string2 = "";
            }
            sb.append(string2);
            bytes = sb.toString().getBytes(Charset.forName("UTF-8"));
        }
        drawScope.extras = bytes;

        EventContext autoValue = drawScope.build();
        return new EventTransportFactory(set, autoValue, this);
    }
}
