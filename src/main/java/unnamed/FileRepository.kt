package unnamed

import java.io.File
import kotlinx.coroutines.flow.Flow

/** Saves a remote file (a media's images) to local storage; the result is ResourceSuccess(File) or ResourceError. */
interface FileRepository {
    fun storeToFile(url: String, file: File): Flow<Resource>
}
