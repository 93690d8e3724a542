/*
 * Decodes a file's stream through a StreamDecoder until the scope is closed. A missing file yields
 * the decoder's default value, but if the file exists by the time of the catch, the read is
 * retried once.
 */
package unnamed

import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

internal open class FileBackedReader(
    val file: File,
    private val reader: StreamDecoder,
) : CloseableScope {
    private val closed = AtomicBoolean(false)

    suspend fun readContents(): Any? {
        // After close() this throws IllegalStateException. Closing again is harmless because the
        // flag only ever goes to true.
        check(!closed.get()) { "This scope has already been closed." }

        return try {
            file.inputStream().use { reader.decode(it) }
        } catch (exception: FileNotFoundException) {
            if (file.exists()) {
                file.inputStream().use { reader.decode(it) }
            } else {
                reader.defaultValue()
            }
        }
    }

    override fun close() {
        closed.set(true)
    }
}
