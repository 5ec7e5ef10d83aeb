/*
 * Singleton subclass of BaseProvider, reached through INSTANCE and adding no members.
 */
package unnamed;

public final class DefaultInstance extends BaseProvider {
   public static final DefaultInstance INSTANCE = new DefaultInstance();
}
