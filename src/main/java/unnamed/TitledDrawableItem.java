/*
 * An item that carries a title, subtitle, Android Drawable icon and ItemStyle, and passes
 * MatrixUtils.SURFACE to the TypedItem constructor.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class TitledDrawableItem extends TypedItem {
   public final String title;
   public final String subtitle;
   public final Drawable icon;
   public final ItemStyle style;

   public TitledDrawableItem(String title, String subtitle, Drawable icon, ItemStyle style) {
      super(MatrixUtils.SURFACE);
      this.title = title;
      this.subtitle = subtitle;
      this.icon = icon;
      this.style = style;
   }
}
