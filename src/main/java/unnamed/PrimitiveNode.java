/*
 * Decodes a single JSON primitive as a tree node whose only element sits under the tag
 * "primitive", added in the constructor. findElement returns the stored element for that tag and
 * fails for any other tag. count reports 0 elements for every descriptor.
 */
package unnamed;

public final class PrimitiveNode extends JsonTreeDecoder {
   public final JsonElement primitiveType;

   @Override
   public final int count(ElementDescriptor descriptor) {
      descriptor.getClass();
      return 0;
   }

   public PrimitiveNode(JsonFormat format, JsonElement primitiveType, String tag) {
      super(format, tag);
      primitiveType.getClass();
      this.primitiveType = primitiveType;
      this.tags.add("primitive");
   }

   @Override
   public final JsonElement findElement(String tag) {
      tag.getClass();
      if(!tag.equals("primitive")) {
         CoroutineErrors.fail("This input can only handle primitives with \'primitive\' tag");
         return null;
      } else {
         return this.primitiveType;
      }
   }

   @Override
   public final JsonElement getPrimitiveType() {
      return this.primitiveType;
   }
}
