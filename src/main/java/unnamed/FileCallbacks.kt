package unnamed

import java.io.File

/** Told when a requested file has been loaded. */
fun interface FileCallback {
    fun onFileReady(f: File)
}

/** Told when the pending events have been flushed. */
interface EventsFlushedCallback

/** A file being loaded: once it is ready it holds the file and its type, and [onLoaded] runs. */
class FileLoadRequest(var onLoaded: Runnable? = null) {
    var fileType: FileType? = null
    var file: File? = null
}

/** The type of a loaded file, by its MIME type. */
data class FileType(val mimeType: String)
