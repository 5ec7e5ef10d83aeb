/*
 * A message holding a name and a timestamp, which this class exposes only through getters. A
 * single default instance, with an empty name and a zero timestamp, is registered at class load
 * and returned by getDefaultInstance. Dispatch supplies new instances, builders and the parser.
 */
package unnamed;

public final class NamedTimestampMessage extends Delegate {
   private static final NamedTimestampMessage DEFAULT_INSTANCE;
   private int bitField0;
   private String name = "";
   private long timestamp;

   static {
      NamedTimestampMessage instance = new NamedTimestampMessage();
      DEFAULT_INSTANCE = instance;
      Delegate.registerDefaultInstance(NamedTimestampMessage.class, instance);
   }

   // Message-level dispatch: info, new instance, builder, default instance, parser.
   @Override
   public final Object dispatch(int method) {
      // method is offset by one, so method 6 hits case 5 and returns the shared default instance.
      switch(method - 1) {
      case 2:
         return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
      case 3:
         return new NamedTimestampMessage();
      case 4:
         return new NamedTimestampMessageBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         return Delegate.parserFor(NamedTimestampMessage.class);
      default:
         return null;
      }
   }

   public static NamedTimestampMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public final String getName() {
      return this.name;
   }

   public final long getTimestamp() {
      return this.timestamp;
   }
}
