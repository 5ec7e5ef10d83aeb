/*
 * Immutable value holder for the station directory. It carries the nearby and recent station
 * lists, a location controller, a visibility flag and a nearby-request callback. equals, hashCode
 * and toString cover all five fields.
 */
package unnamed;

import java.util.List;

public final class StationDirectoryFeatures {
    public final boolean nearbyActionVisible;
    public final Callback onNearbyRequest;
    public final LocationController locationController;
    public final List nearbyStations;
    public final List recentStations;

    public StationDirectoryFeatures(List nearbyStations, LocationController locationController, boolean nearbyActionVisible, Callback onNearbyRequest, List recentStations) {
        // getClass() is only a null check. A null onNearbyRequest or recentStations throws
        // NullPointerException here, while nearbyStations may be null and locationController is
        // not checked.
        onNearbyRequest.getClass();
        recentStations.getClass();
        this.nearbyStations = nearbyStations;
        this.locationController = locationController;
        this.nearbyActionVisible = nearbyActionVisible;
        this.onNearbyRequest = onNearbyRequest;
        this.recentStations = recentStations;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof StationDirectoryFeatures) {
                StationDirectoryFeatures other = (StationDirectoryFeatures) o;
                // The lists and the callback compare through
                // NavigationSourceBundles.equalsNullSafe, while locationController uses its own
                // equals directly.
                if (NavigationSourceBundles.equalsNullSafe(this.nearbyStations, other.nearbyStations) && this.locationController.equals(other.locationController)
                        && this.nearbyActionVisible == other.nearbyActionVisible && NavigationSourceBundles.equalsNullSafe(this.onNearbyRequest, other.onNearbyRequest)
                        && NavigationSourceBundles.equalsNullSafe(this.recentStations, other.recentStations)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        List nearbyStations = this.nearbyStations;
        // A null nearbyStations contributes 0. Each later field is added after the running hash is
        // multiplied by 31, following the same field order as equals.
        int hash = (nearbyStations == null ? 0 : nearbyStations.hashCode()) * 31;
        int withFlag = Formatter2.mixBoolean((this.locationController.hashCode() + hash) * 31, 31, this.nearbyActionVisible);
        int withCallback = (this.onNearbyRequest.hashCode() + withFlag) * 31;
        return this.recentStations.hashCode() + withCallback;
    }

    @Override
    public final String toString() {
        return "StationDirectoryFeatures(nearbyStations=" + this.nearbyStations + ", preciseLocationController=" + this.locationController + ", nearbyActionVisible=" + this.nearbyActionVisible + ", onNearbyRequest=" + this.onNearbyRequest + ", recentStations=" + this.recentStations + ")";
    }
}
