/*
 * A message with an int field and an enum-number field, each tracked by its own presence bit in
 * bitField0. One default instance is created and registered when the class loads. Builders, fresh
 * instances and the parser are all produced through dispatch.
 */
package unnamed;

public final class EnumValueMessage extends Delegate {
   private static final EnumValueMessage DEFAULT_INSTANCE;
   private int bitField0;
   private int numberField;
   private int enumField;

   static {
      EnumValueMessage instance = new EnumValueMessage();
      DEFAULT_INSTANCE = instance;
      Delegate.registerDefaultInstance(EnumValueMessage.class, instance);
   }

   /**
    * Builders are obtained from the shared default instance.
    */
   public static EnumValueMessageBuilder newBuilder() {
      return (EnumValueMessageBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   // Message-level dispatch: info, new instance, builder, default instance, parser.
   @Override
   public final Object dispatch(int method) {
      // method is offset by one, so method 4 lands on case 3 and returns a fresh instance. Values
      // that match no case return null.
      switch(method - 1) {
      case 2:
         return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
      case 3:
         return new EnumValueMessage();
      case 4:
         return new EnumValueMessageBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         return Delegate.parserFor(EnumValueMessage.class);
      default:
         return null;
      }
   }

   /**
    * Stores value - 2 (5 becomes 3) and sets presence bit 1.
    */
   public final void setNumberField(int value) {
      this.numberField = value - 2;
      this.bitField0 |= 1;
   }

   /**
    * Value 1 is rejected through CoroutineErrors.fail. Any other value is stored minus 2, with
    * presence bit 2 set.
    */
   public final void setEnumField(int value) {
      if(value != 1) {
         this.enumField = value - 2;
         this.bitField0 |= 2;
      } else {
         byte[] emptyBytes = ProtoInternals.EMPTY_BYTES;
         CoroutineErrors.fail("Can\'t get the number of an unknown enum value.");
      }
   }
}
