/*
 * Reads the file through the parser and refuses once close has set the closed flag. If opening
 * throws FileNotFoundException, it reads again when the file exists and otherwise returns the
 * parser's e() result.
 */
package unnamed

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

open class FileReader(val file: File, val parser: x34) :
    f70 {
    /**
     * Checked only at the start of each read, so closing does not stop a read already under way.
     */
    val closed = AtomicBoolean(false)

    open suspend fun readFile(): Any? {
        if (closed.get()) {
            Logger2.fail("This scope has already been closed.")
            return null
        }

        return try {
            FileInputStream(file).use {
                parser.o(it)
            }
        } catch (e: FileNotFoundException) {
            // read again if the file exists after all, else fall back to the default
            if (file.exists()) {
                FileInputStream(file).use {
                    parser.o(it)
                }
            } else {
                parser.e()
            }
        }
    }

    override fun close() { closed.set(true) }
}
