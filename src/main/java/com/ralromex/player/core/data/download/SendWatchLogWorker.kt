/*
 * Uploads the watch-log files kept under the app's watchLog directory, one at a time, as
 * plain-text multipart uploads through the analytics collector. doWork starts the first upload.
 * Each success result deletes the sent file, waits one second and looks for the next regular file.
 * The chain stops when the file found is missing or empty, or when an upload reports an error.
 * watchLogFile is the state shared between the upload and delete steps, so a delete targets the
 * file most recently picked.
 */
package com.ralromex.player.core.data.download

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.ralromex.logger.TvingLog
import unnamed.LogAnalyticsCollector
import unnamed.Resource
import unnamed.ResourceError
import unnamed.ResourceSuccess
import unnamed.DispatcherProvider
import java.io.File
import java.nio.file.Files
import java.nio.file.Paths
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class SendWatchLogWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val dispatchers: DispatcherProvider,
    private val logAnalyticsCollector: LogAnalyticsCollector
) : CoroutineWorker(context, workerParams) {

    /**
     * Set on each upload pass and read by deleteWatchLogFile; it is null when the walk found no
     * regular file.
     */
    private var watchLogFile: File? = null
    private val directory: File = File(context.filesDir, "watchLog")

    /**
     * SupervisorJob keeps one failed launch from cancelling the other uploads in this scope.
     */
    private val scope: CoroutineScope = CoroutineScope(dispatchers.default + SupervisorJob())

    /**
     * Returns an Optional holding the first regular file met while walking the directory tree, so
     * the walk order decides which file goes next; use closes the stream.
     */
    private fun findWatchLogFile() =
        Files.walk(Paths.get(directory.toURI())).use { paths ->
            paths.filter { Files.isRegularFile(it) }
                .findFirst()
        }

    private fun deleteWatchLogFile() {
        TvingLog.d(TAG, "deleteWatchLogFile : ${watchLogFile?.toString()}")
        watchLogFile?.let { file ->
            if (file.exists()) {
                val result = file.delete()
                TvingLog.i(TAG, "Deleted: $result")
            }
        }
    }

    private fun uploadWatchLogFile() {
        watchLogFile = findWatchLogFile().orElse(null)?.toUri()?.let { File(it) }
        watchLogFile?.let { file ->
            if (file.exists() && file.length() > 0L) {
                val requestBody: RequestBody =
                    file.asRequestBody("text/plain".toMediaTypeOrNull())
                val multipartBody: MultipartBody.Part =
                    MultipartBody.Part.createFormData("file", file.name, requestBody)
                scope.launch(dispatchers.io) {
                    logAnalyticsCollector.sendWatchLog(multipartBody)
                        .collect(::onDownloadWatchLogFileCollected)
                }
            }
        }
    }

    override suspend fun doWork(): Result {
        // Success is returned right after the upload is launched; the upload and the uploads that
        // follow it keep running in scope.
        uploadWatchLogFile()
        return Result.success()
    }

    private fun onDownloadWatchLogFileCollected(resource: Resource) {
        TvingLog.d(TAG, "onDownloadWatchLogCollected() called with: resource = $resource")
        when (resource) {
            is ResourceSuccess -> {
                TvingLog.d(TAG, "Download Watch log sent")
                // Remove the sent file, then upload the next one still waiting in the directory
                scope.launch(dispatchers.io) {
                    deleteWatchLogFile()
                    // The one-second pause comes after the delete, so the next walk no longer sees
                    // the sent file.
                    delay(1000)
                    uploadWatchLogFile()
                }
            }
            is ResourceError -> {
                TvingLog.e(TAG, "Download Watch log error: ${resource.throwable}")
            }
            else -> {}
        }
    }

    companion object {
        private const val TAG = "WatchLogWorker"
    }
}
