/*
 * Runs one of four background jobs on metro plan files, chosen by mode and keyed by a
 * slash-separated relative path. invoke builds a fresh copy through create, which keeps the
 * context, path and mode, then runs invokeSuspend with Unit. The delete and PDF jobs share one
 * file naming rule under the cache directory's metro folder. The image and thumbnail jobs hold a
 * KeyedLocks handle per kind and path, and thumbnails also go through the shared PlanAssetCache
 * bitmap cache. Exceptions leave invokeSuspend unwrapped through rethrow$.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.LruCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.Locale;

public final class MetroImageFetch extends SuspendLambda implements Function2 {
    /**
     * Selects the job; create maps 0, 1 and 2 to themselves and every other value to 3.
     */
    public final byte mode;
    public final Context $context;
    public final String $relativePath;

    /**
     * Each arm binds obj2 as the continuation and starts the new instance; obj must be a
     * SourceOwner and obj2 a Continuation, or the casts throw.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                return ((MetroImageFetch) create((Continuation) obj2, (SourceOwner) obj)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((MetroImageFetch) create((Continuation) obj2, (SourceOwner) obj)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((MetroImageFetch) create((Continuation) obj2, (SourceOwner) obj)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((MetroImageFetch) create((Continuation) obj2, (SourceOwner) obj)).invokeSuspend(Unit.INSTANCE);
        }
    }

    public MetroImageFetch(Context context, String str, Continuation continuation, byte b) {
        // Two is the lambda's parameter count, matching the two arguments invoke takes.
        super(2, continuation);
        this.mode = b;
        this.$context = context;
        this.$relativePath = str;
    }

    /**
     * obj is ignored; only the stored fields and the new continuation reach the copy.
     */
    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        byte b = this.mode;
        String str = this.$relativePath;
        Context context = this.$context;
        switch (b) {
            case 0:
                return new MetroImageFetch(context, str, continuation, (byte) 0);
            case 1:
                return new MetroImageFetch(context, str, continuation, (byte) 1);
            case 2:
                return new MetroImageFetch(context, str, continuation, (byte) 2);
            default:
                return new MetroImageFetch(context, str, continuation, (byte) 3);
        }
    }

    // mode 0 deletes a cached asset, 1 caches a city PDF, 2 loads a plan image, 3 loads a plan thumbnail
    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.mode) {
                case 0: {
                    // Rethrows if the previous step delivered a failure result, before any file
                    // work starts.
                    ResultUtils.throwOnFailure(obj);
                    Context applicationContext = this.$context.getApplicationContext();
                    String path = this.$relativePath;
                    File cacheDir = new File(applicationContext.getCacheDir(), "metro");
                    // Slashes become underscores so every path maps to one flat file, for example
                    // plans/paris/a.pdf becomes plans_paris_a.pdf; returns whether a file was
                    // removed.
                    return new File(cacheDir, path.replace('/', '_')).delete();
                }
                case 1: {
                    ResultUtils.throwOnFailure(obj);
                    Context applicationContext = this.$context.getApplicationContext();
                    String path = this.$relativePath;
                    // A valid path has exactly four segments: source, city, directory and file
                    // name.
                    List parts = StringHelper.split(path, new char[]{'/'}, 0, 6);
                    if (parts.size() != 4) {
                        Checks.failArgument("Invalid city PDF path: ".concat(path));
                        return null;
                    }
                    // The first segment is upper-cased to match an AssetSource constant; an
                    // unknown name makes valueOf throw IllegalArgumentException.
                    AssetSource source = AssetSource.valueOf(((String) parts.get(0)).toUpperCase(Locale.ROOT));
                    String city = (String) parts.get(1);
                    String directory = (String) parts.get(2);
                    String fileName = (String) parts.get(3);
                    File cacheDir = new File(applicationContext.getCacheDir(), "metro");
                    File target = new File(cacheDir, path.replace('/', '_'));
                    File parentFile = target.getParentFile();
                    if (parentFile == null) {
                        Checks.failState("Required value was null.");
                        return null;
                    }
                    // Creates the metro folder on first use; the result is ignored, so a failure
                    // surfaces when the temp file is created.
                    parentFile.mkdirs();
                    // A non-empty cached copy is returned directly; a zero-length file counts as
                    // missing and is rewritten.
                    if (target.exists() && target.length() > 0L) {
                        return Uri.fromFile(target);
                    }
                    // The temp file sits beside the target, so the later move stays within one
                    // directory.
                    File tempFile = File.createTempFile(target.getName() + ".", ".tmp", parentFile);
                    int ordinal = source.ordinal();
                    InputStream input;
                    // Ordinal 0 reads packaged assets at city/directory/file; ordinal 1 reads app
                    // files under v26/, for example v26/paris/plans/a.pdf for the path above.
                    if (ordinal == 0) {
                        input = applicationContext.getAssets().open(city + "/" + directory + "/" + fileName);
                    } else if (ordinal == 1) {
                        File filesDir = applicationContext.getFilesDir();
                        String relative = BuilderUtils.builder("v26/", city, "/", directory, "/").append(fileName).toString();
                        input = new FileInputStream(new File(filesDir, relative));
                    } else {
                        Unreachable.fail();
                        return null;
                    }
                    // copy into a temp file first, then move it over the cache entry
                    try {
                        try {
                            FileOutputStream output = new FileOutputStream(tempFile);
                            try {
                                // If copying fails, output is closed with the error attached, then
                                // input likewise, and the original throwable propagates.
                                StreamUtils.copy(input, output);
                            } catch (Throwable e) {
                                CloseUtils.closeFinally(output, e);
                                throw e;
                            }
                            output.close();
                        } catch (Throwable e) {
                            CloseUtils.closeFinally(input, e);
                            throw e;
                        }
                        input.close();
                        // Moving only after a full copy keeps a partial copy from appearing under
                        // the final cache name.
                        Files.move(tempFile.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    } finally {
                        // After a successful move the temp path no longer exists, so this only
                        // removes leftovers from a failed copy or move.
                        tempFile.delete();
                    }
                    return Uri.fromFile(target);
                }
                case 2: {
                    ResultUtils.throwOnFailure(obj);
                    Context context = this.$context;
                    // The handle is keyed by kind and path through PlanAssetCache.lockKey and is
                    // released on every exit, by close on success or closeFinally on error.
                    KeyedLocks locks = KeyedLocks.factory.getInstance(context);
                    String path = this.$relativePath;
                    LockHandle lock = locks.acquire(PlanAssetCache.lockKey(context, "image", path));
                    MetroPlanImage image;
                    try {
                        File file = PlanAssetCache.downloadFile(context, "image", path,
                                "https://cdn.example/plan/image/".concat(path));
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Bounds-only decoding reads the header without allocating pixels; a
                        // non-positive width or height means the file is not a readable image.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                        // fetch once more if the cached file cannot be decoded
                        if (options.outWidth <= 0 || options.outHeight <= 0) {
                            file.delete();
                            file = PlanAssetCache.downloadFile(context, "image", path,
                                    "https://cdn.example/plan/image/".concat(path));
                        }
                        BitmapFactory.Options options1 = new BitmapFactory.Options();
                        options1.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(file.getAbsolutePath(), options1);
                        // After one retry an undecodable file is a hard failure rather than
                        // another download.
                        if (options1.outWidth <= 0 || options1.outHeight <= 0) {
                            throw new IllegalStateException("Unable to decode planning image");
                        }
                        // Only the validated file is wrapped; its pixels are not decoded here.
                        image = new MetroPlanImage(file);
                    } catch (Throwable e) {
                        CloseUtils.closeFinally(lock, e);
                        throw e;
                    }
                    lock.close();
                    return image;
                }
                default: {
                    ResultUtils.throwOnFailure(obj);
                    KeyedLocks locks = KeyedLocks.factory.getInstance(this.$context);
                    LockHandle lock = locks.acquire(PlanAssetCache.lockKey(this.$context, "thumbnail", this.$relativePath));
                    String path = this.$relativePath;
                    Context context = this.$context;
                    Object result;
                    try {
                        // A hit in the in-memory cache skips disk and network and is returned as
                        // is.
                        result = PlanAssetCache.getCachedBitmap(path);
                        if (result == null) {
                            File file = PlanAssetCache.downloadFile(context, "thumbnail", path,
                                    "https://cdn.example/plan/thumbnail/".concat(path));
                            Bitmap bitmap = PlanAssetCache.decodeBitmap(file);
                            // A null decode counts as a corrupt download: the file is removed and
                            // fetched exactly once more.
                            if (bitmap == null) {
                                file.delete();
                                bitmap = PlanAssetCache.decodeBitmap(PlanAssetCache.downloadFile(context, "thumbnail", path,
                                        "https://cdn.example/plan/thumbnail/".concat(path)));
                            }
                            if (bitmap == null) {
                                throw new IllegalStateException("Unable to decode planning thumbnail");
                            }
                            // Called before the bitmap is published to the shared cache.
                            bitmap.prepareToDraw();
                            LruCache cache = PlanAssetCache.bitmapCache;
                            // keep an already cached, still usable bitmap and drop the new one
                            synchronized (cache) {
                                Bitmap existing = null;
                                Bitmap cached = (Bitmap) cache.get(path);
                                // A recycled entry cannot be drawn, so it is treated as absent and
                                // overwritten.
                                if (cached != null && !cached.isRecycled()) {
                                    existing = cached;
                                }
                                if (existing == null) {
                                    cache.put(path, bitmap);
                                    result = bitmap;
                                } else {
                                    // The duplicate is freed so only the cached instance stays
                                    // alive for callers.
                                    bitmap.recycle();
                                    result = existing;
                                }
                            }
                        }
                    } catch (Throwable e) {
                        CloseUtils.closeFinally(lock, e);
                        throw e;
                    }
                    lock.close();
                    return result;
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Throws the throwable unchanged; the unchecked generic cast lets checked exceptions such as
     * IOException leave invokeSuspend without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
