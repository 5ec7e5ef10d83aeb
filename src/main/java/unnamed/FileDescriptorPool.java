/*
 * Abstracts a pool of file descriptor handles that can be attached, acquired by index and
 * released.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.IOException;

public interface FileDescriptorPool extends AutoCloseable{

    /**
     * Acquires index in non-emergency mode, runs block, and releases in finally. If acquire
     * throws, release is called with a null handle.
     */
    default Object useDescriptor(int index, ComposeFunction1 block) {
        FileDescriptorHandle descriptorHandle = null;
        try {
            descriptorHandle = acquire(index, false);
            return block.invoke(descriptorHandle);
        } finally {
            releaseDescriptor(descriptorHandle, index);
        }
    }

    int getOpenCount();

    int getCapacity();

    int getMaxSize();

    void attach(ParcelFileDescriptor descriptor, boolean async) throws IOException;

    FileDescriptorHandle acquire(int index, boolean emergency);

    void releaseDescriptor(FileDescriptorHandle descriptorHandle, int index);
}
