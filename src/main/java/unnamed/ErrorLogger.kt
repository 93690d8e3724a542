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
}
