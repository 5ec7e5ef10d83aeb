/*
 * Singleton provider that builds one StationDirectoryFlags at construction, keeps it in a
 * LazyHolder and returns the holder's value from get.
 */
package unnamed;

public final class StateHolderProvider implements Provider3 {
    public static final StateHolderProvider INSTANCE = new StateHolderProvider();
    public final LazyHolder holder;

    public StateHolderProvider() {
        StationDirectoryFlags stationDirectoryFlags = new StationDirectoryFlags();
        holder = new LazyHolder(stationDirectoryFlags);
    }

    @Override
    public final Object get() {
        return (StationDirectoryFlags) holder.value;
    }
}
