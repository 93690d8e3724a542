// The player screens' error log line (PlayerEventAdapter kind 3 writes the error's message here beside TvingLog).
package unnamed

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

object ErrorLogger {
    /**
     * Adds "[tag]> [message]" to the Crashlytics log, as the screens log their calls; a blank
     * message is left out, and Crashlytics' IllegalStateException (Firebase not set up) is ignored.
     */
    @JvmStatic
    fun log(tag: String, message: String) {
        if (message.isBlank()) return
        try {
            Firebase.crashlytics.log("$tag> $message")
        } catch (ignore: IllegalStateException) {
        }
    }

    /** The retry the last reported error offers, until another error is reported. */
    @JvmStatic
    var retryAction: (() -> Unit)? = null
        private set

    /** Records [error] in Crashlytics (Firebase not set up is ignored) and keeps [retry] as the retry it offers. */
    @JvmStatic
    fun report(error: Throwable, retry: () -> Unit) {
        retryAction = retry
        try {
            Firebase.crashlytics.recordException(error)
        } catch (ignore: IllegalStateException) {
        }
    }
}
