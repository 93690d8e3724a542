/*
 * Removes the worker's pending upload file if it exists, logging the result of the delete, then
 * waits one second and asks the same worker to upload its watch log file.
 */
package unnamed

import com.ralromex.player.core.data.download.OfflineDownloadWatchLogWorker
import com.ralromex.logger.TvingLog
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

internal class DeleteWatchLogFile(
    private val worker: OfflineDownloadWatchLogWorker,
) {
    suspend fun run() {
        TvingLog.d("OfflineWatchLogWorker", "deleteWatchLogFile : ${worker.uploadFile}")
        // A null uploadFile skips deletion, but the wait and upload still run.
        worker.uploadFile?.let { uploadFile ->
            if (uploadFile.exists()) {
                TvingLog.d("OfflineWatchLogWorker", "Deleted: ${worker.uploadFile?.delete()}")
            }
        }
        delay(1.seconds)
        worker.uploadWatchLogFile()
    }
}
