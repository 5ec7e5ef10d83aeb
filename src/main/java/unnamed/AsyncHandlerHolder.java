/*
 * Builds an asynchronous Handler for the main looper once, when the class loads, by calling
 * Handler.createAsync through reflection. A failure is wrapped in an il3 instead of escaping the
 * static initializer, and in that case the local handler value becomes null.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

public abstract class AsyncHandlerHolder {
   public static final int DEFAULT_FLAGS;
   private static volatile Choreographer choreographer;

   static {
      DEFAULT_FLAGS = 0;
      Object result;
      try {
         result = new eg1(createAsyncHandler(Looper.getMainLooper()));
      } catch (Throwable error) {
         // Catching Throwable keeps class loading from failing when the reflective call throws.
         result = new il3(error);
      }

      eg1 mainHandler = (eg1)(result instanceof il3 ? null : result);
   }

   public static final Handler createAsyncHandler(Looper looper) {
      try {
         Class[] parameterTypes = {Looper.class};
         Object handler = Handler.class.getDeclaredMethod("createAsync", parameterTypes).invoke(null, looper);
         return (Handler)handler;
      } catch (Throwable error) {
         throw rethrow(error);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
