/*
 * Adds java.io.Serializable to PlatformEffects and declares no members of its own.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableLambda extends PlatformEffects implements Serializable
{
}
