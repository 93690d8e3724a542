/*
 * Writes error messages to the app log and Crashlytics, and forwards custom keys and exceptions to
 * Crashlytics.
 */
package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralromex.logger.TvingLog

object CoreLogger {
    @JvmField var minLevel: CoreLogLevel = CoreLogLevel.WARN

    @JvmStatic fun error(message: String) {
        // TvingLog gets the message only when minLevel is ERROR or lower, so NONE silences it;
        // Crashlytics gets it either way.
        if (minLevel <= CoreLogLevel.ERROR) TvingLog.e(message)
        FirebaseCrashlytics.getInstance().log(message)
    }

    @JvmStatic fun setCustomKey(key: String, value: Boolean) = FirebaseCrashlytics.getInstance().setCustomKey(key, value)

    @JvmStatic fun recordException(error: Throwable) = FirebaseCrashlytics.getInstance().recordException(error)
}
