/*
 * A FileCopyException variant built from a source file, an optional target and a message.
 */
package unnamed

import java.io.File

internal class FileBackedSource internal constructor(
    source: File,
    target: File? = null,
    message: String? = null,
) : FileCopyException(source, target, message)
