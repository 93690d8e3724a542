package unnamed

import java.io.File

/** A file being loaded: once it is ready it holds the file and its type, and [onLoaded] runs. */
class FileLoadRequest(var onLoaded: Runnable? = null) {
    var fileType: FileType? = null
    var file: File? = null
}
