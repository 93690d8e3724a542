// The chat SDK's log calls: each level goes to logcat under the SDK's tag (or the given LogTag).
package unnamed

import android.util.Log

object ComposeLogger {
    private val tag: String get() = LogTag.DEFAULT.tag()

    @JvmStatic fun dev(message: String) { Log.v(tag, message) }
    @JvmStatic fun devTagged(logTag: LogTag, message: String) { Log.v(logTag.tag(), message) }
    @JvmStatic fun debug(message: String) { Log.d(tag, message) }
    @JvmStatic fun warn(message: String) { Log.w(tag, message) }
    @JvmStatic fun error(error: Throwable) { Log.e(tag, error.message, error) }
}
