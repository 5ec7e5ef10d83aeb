/*
 * Serializes short arrays element by element through the shared ArrayCodec machinery, with
 * PlanSerializer as the element serializer. Decoding grows a ShortArrayBuilder that starts with
 * room for ten values and appends each decoded short at position. Encoding writes size shorts from
 * the array, each preceded by beginElement with its index.
 */
package unnamed;

public final class ShortArrayCodec extends ArrayCodec {
   public static final ShortArrayCodec INSTANCE = new ShortArrayCodec(PlanSerializer.INSTANCE);

   @Override
   public final int length(Object collection) {
      short[] values = (short[]) collection;
      values.getClass();
      return values.length;
   }

   @Override
   public final void readElement(ElementDecoder decoder, int index, Object builder) {
      ShortArrayBuilder shortBuilder = (ShortArrayBuilder) builder;
      shortBuilder.getClass();
      short value = decoder.readShort(this.descriptor, index);
      ArrayBuilder.ensureCapacity(shortBuilder);
      // ensureCapacity runs first so that the post-increment write at position stays inside
      // buffer.
      shortBuilder.buffer[shortBuilder.position++] = value;
   }

   @Override
   public final ArrayBuilder newBuilder() {
      short[] buffer = new short[10];
      ShortArrayBuilder builder = new ShortArrayBuilder();
      builder.buffer = buffer;
      builder.position = 0;
      return builder;
   }

   @Override
   public final void writeElements(Coroutines encoder, Object collection, int size) {
      short[] values = (short[]) collection;
      encoder.getClass();
      values.getClass();

      // size, not values.length, bounds the loop, so a size above the array length throws
      // ArrayIndexOutOfBoundsException.
      for (int index = 0; index < size; index++) {
         short value = values[index];
         encoder.beginElement(this.descriptor, index);
         encoder.writeShort(value);
      }
   }

   public ShortArrayCodec(ElementSerializer serializer) {
      super(serializer);
   }
}
