/*
 * Writes chat SDK messages to the Android log at debug, info or warn level, under a LogTag or an
 * enum's name; a null message is logged as the text "null".
 */
package unnamed

import android.util.Log

/** The chat SDK's developer log, written under its tags. */
object ChatLogger {
    @JvmStatic fun dev(message: String?) { Log.d(LogTag.DEFAULT.tag(), message.toString()) }
    @JvmStatic fun devTagged(tag: LogTag, message: String?) { Log.d(tag.tag(), message.toString()) }
    @JvmStatic fun debug(tag: Enum<*>, message: String?) { Log.d(tag.name, message.toString()) }
    @JvmStatic fun logMessage(message: String?) { Log.i(LogTag.DEFAULT.tag(), message.toString()) }
    @JvmStatic fun warn(message: String?) { Log.w(LogTag.DEFAULT.tag(), message.toString()) }
}
