/*
 * Reads strings from a private SharedPreferences file with a fixed name, holding a lock for each
 * read.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

public final class SignInPrefsCache {
   public static SignInPrefsCache instance;
   public static final ReentrantLock instanceLock = new ReentrantLock();
   public final ReentrantLock prefsLock = new ReentrantLock();
   public final SharedPreferences prefs;

   public SignInPrefsCache(Context context) {
      // Mode 0 is Context.MODE_PRIVATE.
      this.prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
   }

   public final String readString(String key) {
      ReentrantLock lock = this.prefsLock;
      lock.lock();

      try {
         // Returns null when the key is absent.
         return this.prefs.getString(key, null);
      } finally {
         lock.unlock();
      }
   }
}
