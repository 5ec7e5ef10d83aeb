/*
 * Bound service whose every onBind call returns a new PdfRendererBinder for the connecting client
 * to use.
 */
package androidx.pdf.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.PdfRendererBinder;

public final class PdfDocumentServiceImpl extends Service {
   @Override
   public final IBinder onBind(Intent intent) {
      return new PdfRendererBinder();
   }
}
