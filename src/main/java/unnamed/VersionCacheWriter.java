/*
 * Writes a small JSON record of a version and its CitySource into version-cache.json next to a
 * given file. The record is serialized and written to a temporary file in the same directory, then
 * synced. It is then passed through the beforeCommit callback and moved over the target in one
 * atomic step, so the target holds either the old or the new content. Any failure deletes the
 * temporary file and rethrows the original throwable unchanged.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class VersionCacheWriter extends ad1 implements rc1 {
    public VersionCacheWriter(int arity, Object receiver, Class ownerClass, String name, String desc, int flags) {
        super(arity, receiver, ownerClass, name, desc, flags);
    }

    @Override
    public final Object o(Object p, Object p2, Object p3, Object p4) {
        try {
            File file = (File) p;
            String version = (String) p2;
            CitySource source = (CitySource) p3;
            zb1 beforeCommit = (zb1) p4;
            file.getClass();
            version.getClass();
            source.getClass();
            ((CityIndexLoader) this.p).getClass();

            // If file has no parent, this path is relative and its own parent is null, which takes
            // the xl.i branch below.
            File versionCacheFile = new File(file.getParentFile(), "version-cache.json");
            File parentDirectory = versionCacheFile.getParentFile();
            if (parentDirectory == null) {
                xl.i("Required value was null.");
                return null;
            }
            // An existing directory is used as is; otherwise mkdirs must succeed, else the xl.k
            // branch is taken.
            if (!parentDirectory.isDirectory() && !parentDirectory.mkdirs()) {
                xl.k("Check failed.");
                return null;
            }

            // Only AZURE maps to "azure"; every other CitySource becomes "aliyun".
            CityIndexMetadata metadata = new CityIndexMetadata(source == CitySource.AZURE ? "azure" : "aliyun", version);

            ls module = pr1.d.b;
            String json = pr1.d.b(
                (st1) CityIndexMetadata.Companion.serializer(),
                metadata
            );

            // Written to a temp file first, then moved over the cache file atomically.
            File tempFile = File.createTempFile("version.", ".tmp", parentDirectory);
            // The temp file sits in parentDirectory, so the later atomic move stays within one
            // directory.
            FileOutputStream outputStream;
            try {
                outputStream = new FileOutputStream(tempFile);
                try {
                    byte[] jsonBytes = json.getBytes(q20.a);
                    jsonBytes.getClass();
                    outputStream.write(jsonBytes);
                    outputStream.flush();
                    // sync forces the written bytes to the storage device before the move makes
                    // them visible under the cache name.
                    outputStream.getFD().sync();
                } catch (Throwable throwable) {
                    try {
                        throw throwable;
                    } catch (Throwable th3) {
                        // dw4.F gets the stream and the first failure before it is rethrown; the
                        // outer catch then deletes the temp file.
                        dw4.F(outputStream, throwable);
                        throw th3;
                    }
                }
            } catch (Throwable th4) {
                tempFile.delete();
                throw th4;
            }
            try {
                outputStream.close();
                // beforeCommit runs after the stream is closed and before the move; if it throws,
                // the move is skipped and the temp file removed.
                beforeCommit.a();
                Files.move(
                    tempFile.toPath(),
                    versionCacheFile.toPath(),
                    StandardCopyOption.ATOMIC_MOVE,
                    StandardCopyOption.REPLACE_EXISTING
                );
            } catch (Throwable th5) {
                tempFile.delete();
                throw th5;
            }
            tempFile.delete();
            return cy4.a;
        } catch (Throwable undeclared) {
            // sneakyThrow's return type lets this be written as a throw statement; the original
            // throwable, checked or not, reaches the caller unchanged.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException occurs and the object is
        // thrown as is.
        throw (T) thrown;
    }
}
