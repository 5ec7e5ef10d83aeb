/*
 * Wraps an Android PdfRenderer opened from a file descriptor with an optional password, and serves
 * its pages as cached handles. openPage asks the CanvasScope in closeables for the handle at an
 * index, passing a PageOpener for that index, and releasePage takes the handle back out of that
 * cache and closes it. close shuts every cached handle before the renderer itself. The remaining
 * methods read document properties from the renderer or write the document through it. Any
 * Throwable from construction or release leaves unwrapped, checked ones included.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class PdfDocumentWrapper implements FileDescriptorPool {
    public final PdfRenderer renderer;
    public final CanvasScope closeables;

    public PdfDocumentWrapper(ParcelFileDescriptor parcelFileDescriptor, String password) {
        try {
            parcelFileDescriptor.getClass();
            // A null descriptor throws NullPointerException before anything is built; the password
            // travels to the renderer only inside the LoadParams from PdfApiHelper's builder.
            LoadParams loadParams = PdfApiHelper.newLoadParamsBuilder().setPassword(password).build();
            this.renderer = new PdfRenderer(parcelFileDescriptor, loadParams);
            // The cache is created only after the renderer opens, so a failed open leaves no cache
            // behind.
            this.closeables = new CanvasScope((byte) 18);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // closes the handle stored for the index, and the given handle too when it is a different one
    @Override // unnamed.FileDescriptorPool
    public final void releasePage(FileDescriptorHandle handle, int index) {
        try {
            // Removing by index means a second release of the same index finds nothing and falls
            // to the branch that handles only the caller's handle.
            AutoCloseable removed = (FileDescriptorHandle) ((ConcurrentHashMap) this.closeables.handles).remove(Integer.valueOf(index));
            TimeUnit timeUnit = TimeUnit.DAYS;
            boolean interrupted = false;
            // With nothing cached under the index, only the caller's handle is released, and a
            // null handle makes the call do nothing.
            if (removed == null) {
                if (handle != null) {
                    // Each handle is released by its kind. An AutoCloseable is closed, an
                    // ExecutorService other than the common pool is shut down and awaited, a
                    // TypedArray is recycled, and any other kind goes to
                    // ThrowHelpers.throwIllegalArgument.
                    if (handle instanceof AutoCloseable) {
                        handle.close();
                    } else if (handle instanceof ExecutorService) {
                        ExecutorService service = (ExecutorService) handle;
                        if (service != ForkJoinPool.commonPool()) {
                            boolean terminated = service.isTerminated();
                            if (!terminated) {
                                service.shutdown();
                                // Waits in one-day steps until termination, with no overall limit.
                                // The first interrupt triggers shutdownNow and later ones are
                                // swallowed; the thread's interrupt flag is set again once the
                                // loop ends.
                                while (!terminated) {
                                    try {
                                        terminated = service.awaitTermination(1L, timeUnit);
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
                    } else {
                        if (!(handle instanceof TypedArray)) {
                            ThrowHelpers.throwIllegalArgument();
                            return;
                        }
                        ((TypedArray) handle).recycle();
                    }
                }
            } else {
                // The cached handle is released by the same kind-by-kind rules as in the branch
                // above.
                if (removed instanceof AutoCloseable) {
                    removed.close();
                } else if (removed instanceof ExecutorService) {
                    ExecutorService service = (ExecutorService) removed;
                    if (service != ForkJoinPool.commonPool()) {
                        boolean terminated = service.isTerminated();
                        if (!terminated) {
                            service.shutdown();
                            boolean removedInterrupted = false;
                            while (!terminated) {
                                try {
                                    terminated = service.awaitTermination(1L, timeUnit);
                                } catch (InterruptedException e) {
                                    if (!removedInterrupted) {
                                        service.shutdownNow();
                                        removedInterrupted = true;
                                    }
                                }
                            }
                            if (removedInterrupted) {
                                Thread.currentThread().interrupt();
                            }
                        }
                    }
                } else {
                    if (!(removed instanceof TypedArray)) {
                        ThrowHelpers.throwIllegalArgument();
                        return;
                    }
                    ((TypedArray) removed).recycle();
                }
                // The caller's handle is also released only when equalsNullSafe finds it differs
                // from the cached one, so a handle that came from the cache and is passed back is
                // closed once.
                if (!RouteUiKt.equalsNullSafe(handle, removed) && handle != null) {
                    if (handle instanceof AutoCloseable) {
                        handle.close();
                    } else if (handle instanceof ExecutorService) {
                        ExecutorService service = (ExecutorService) handle;
                        if (service != ForkJoinPool.commonPool()) {
                            boolean terminated = service.isTerminated();
                            if (!terminated) {
                                service.shutdown();
                                while (!terminated) {
                                    try {
                                        terminated = service.awaitTermination(1L, timeUnit);
                                    } catch (InterruptedException e) {
                                        // This reuses interrupted, which is still false here
                                        // because the cached-handle path keeps its own flag.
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
                    } else if (handle instanceof TypedArray) {
                        ((TypedArray) handle).recycle();
                    } else {
                        ThrowHelpers.throwIllegalArgument();
                    }
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override // unnamed.FileDescriptorPool
    public final int getFormType() {
        return this.renderer.getPdfFormType();
    }

    @Override // unnamed.FileDescriptorPool
    public final void close() throws Exception {
        // Cached page handles are closed before the renderer they were opened from.
        this.closeables.closeAll();
        this.renderer.close();
    }

    @Override // unnamed.FileDescriptorPool
    public final int getCapacity() {
        return this.renderer.getDocumentLinearizationType();
    }

    @Override // unnamed.FileDescriptorPool
    public final int getMaxSize() {
        return this.renderer.getPageCount();
    }

    @Override // unnamed.FileDescriptorPool
    public final void write(ParcelFileDescriptor parcelFileDescriptor, boolean removePasswordProtection) throws IOException {
        // With removePasswordProtection true, the written copy is saved without the password.
        this.renderer.write(parcelFileDescriptor, removePasswordProtection);
    }

    @Override // unnamed.FileDescriptorPool
    public final FileDescriptorHandle openPage(int index, boolean cached) {
        PageOpener opener = new PageOpener(this, index, (byte) 2);
        // obtain receives the index, the cached flag and a PageOpener bound to this document and
        // index; how cached affects reuse is decided inside CanvasScope.
        return (FileDescriptorHandle) this.closeables.obtain(index, cached, opener);
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
