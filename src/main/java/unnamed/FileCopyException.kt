package unnamed

import java.io.File
import java.io.IOException

/**
 * Exception for a failed operation on a file, optionally naming a second file and a reason.
 */
open class FileCopyException private constructor(
    message: String
) : IOException(message) {
    /**
     * Builds the message from the file paths, so "src -> dest: reason" appears only when a
     * destination is given.
     */
    internal constructor(
        src: File,
        dest: File?,
        extraMessage: String?
    ) : this(if (dest == null) {
        if (extraMessage == null) "$src" else "$src: $extraMessage"
    } else {
        if (extraMessage == null) "$src -> $dest" else "$src -> $dest: $extraMessage"
    })
}
