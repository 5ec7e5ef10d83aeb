/*
 * Lazily creates one shared holder that wraps vk3.c(), installs an ei hook object on it under the
 * manager's own lock, and serves drawables through it. Both static methods synchronize on the
 * class, so concurrent first calls still create only one instance.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class TintManagerHolder {
   public static TintManagerHolder instance = null;
   public static final PorterDuff.Mode TINT_MODE = PorterDuff.Mode.SRC_IN;
   public vk3 resourceManager;

   public static synchronized TintManagerHolder getInstance() {
      if (instance == null) {
         createInstance();
      }

      return instance;
   }

   public static synchronized void createInstance() {
      if (instance == null) {
         (instance = new TintManagerHolder()).resourceManager = vk3.c();
         vk3 manager = instance.resourceManager;
         ei hooks = new ei((byte)0);
         synchronized(manager) {
            manager.e = hooks;
         }
      }
   }

   public final synchronized Drawable getDrawable(Context context, int resId) {
      return this.resourceManager.d(context, resId);
   }
}
