package unnamed

import android.util.Log

// The chat connection's log calls, to logcat under the SDK's tag; a tagged call logs each level's message under its tag.

object ConnectionLog {
    private val tag: String get() = LogTag.DEFAULT.tag()

    @JvmStatic fun dev(message: String) { Log.v(tag, message) }
    @JvmStatic fun debug(message: String) { Log.d(tag, message) }
    @JvmStatic fun logDebug(message: String) { Log.d(tag, message) }
    @JvmStatic fun logException(error: Throwable) { Log.e(tag, error.message, error) }
    @JvmStatic fun log(logTag: Any, vararg messages: Pair<Any, String>) {
        for ((_, message) in messages) Log.d(logTag.toString(), message)
    }
}
