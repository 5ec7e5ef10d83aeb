/*
 * Four view levels in the declared order Overview, ImportantStations, Stations, Detail; their
 * ordinals follow that order.
 */
package unnamed;

public enum NetworkViewLevel {
    Overview,
    ImportantStations,
    Stations,
    Detail;

    private NetworkViewLevel() {}
}
