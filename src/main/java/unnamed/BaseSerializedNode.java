/*
 * Abstract ch5 base that passes null to its superclass constructor and implements gh5.
 */
package unnamed;

public abstract class BaseSerializedNode extends ch5 implements gh5 {
   public static final int BASE_FLAGS;

   static {
      BASE_FLAGS = 0;
   }

   protected BaseSerializedNode() {
      super(null);
   }
}
