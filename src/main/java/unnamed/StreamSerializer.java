/*
 * Contract for reading objects from and writing them to streams, with createDefault supplying a
 * fallback value. Reading may fail with SerializationFailure and writing with IOException.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;

public interface StreamSerializer {
    Object createDefault();

    Object read(FileInputStream input) throws SerializationFailure;

    void write(Object t, OutputSink output) throws IOException;
}
