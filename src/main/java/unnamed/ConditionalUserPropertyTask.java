/*
 * Runs one of three analytics calls on the host's tracker, chosen by a type byte set at
 * construction. Type 0 clears a conditional user property using a Bundle, type 1 fetches
 * conditional user properties into a listener, and any other type sets the current screen from
 * activity info. The payload field holds whichever object the chosen call needs.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

public final class ConditionalUserPropertyTask extends BaseTask {
    public final byte type;
    public final String name;
    public final String origin;
    public final Object payload;
    public final AnalyticsCollectionSetter host;

    public ConditionalUserPropertyTask(AnalyticsCollectionSetter collectionSetter, ScionActivityInfo activityInfo, String name, String origin) {
        super(collectionSetter, true);
        this.type = (byte) 2;
        this.payload = activityInfo;
        this.name = name;
        this.origin = origin;
        Objects.requireNonNull(collectionSetter);
        this.host = collectionSetter;
    }

    /**
     * The caller must pass a type that matches the payload's class, because runTask casts the
     * payload without checking.
     */
    public ConditionalUserPropertyTask(AnalyticsCollectionSetter collectionSetter, String name, String origin, Object callback, byte typeRef) {
        super(collectionSetter, true);
        this.type = typeRef;
        this.name = name;
        this.origin = origin;
        this.payload = callback;
        this.host = collectionSetter;
    }

    @Override
    public final void runTask() {
        byte b = this.type;
        if (b == 0) {
            AnalyticsTracker analytics = this.host.analytics;
            // The tracker is read from the host and checked each time the task runs, not at
            // construction.
            TileRenderer.checkNotNull(analytics);
            analytics.clearConditionalUserProperty(this.name, this.origin, (Bundle) this.payload);
            return;
        }
        if (b == 1) {
            AnalyticsTracker analytics2 = this.host.analytics;
            TileRenderer.checkNotNull(analytics2);
            analytics2.getConditionalUserProperties(this.name, this.origin, (ConditionalUserPropertyListener) this.payload);
        } else {
            AnalyticsTracker analytics3 = this.host.analytics;
            TileRenderer.checkNotNull(analytics3);
            analytics3.setCurrentScreenByScionActivityInfo((ScionActivityInfo) this.payload, this.name, this.origin, timestamp);
        }
    }

    @Override
    public final void cancelTask() {
        // Only the fetch type has a waiting listener; it receives null so it is not left without
        // an answer.
        switch (this.type) {
            case 1:
                ((ConditionalUserPropertyListener) this.payload).onResult(null);
                break;
        }
    }
}
