/*
 * Writes data to the file through the inherited serializer, and refuses once the shared closed
 * flag is set. The stream is closed whether the write succeeds or fails.
 */
package unnamed

import java.io.File
import java.io.FileOutputStream

class SyncedFileWriter(file: File, serializer: StreamSerializer) : FileReader(file, serializer) {

  /**
   * Writes [data] through the serializer and fsyncs the file before
   * returning.
   */
  suspend fun writeAndSync(data: Any?): Unit? {
    if (closed.get()) {
      Logger2.illegalState("This scope has already been closed.")
      return null
    }
    val stream = FileOutputStream(file)
    try {
      val output = CodedStream(stream)
      parser.write(data, output)
      stream.fd.sync()
    } catch (e: Throwable) {
      // The failure is passed to closeQuietly along with the stream, then rethrown to the caller.
      closeQuietly(stream, e)
      throw e
    }
    closeQuietly(stream, null as Throwable?)
    return Unit
  }

}
