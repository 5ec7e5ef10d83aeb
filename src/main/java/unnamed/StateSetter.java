/*
 * A zero-argument callback that writes a fixed value into the state, chosen by mode: true for
 * modes 0, 4, 5, 6 and 8, false for modes 1, 2, 3 and 11, and null for modes 7, 9 and 10.
 */
package unnamed;

public final class StateSetter implements Callback {
    public final byte mode;
    public final MutableState state;

    public StateSetter(MutableState state, byte mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object call() {
        byte currentMode = mode;
        // Unit is the return value for every mode that writes.
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = state;
        switch (currentMode) {
            case 1: {
                mutableState.setValue(Boolean.valueOf(false));
                return unit;
            }
            case 0: {
                // The literal true autoboxes to the same Boolean that the other true cases pass.
                mutableState.setValue(true);
                return unit;
            }
            case 2: {
                mutableState.setValue(Boolean.valueOf(false));
                return unit;
            }
            case 3: {
                mutableState.setValue(Boolean.valueOf(false));
                return unit;
            }
            case 4: {
                mutableState.setValue(Boolean.valueOf(true));
                return unit;
            }
            case 5: {
                mutableState.setValue(Boolean.valueOf(true));
                return unit;
            }
            case 6: {
                mutableState.setValue(Boolean.valueOf(true));
                return unit;
            }
            case 7: {
                mutableState.setValue(null);
                return unit;
            }
            case 8: {
                mutableState.setValue(Boolean.valueOf(true));
                return unit;
            }
            case 9: {
                mutableState.setValue(null);
                return unit;
            }
            case 10: {
                mutableState.setValue(null);
                return unit;
            }
            case 11: {
                mutableState.setValue(Boolean.valueOf(false));
                return unit;
            }
            default: {
                // Any other mode writes nothing and returns the current value cast to StateValue
                // instead of Unit; a value of any other type makes the cast fail.
                return (StateValue)mutableState.getValue();
            }
        }
    }
}
