/*
 * Returns, depending on kind, either the coordinator of the lazily built store (kind 0) or a new
 * file store connection. Before building a new connection it claims the file's path in a
 * process-wide set, then builds from the factory's serializer and coordinator.
 */
package unnamed

import java.io.File

class DataStoreProvider2(val storeHolder: ContinuationRunner2, val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (this.kind) {
            0 -> (storeHolder.lazyStore.value as FileStoreConnection).coordinator
            else -> {
                val factory = this.storeHolder.factory
                // The canonical form makes two spellings of one path, such as one with .. or a
                // symlink, map to one entry in the active set.
                val file = ((factory.fileProducer.invoke()) as File).canonicalFile
                synchronized(FileStoreFactory.activeFilesLock) {
                    val path = file.absolutePath
                    val activeFiles = FileStoreFactory.activeFiles
                    if (activeFiles.contains(path)) {
                        val sb = StringBuilder("There are multiple DataStores active for the same file: ")
                        sb.append(path)
                        sb.append(". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).")
                        throw IllegalStateException(sb.toString().toString())
                    }
                    activeFiles.add(path)
                }
                FileStoreConnection(
                    file,
                    factory.serializer,
                    (factory.coordinatorProducer.invoke(file)) as ProcessCoordinator,
                    FileCloseAction(file, 20)
                )
            }
        }
    }
}
