/*
 * Exposes one shared ComposeLocalValue built around a RouteDefaultsProvider.
 */
package unnamed;

public abstract class Defaults {
   public static final ComposeLocalValue DEFAULT_SETTINGS = new ComposeLocalValue(new RouteDefaultsProvider((byte)2), (byte)1);
}
