/*
 * A FileCopyException subtype that passes its source, target and message unchanged to the parent.
 */
package unnamed

import java.io.File

class FileBackedCache(source: File, target: File, message: String) : FileCopyException(source, target, message)
