/*
 * Adds no behavior and passes both files and the reason to FileCopyException.
 */
package unnamed

import java.io.File

class DefaultFileSource(
    file: File,
    other: File? = null,
    reason: String? = null,
) : FileCopyException(file, other, reason)
