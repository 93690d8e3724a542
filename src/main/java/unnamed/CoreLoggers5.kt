// coreC: the chat SDK's internal log calls (onto AppLogger) and the core logger that reports errors to crash reporting.
package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralromex.logger.TvingLog

object InternalLog {
    @JvmStatic fun d(message: String) = AppLogger.logDebug(message)
    @JvmStatic fun i(message: String) = AppLogger.logInfo(message)
}

object CoreLogger {
    @JvmField var minLevel: CoreLogLevel = CoreLogLevel.WARN

    @JvmStatic fun error(message: String) {
        if (minLevel <= CoreLogLevel.ERROR) TvingLog.e(message)
        FirebaseCrashlytics.getInstance().log(message)
    }

    @JvmStatic fun setCustomKey(key: String, value: Boolean) = FirebaseCrashlytics.getInstance().setCustomKey(key, value)

    @JvmStatic fun recordException(error: Throwable) = FirebaseCrashlytics.getInstance().recordException(error)
}
