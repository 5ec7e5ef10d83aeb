/*
 * Consumer whose accept branch is picked by the kind byte. Kind 0 starts or resumes the upload of
 * a saved dump file for an sl3 request. Kind 1 forwards a Location to a ResultDispatcher2, and any
 * other kind removes the sl3 value from a target ArrayList. Each branch casts the target to the
 * type it needs, so kind and target must match at construction.
 */
package unnamed;

import android.location.Location;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.function.Consumer;

public final class TaskEventConsumer implements Consumer {
   public final byte kind;
   public final Object target;

   public TaskEventConsumer(Object target, byte kind) {
      super();
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void accept(Object value) {
      byte kind = this.kind;
      Object target = this.target;
      switch(kind) {
      case 0: {
         jh0 reporter = (jh0)target;
         sl3 request = (sl3)value;
         String identifier = (String)reporter.h.b;
         String dumpId = request.a;
         String dumpKey = request.d;
         if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "About to trigger an upload!", null);
         }

         // A non-null c leads to a PUT task for that handle over the existing file. Both branches
         // start a task only when the uploader's d future is cancelled or done, so this method
         // never starts a second upload while d is still running.
         String uploadHandle = request.c;
         if (uploadHandle != null) {
            ly3 uploader = reporter.t;
            hh0 callback = new hh0(reporter, dumpKey, (byte)0);
            if (uploader.d.isCancelled() || uploader.d.isDone()) {
               File file = uploader.a(dumpKey);
               if (file.exists()) {
                  try {
                     ak3 client = uploader.c;
                     d41 body = callback.b = new d41(file);
                     je1 options = (je1)client.p;
                     kl3 task = new kl3(uploadHandle, "PUT", null, body, null, options, true);
                     task.a(callback, 1048576, 500);
                     Log.i("FirebaseCrashlytics", "Resuming a heap dump upload with handle: " + uploadHandle, null);
                     uploader.d = task.b();
                  } catch (Exception error) {
                     Log.e("FirebaseCrashlytics", "Couldn't upload", error);
                     // On failure both callback methods run, S then T. A missing file runs only T.
                     callback.S();
                     callback.T();
                  }
               } else {
                  Log.w("FirebaseCrashlytics", "Heapdump no longer exists, skipping resuming upload; " + dumpKey, null);
                  callback.T();
               }
            }
         }

         // A request with no handle gets a fresh POST upload. Both checks read the same field, so
         // a request whose c is unchanged takes at most one branch.
         if (request.c == null) {
            ly3 uploader = reporter.t;
            int dumpType = request.b;
            hh0 callback = new hh0(reporter, dumpKey, (byte)1);
            if (uploader.d.isCancelled() || uploader.d.isDone()) {
               File file = uploader.a(dumpKey);
               if (file.exists()) {
                  try {
                     String url = ly3.b(dumpType, uploader.a, identifier, dumpId);
                     // For example, dump id abc with file heap.zip is named abc.perfetto.zip, and
                     // any file name not ending in .zip gives abc.perfetto.
                     String uploadName = dumpId + "." + (file.getName().endsWith(".zip") ? "perfetto.zip" : "perfetto");
                     dj1 headers = new dj1((byte)0);
                     headers.c("Content-Type", "application/octet-stream");
                     headers.c("X-Goog-Upload-File-Name", uploadName);
                     ak3 client = uploader.c;
                     d41 body = new d41(file);
                     callback.b = body;
                     je1 options = (je1)client.p;
                     if (!ko1.Q("POST", "put") && !ko1.Q("POST", "post")) {
                        throw new IllegalArgumentException();
                     }

                     jt4 task;
                     // cp2 is chosen only for a size that is negative and not -1. A size of -1 or
                     // any non-negative size uses the kl3 POST task.
                     if (body.getSize() != -1L && body.getSize() < 0L) {
                        task = new cp2(url, headers, body, options);
                     } else {
                        task = new kl3(url, "POST", headers, body, "", options, false);
                     }

                     task.a(callback, 1048576, 1000);
                     Log.i("FirebaseCrashlytics", "Triggering a heap dump upload for: " + file.getName() + ", uploaded as: " + uploadName + " to " + url, null);
                     // The returned future replaces d, so later accept calls skip both upload
                     // branches until it is done or cancelled.
                     uploader.d = task.b();
                  } catch (Exception error) {
                     Log.e("FirebaseCrashlytics", "Couldn't upload", error);
                     callback.S();
                     callback.T();
                  }
               } else {
                  Log.w("FirebaseCrashlytics", "Heapdump does not exist, skipping upload; " + dumpKey, null);
                  callback.T();
               }
            }
         }
         return;
      }
      case 1:
         ((ResultDispatcher2)target).accept((Location)value);
         return;
      default:
         ((ArrayList)target).remove((sl3)value);
      }

   }
}
