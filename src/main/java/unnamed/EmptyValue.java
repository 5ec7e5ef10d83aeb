/*
 * Serializable type with no state; Instance is one shared value of it.
 */
package unnamed;

import java.io.Serializable;

public final class EmptyValue implements Serializable {
    public static final EmptyValue Instance = new EmptyValue();
}
