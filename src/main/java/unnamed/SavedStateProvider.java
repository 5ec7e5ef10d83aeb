/*
 * Supplies a Bundle snapshot of some state when asked.
 */
package unnamed;

import android.os.Bundle;

public interface SavedStateProvider {
    Bundle saveState();
}
