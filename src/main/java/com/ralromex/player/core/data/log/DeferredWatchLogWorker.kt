/*
 * Sends one deferred watch log as background work. The input data holds a JSON watch-log request
 * and optional JSON string overrides, which are parsed with a shared Gson instance and passed to
 * the analytics collector. The collector's first emitted value decides the outcome: success for
 * ResourceSuccess, failure otherwise.
 */
package com.ralromex.player.core.data.log

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.ralromex.logger.TvingLog
import unnamed.LogConfig
import kotlinx.coroutines.flow.first
import unnamed.LogAnalyticsCollector
import unnamed.ResourceError
import unnamed.ResourceSuccess
import unnamed.StringMapTypeToken
import unnamed.WatchLogRequest

class DeferredWatchLogWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val logAnalyticsCollector: LogAnalyticsCollector
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        return try {
            // A missing request string ends the work at once as a failure, before any parsing.
            val info = inputData.getString(
                KEY_WATCH_LOG_INFO
            ) ?: return Result.failure()
            val overridesJson = inputData.getString(KEY_OVERRIDES)
            val watchLogInfo = gson.fromJson(
                info, WatchLogRequest::class.java
            )
            // Overrides stay null when their key is absent, and are otherwise parsed as a
            // string-to-string map.
            val overrides: Map<String, String>? =
                overridesJson?.let { gson.fromJson(overridesJson, StringMapTypeToken().type) }
            val message = "doWork() called with: watchLogInfo=$watchLogInfo, overrides=$overrides"
            if (LogConfig.logger != null) {
                TvingLog.d(TAG, message, 3)
            }
            // first() suspends until the first emission and ignores later values; an empty flow
            // throws, and the catch turns that into failure.
            when (val resource = logAnalyticsCollector.watchLog(watchLogInfo, overrides).first()) {
                is ResourceSuccess -> {
                    if (LogConfig.logger != null) {
                        TvingLog.d(TAG, "Watch log sent", 3)
                    }
                    Result.success()
                }
                is ResourceError -> {
                    LogConfig.logger?.error(TAG, "Watch log error: ", resource.throwable, true)
                    Result.failure()
                }
                else -> {
                    Result.failure()
                }
            }
        } catch (e: Exception) {
            // Malformed JSON or any other exception is logged and reported as failure; no path
            // returns retry.
            LogConfig.logger?.logException(TAG, e, false)
            Result.failure()
        }
    }

    companion object {
        private const val TAG = "DeferredWatchLogWorker"
        private const val KEY_WATCH_LOG_INFO = "key_watch_log_info"
        private const val KEY_OVERRIDES = "key_overrides"

        private val gson = Gson()
    }
}
