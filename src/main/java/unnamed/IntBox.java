/*
 * Mutable, serializable int holder; toString prints the value in decimal.
 */
package unnamed;

import java.io.Serializable;

public final class IntBox implements Serializable {
    public int value;

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
