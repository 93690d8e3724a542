package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralromex.logger.TvingLog

/** Reports the Braze SDK-auth events (failures, uncaught errors in the auth scope) to the log and Crashlytics. */
object AuthEventReporter {
    fun formatEvent(event: String, code: String?, retryable: Boolean?, reason: String?): String =
        "event=$event, code=$code, retryable=$retryable, reason=$reason"

    /** Logs the event and records the throwable that [cause] gives, if any; Crashlytics failures are dropped. */
    fun logEvent(event: String, code: String?, reason: String?, retryable: Boolean?, cause: () -> Throwable?) {
        val message = formatEvent(event, code, retryable, reason)
        TvingLog.w("BrazeSdkAuth", message)
        try {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.log(message)
            cause()?.let { crashlytics.recordException(it) }
        } catch (throwable: Throwable) {
        }
    }
}
