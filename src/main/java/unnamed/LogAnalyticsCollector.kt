package unnamed

import com.google.gson.Gson
import com.ralromex.logger.TvingLog
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody

/**
 * Sends the player's watch logs to the log server: a single watch log as JSON, and the watch-log
 * files that offline playback wrote, as multipart uploads. Each send is a flow of one [Resource]:
 * [ResourceSuccess] once the server took it, [ResourceError] with the cause otherwise.
 */
class LogAnalyticsCollector @Inject constructor(val apiService: ApiService) {
    private val gson = Gson()

    /** Sends [request], with each of [overrides] written over the serialized field of that key. */
    fun watchLog(request: WatchLogRequest, overrides: Map<String, String>?): Flow<Resource> = send {
        val body = gson.toJsonTree(request).asJsonObject
        overrides?.forEach { (key, value) -> body.addProperty(key, value) }
        TvingLog.d(TAG, "WatchLog overrides: $overrides")
        apiService.postWatch(body)
    }

    /** Uploads one watch-log file. */
    fun sendWatchLog(file: MultipartBody.Part): Flow<Resource> = send {
        TvingLog.d(TAG, "sendDownloadWatchLog() called with: body = $file")
        apiService.uploadOfflineFile(file)
    }

    /** Uploads one watch-log file and logs the outcome. */
    suspend fun actionLogSend(file: MultipartBody.Part) {
        sendWatchLog(file).collect { resource ->
            when (resource) {
                is ResourceSuccess -> TvingLog.d(TAG, "Download Watch log sent")
                is ResourceError -> TvingLog.e(TAG, "Download Watch log error: ${resource.throwable}")
            }
        }
    }

    private fun send(call: suspend () -> Unit): Flow<Resource> = flow {
        val result = try {
            call()
            ResourceSuccess(Unit)
        } catch (e: Exception) {
            ResourceError(e)
        }
        emit(result)
    }

    companion object {
        private const val TAG = "LogAnalyticsCollector"
    }
}
