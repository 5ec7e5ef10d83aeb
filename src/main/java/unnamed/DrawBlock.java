/*
 * A callback that draws one line on the ImageDrawer it receives, in the default color and with a
 * stroke of the stored width.
 */
package unnamed;

public final class DrawBlock implements ActionCallback {
   public final float x;
   public final long y;
   public final float width;

   /**
    * Arguments come as x, width, y, which is not the field order, so call sites must keep this
    * order.
    */
   public DrawBlock(float x, float width, long y) {
      this.x = x;
      this.y = y;
      this.width = width;
   }

   @Override
   public final Object invoke(Object arg) {
      ImageDrawer drawer = (ImageDrawer) arg;
      long color = ColorValues.DEFAULT;
      StrokeStyle style = new StrokeStyle(this.width, 0.0F, 0, 0, null, 30);
      ImageDrawer.drawLine(drawer, color, this.x, this.y, style, 0, 104);
      return Unit.INSTANCE;
   }
}
