/*
 * Exposes a shared instance in INSTANCE; adds no members to InstanceBase.
 */
package unnamed;

public final class Placeholder extends InstanceBase {
    public static final Placeholder INSTANCE = new Placeholder();
}
