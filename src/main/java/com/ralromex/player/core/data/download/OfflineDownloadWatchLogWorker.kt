/*
 * Finds the first file under the app's watchLog directory whose name does not end in "lock" and
 * passes it to the log analytics collector as a multipart text/plain part named "file". doWork
 * returns success as soon as the send is launched, because the send runs in the worker's own IO
 * scope and is never awaited. The picked file stays in uploadFile, so deleteWatchFile can remove
 * it once the send is done.
 */
package com.ralromex.player.core.data.download

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.File
import java.nio.file.Files
import java.nio.file.Paths
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import com.ralromex.logger.TvingLog
import kotlinx.coroutines.SupervisorJob
import unnamed.DispatcherProvider
import unnamed.LogAnalyticsCollector

@HiltWorker
class OfflineDownloadWatchLogWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    val dispatchers: DispatcherProvider,
    private val logAnalyticsCollector: LogAnalyticsCollector
) : CoroutineWorker(context, workerParams) {

    /**
     * SupervisorJob keeps one failed send from cancelling other launches in this scope. The scope
     * is not tied to doWork, so a send can keep running after the work has returned.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + dispatchers.io)
    private val watchLogDir = File(context.filesDir, "watchLog")

    /**
     * Holds the file picked by the most recent uploadWatchLogFile call, or null when the walk
     * found nothing.
     */
    internal var uploadFile: File? = null

    /** The collector that sends the watch log (read by the compiled send body). */
    val analyticsCollector: LogAnalyticsCollector get() = logAnalyticsCollector

    /** The worker's own scope, which the watch-log collector launches the file's deletion in. */
    val scope: CoroutineScope get() = coroutineScope

    /** Deletes the watch-log file that was sent (nothing when none was picked). */
    fun deleteWatchFile() {
        uploadFile?.delete()
    }

    override suspend fun doWork(): Result {
        uploadWatchLogFile()
        // Success is reported whether a file was found or not, and whether or not the send later
        // succeeds.
        return Result.success()
    }

    internal fun uploadWatchLogFile() {
        TvingLog.d(TAG, "uploadWatchLogFile() called")

        // Files.walk also descends into subdirectories, so the pick is whichever matching regular
        // file the walk reaches first. use closes the stream afterwards.
        uploadFile = Files.walk(Paths.get(watchLogDir.toURI())).use { stream -> stream
            .filter { path ->
                path.toFile().isFile && !path.toFile().name.endsWith("lock")
            }.findFirst()
            .orElse(null)?.run {
                File(toUri())
            } }

        // A missing or zero-length file is not sent, but the field keeps the pick.
        if (uploadFile == null || !uploadFile!!.exists() || uploadFile!!.length() == 0L)
            return

        // This local non-null copy shadows the field for the rest of the method.
        val uploadFile = uploadFile!!
        val filePart = MultipartBody.Part.createFormData(
            "file",
            uploadFile.name,
            uploadFile.asRequestBody("text/plain".toMediaTypeOrNull())
        )

        coroutineScope.launch(dispatchers.io) {
            logAnalyticsCollector.actionLogSend(filePart)
        }
    }

    companion object {
        private const val TAG = "OfflineWatchLogWorker"
    }
}
