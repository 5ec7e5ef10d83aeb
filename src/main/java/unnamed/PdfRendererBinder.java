/*
 * Serves PDF operations behind a binder interface. open wraps a ParcelFileDescriptor into a
 * FileDescriptorPool kept in rendererAdapter, and the page operations read that field and go
 * through RouteUiKt.throwUninitialized if it is still null. The per-page queries acquire a handle
 * for the page index, ask it for content and release it in a finally block, so the slot is
 * returned even when the query throws. Rendering fills a white ARGB bitmap, taking a direct path
 * on newer platform extension levels and a pooled path otherwise. getCachedPage keeps one
 * ResourceRef for reuse, and close releases the adapter according to its runtime kind.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.pdf.component.PdfPageImageObject;
import android.graphics.pdf.component.PdfPageObject;
import android.graphics.pdf.models.selection.PageSelection;
import android.graphics.pdf.models.selection.SelectionBoundary;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Pair;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class PdfRendererBinder extends PdfRendererStub {
   /**
    * Null until open succeeds. A throwing wrapDescriptor skips the assignment, so the field keeps
    * its earlier value.
    */
   public FileDescriptorPool rendererAdapter;
   /**
    * Assigned in open only when StringResources.isSupported(18) holds; otherwise it stays null.
    */
   public SelectionHelper selectionHelper;
   public AnnotationAdapter annotationAdapter;
   /**
    * Single-entry cache for getCachedPage, matched on both page index and key.
    */
   public ResourceRef cachedPage;
   public final Helpers helpers;

   public PdfRendererBinder() {
      super();
      Helpers created = new Helpers((byte) 18);
      // attachInterface registers this object under the interface descriptor, so
      // queryLocalInterface with that descriptor returns this object in the same process.
      attachInterface(this, PdfRendererInterface.DESCRIPTOR);
      this.helpers = created;
   }

   /**
    * Adds an ImageObject to the page behind handle as a PdfPageImageObject and returns the id from
    * addObject as a string. Any other object type goes to Errors.unsupported, and null is returned
    * if that call comes back.
    */
   public static final String renderImageObject(Parcelable2 pdfObject, FileDescriptorHandle handle) {
      handle.getClass();

      if (pdfObject instanceof ImageObject) {
         ImageObject image = (ImageObject) pdfObject;
         Bitmap bmp = image.bitmap;
         PdfPageImageObject imageObject = new PdfPageImageObject(bmp);
         Matrix matrix = new Matrix();
         // maps the unit square onto the object's bounds
         matrix.setRectToRect(new RectF(0.0F, 0.0F, 1.0F, 1.0F), image.bounds, Matrix.ScaleToFit.FILL);
         // With bounds (10, 20, 110, 70), the matrix scales x by 100 and y by 50, then shifts by
         // (10, 20), so the bitmap exactly fills those bounds.
         imageObject.setMatrix(matrix);
         return String.valueOf(handle.addObject(imageObject));
      }
      Errors.unsupported(StringFormat.concat("PdfObject of type ", pdfObject.getClass().getSimpleName(), " is not currently supported"));
      return null;
   }

   @Override
   public final PageSelection getPageSelection(int pageIndex, SelectionBoundary start, SelectionBoundary stop) {
      start.getClass();
      stop.getClass();
      FileDescriptorPool adapter = this.rendererAdapter;
      // handle starts as null so that the finally block can still release the page slot when
      // acquire itself throws; releaseDescriptor then receives null. The other query methods
      // follow the same pattern.
      FileDescriptorHandle handle = null;
      if (adapter == null) {
         RouteUiKt.throwUninitialized("rendererAdapter");
         throw null;
      }

      PageSelection selection;
      try {
         // The queries pass false to acquire and release afterwards, whereas the direct render
         // paths pass true and make no release call.
         handle = adapter.acquire(pageIndex, false);
         selection = handle.selectContent(start, stop);
      } finally {
         adapter.releaseDescriptor(handle, pageIndex);
      }
      return selection;
   }

   @Override
   public final Bitmap renderPageRegion(int pageIndex, int width, int height, int pageWidth, int pageHeight, int left, int top, RenderParams renderParams) {
      renderParams.getClass();
      Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      // eraseColor(-1) paints every pixel opaque white (0xFFFFFFFF) before any page content is
      // drawn.
      bmp.eraseColor(-1);
      // The SDK check runs first, so the extension version is queried only on API 30 or later. The
      // direct region render needs extension version 13 or higher.
      if (Build.VERSION.SDK_INT >= 30 && Extensions.getExtensionVersion() >= 13) {
         FileDescriptorPool adapter = this.rendererAdapter;
         if (adapter == null) {
            RouteUiKt.throwUninitialized("rendererAdapter");
            throw null;
         }

         adapter.acquire(pageIndex, true).renderRegion(bmp, left, top, pageWidth, pageHeight, renderParams);
         return bmp;
      }
      FileDescriptorPool adapter = this.rendererAdapter;
      if (adapter == null) {
         RouteUiKt.throwUninitialized("rendererAdapter");
         throw null;
      }

      // Older platforms render through useDescriptor with a RenderCallable holding the same
      // bitmap, offsets and page size. The Unit result is discarded, and the bitmap passed in is
      // what gets returned.
      Unit unit = (Unit) adapter.useDescriptor(pageIndex, new RenderCallable(bmp, left, top, pageWidth, pageHeight, renderParams));
      return bmp;
   }

   @Override
   public final void releasePage(int pageIndex) {
      FileDescriptorPool adapter = this.rendererAdapter;
      if (adapter == null) {
         RouteUiKt.throwUninitialized("rendererAdapter");
         throw null;
      }

      // Releases the slot for pageIndex with no handle, which is the same call the finally blocks
      // make when acquire fails.
      adapter.releaseDescriptor(null, pageIndex);
   }

   @Override
   public final List getPageTextBoxes(int pageIndex) {
      FileDescriptorPool adapter = this.rendererAdapter;
      FileDescriptorHandle handle = null;
      if (adapter == null) {
         RouteUiKt.throwUninitialized("rendererAdapter");
         throw null;
      }

      try {
         handle = adapter.acquire(pageIndex, false);
         return handle.getTextBoxes();
      } finally {
         adapter.releaseDescriptor(handle, pageIndex);
      }
   }

   @Override
   public final int getPageCount() {
      FileDescriptorPool adapter = this.rendererAdapter;
      if (adapter == null) {
         RouteUiKt.throwUninitialized("rendererAdapter");
         throw null;
      }

      return adapter.getMaxSize();
   }

   @Override
   public final List getTextRectsForIndices(int[] indices, int pageIndex) {
      indices.getClass();
      FileDescriptorPool adapter = this.rendererAdapter;
      FileDescriptorHandle handle = null;
      if (adapter == null) {
         RouteUiKt.throwUninitialized("rendererAdapter");
         throw null;
      }

      try {
         handle = adapter.acquire(pageIndex, false);
         return handle.getTextRects(indices);
      } finally {
         adapter.releaseDescriptor(handle, pageIndex);
      }
   }

   @Override
   public final Parcelable2 getObjectAt(int pageIndex, PointF point, int[] indices) {
      point.getClass();
      indices.getClass();
      FileDescriptorPool adapter = this.rendererAdapter;
      Parcelable2 result = null;
      FileDescriptorHandle handle = null;
      if (adapter == null) {
         RouteUiKt.throwUninitialized("rendererAdapter");
         throw null;
      }

      try {
         handle = adapter.acquire(pageIndex, false);
         Pair pair = handle.findObjectAt(point, indices);
         if (pair != null) {
            Object second = pair.second;
            // Only the second member of the Pair is converted into a Parcelable2. A null pair
            // leaves the result null.
            result = PdfObjects.fromPageObject((PdfPageObject) second);
         }
      } finally {
         adapter.releaseDescriptor(handle, pageIndex);
      }
      return result;
   }

   @Override
   public final List getPageObjects(int pageIndex) {
      FileDescriptorPool adapter = this.rendererAdapter;
      FileDescriptorHandle handle = null;
      if (adapter == null) {
         RouteUiKt.throwUninitialized("rendererAdapter");
         throw null;
      }

      try {
         handle = adapter.acquire(pageIndex, false);
         return handle.getObjects();
      } finally {
         adapter.releaseDescriptor(handle, pageIndex);
      }
   }

   @Override
   public final int open(ParcelFileDescriptor descriptor, String password) {
      descriptor.getClass();

      try {
         this.helpers.getClass();
         // Returns 0 on success. A SecurityException maps to 1, an IllegalArgumentException to 2
         // and any other Exception to 4, including exceptions from building the SelectionHelper.
         this.rendererAdapter = Helpers.wrapDescriptor(descriptor, password);
         if (StringResources.isSupported(18)) {
            FileDescriptorPool adapter = this.rendererAdapter;
            if (adapter == null) {
               RouteUiKt.throwUninitialized("rendererAdapter");
               throw null;
            }

            this.selectionHelper = new SelectionHelper(adapter, (byte) 1);
         }

         return 0;
      } catch (SecurityException e) {
         return 1;
      } catch (IllegalArgumentException e) {
         return 2;
      } catch (Exception e) {
         return 4;
      }
   }

   @Override
   public final List getPageAnnotations(int pageIndex) {
      FileDescriptorPool adapter = this.rendererAdapter;
      FileDescriptorHandle handle = null;
      if (adapter == null) {
         RouteUiKt.throwUninitialized("rendererAdapter");
         throw null;
      }

      try {
         handle = adapter.acquire(pageIndex, false);
         return handle.getAnnotations();
      } finally {
         adapter.releaseDescriptor(handle, pageIndex);
      }
   }

   @Override
   public final int getCachedPageCount() {
      FileDescriptorPool adapter = this.rendererAdapter;
      if (adapter == null) {
         RouteUiKt.throwUninitialized("rendererAdapter");
         throw null;
      }

      return adapter.getOpenCount();
   }

   /**
    * Returns the cached ResourceRef when both pageIndex and key match. Otherwise it builds a new
    * RendererSession over the adapter and replaces the cache. For example, a cache holding (2, 5)
    * asked for (2, 6) gets a fresh ref, and the next request for (2, 5) builds another one.
    */
   public final ResourceRef getCachedPage(int pageIndex, long key) {
      ResourceRef cached = this.cachedPage;
      if (cached != null) {
         if (cached.pageIndex != pageIndex || cached.key != key) {
            cached = null;
         }

         if (cached != null) {
            return cached;
         }
      }

      FileDescriptorPool adapter = this.rendererAdapter;
      if (adapter == null) {
         RouteUiKt.throwUninitialized("rendererAdapter");
         throw null;
      }

      RendererSession session = new RendererSession(adapter);
      return this.cachedPage = new ResourceRef(pageIndex, session, key);
   }

   @Override
   public final int getPageSlotCount() {
      FileDescriptorPool adapter = this.rendererAdapter;
      if (adapter == null) {
         RouteUiKt.throwUninitialized("rendererAdapter");
         throw null;
      }

      return adapter.getCapacity();
   }

   @Override
   public final List getPageRects(int pageIndex) {
      FileDescriptorPool adapter = this.rendererAdapter;
      FileDescriptorHandle handle = null;
      if (adapter == null) {
         RouteUiKt.throwUninitialized("rendererAdapter");
         throw null;
      }

      try {
         handle = adapter.acquire(pageIndex, false);
         return handle.getRects();
      } finally {
         adapter.releaseDescriptor(handle, pageIndex);
      }
   }

   @Override
   public final Bitmap renderPage(int pageIndex, int width, int height, RenderParams renderParams) {
      renderParams.getClass();
      Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      bmp.eraseColor(-1);
      FileDescriptorHandle handle = null;
      if (Build.VERSION.SDK_INT >= 30 && Extensions.getExtensionVersion() >= 13) {
         FileDescriptorPool adapter = this.rendererAdapter;
         if (adapter == null) {
            RouteUiKt.throwUninitialized("rendererAdapter");
            throw null;
         }

         adapter.acquire(pageIndex, true).render(bmp, renderParams);
         return bmp;
      }
      FileDescriptorPool adapter = this.rendererAdapter;
      if (adapter == null) {
         RouteUiKt.throwUninitialized("rendererAdapter");
         throw null;
      }

      try {
         handle = adapter.acquire(pageIndex, false);
         handle.render(bmp, renderParams);
      } finally {
         adapter.releaseDescriptor(handle, pageIndex);
      }
      return bmp;
   }

   @Override
   public final void close() {
      try {
         // adapter is typed as Object so that the instanceof chain below compiles. When it is none
         // of the three kinds, Errors.illegalArgument is reached.
         Object adapter = this.rendererAdapter;
         if (adapter == null) {
            RouteUiKt.throwUninitialized("rendererAdapter");
            throw null;
         }

         // releases the adapter according to the kind of resource it is
         if (adapter instanceof AutoCloseable) {
            ((AutoCloseable) adapter).close();
            return;
         }

         if (adapter instanceof ExecutorService) {
            ExecutorService service = (ExecutorService) adapter;
            // Calling shutdown on the common ForkJoinPool has no effect, so that pool is left
            // alone.
            if (service != ForkJoinPool.commonPool()) {
               boolean terminated = service.isTerminated();
               if (!terminated) {
                  service.shutdown();
                  boolean interrupted = false;
                  // Waits in one-day steps until the service terminates. The first interrupt
                  // triggers shutdownNow, and later interrupts are absorbed. The thread's
                  // interrupt status is restored once the loop ends.
                  while (!terminated) {
                     try {
                        terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                     } catch (InterruptedException e) {
                        if (!interrupted) {
                           service.shutdownNow();
                           interrupted = true;
                        }
                     }
                  }

                  if (interrupted) {
                     Thread.currentThread().interrupt();
                  }
               }
            }
            return;
         }

         if (adapter instanceof TypedArray) {
            ((TypedArray) adapter).recycle();
            return;
         }

         Errors.illegalArgument();
      } catch (Throwable thrown) {
         // Anything thrown, checked or not, leaves close as the original throwable through
         // rethrow.
         throw rethrow(thrown);
      }
   }

   @Override
   public final List getPageLinks(int pageIndex) {
      FileDescriptorPool adapter = this.rendererAdapter;
      FileDescriptorHandle handle = null;
      if (adapter == null) {
         RouteUiKt.throwUninitialized("rendererAdapter");
         throw null;
      }

      try {
         handle = adapter.acquire(pageIndex, false);
         return handle.getLinks();
      } finally {
         adapter.releaseDescriptor(handle, pageIndex);
      }
   }

   @Override
   public final Dimensions getPageSize(int pageIndex) {
      FileDescriptorPool adapter;
      try {
         adapter = this.rendererAdapter;
         if (adapter == null) {
            RouteUiKt.throwUninitialized("rendererAdapter");
            throw null;
         }
      } catch (IllegalStateException e) {
         return null;
      }

      FileDescriptorHandle handle = null;
      try {
         try {
            handle = adapter.acquire(pageIndex, false);
            // Both dimensions are read while the handle is held, before the finally block releases
            // it.
            return new Dimensions(handle.getWidth(), handle.getHeight());
         } finally {
            adapter.releaseDescriptor(handle, pageIndex);
         }
      } catch (IllegalStateException e) {
         // the page could not be opened; no size is reported
      }

      return null;
   }

   // rethrows any throwable without declaring checked exceptions
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at the call site, so the compiler demands no throws
      // clause while the original throwable propagates unchanged. No value is ever returned.
      throw (T) thrown;
   }
}
