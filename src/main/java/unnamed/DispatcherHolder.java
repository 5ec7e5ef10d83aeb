/*
 * Holds one static ComposeLocalValue created at class load from the shared DefaultFactory.
 */
package unnamed;

public abstract class DispatcherHolder {
   public static final ComposeLocalValue DEFAULT_DISPATCHER;

   static {
      DefaultFactory factory = DefaultFactory.INSTANCE;
      DEFAULT_DISPATCHER = new ComposeLocalValue(factory, (byte) 0);
   }
}
