package unnamed

import com.ralromex.logger.TvingLog

/** Logging helpers over TvingLog. */
object LogUtils {
    @JvmStatic
    fun logError(prefix: String, message: String?) = TvingLog.e(prefix + message)
}
