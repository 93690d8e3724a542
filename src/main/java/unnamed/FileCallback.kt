package unnamed

import java.io.File

/** Told when a requested file has been loaded. */
fun interface FileCallback {
    fun onFileReady(f: File)
}
