/*
 * Holds a shared selector built on NodeTypeSelector kind 2, which returns sharedState on TV
 * devices.
 */
package unnamed;

public abstract class ContextHolder2 {
    public static final SelectorProvider cachedHandler = new SelectorProvider(new NodeTypeSelector((byte) 2));
    public static final SharedStateHolder sharedState = new SharedStateHolder();
}
