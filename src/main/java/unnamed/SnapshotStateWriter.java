/*
 * A callback that updates a screen's station selection, with the type byte picking one of three
 * updates. Type 0 stores a new input source and, when a current number exists, may select the
 * station at that entry's start key. Type 1 sets or clears the nearest station. Any other type
 * selects the station for a given id. Each looked-up station must pass the screen's filter before
 * it is stored.
 */
package unnamed;

public final class SnapshotStateWriter implements ActionCallback {
    public final byte type;
    public final ScreenState state;

    public SnapshotStateWriter(ScreenState screenState, byte b) {
        this.type = b;
        this.state = screenState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                ScreenState screenState = this.state;
                StationIndex stationIndex = screenState.index;
                InputSourceKind inputSourceKind = (InputSourceKind) obj;
                int code = inputSourceKind.code;
                Number currentNumber = screenState.currentNumber();
                if (currentNumber != null) {
                    // Resolves the current number to a reference, then resolves again from that
                    // reference's startKey, so the selection lands on the starting entry.
                    StationRef ref = stationIndex.ref(stationIndex.ref(currentNumber.longValue()).startKey);
                    // A station the filter rejects leaves selected unchanged.
                    if (screenState.filter.accepts(ref.stopId)) {
                        screenState.selected.setValue(ref);
                    }
                }
                // The source is stored even when no current number exists or the filter rejected
                // the station.
                screenState.source.setValue(inputSourceKind);
                return Unit.INSTANCE;
            case 1:
                Long l = (Long) obj;
                ScreenState screenState2 = this.state;
                MutableState2 mutableState2 = screenState2.nearest;
                StationEntry stationEntry = null;
                // A station the filter rejects clears nearest, just as a null id does.
                if (l != null) {
                    StationEntry find = screenState2.index.find(l);
                    if (screenState2.filter.accepts(find.stopId)) {
                        stationEntry = find;
                    }
                    mutableState2.setValue(stationEntry);
                } else {
                    mutableState2.setValue(null);
                }
                return Unit.INSTANCE;
            default:
                // Unboxes directly, so a null argument throws here.
                long longValue = ((Long) obj).longValue();
                ScreenState screenState3 = this.state;
                StationRef ref2 = screenState3.index.ref(longValue);
                // A rejected station leaves the previous selection in place.
                if (screenState3.filter.accepts(ref2.stopId)) {
                    screenState3.selected.setValue(ref2);
                }
                return Unit.INSTANCE;
        }
    }
}
