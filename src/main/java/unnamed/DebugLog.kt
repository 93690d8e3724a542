// Debug logging of the download, chat and player code, written to TvingLog.
package unnamed

import com.ralromex.logger.TvingLog

object DebugLog {
    /**
     * Returns the object itself, for callers that expect a Java-style singleton field.
     */
    val INSTANCE get() = this
    @JvmStatic fun d(message: String?) = TvingLog.d(message)
    @JvmStatic fun d(tag: String, message: String?) = TvingLog.d(tag, message)
    /**
     * v, debug, write and the one-argument log all log at debug level, the same as d.
     */
    @JvmStatic fun v(message: String?) = TvingLog.d(message)
    @JvmStatic fun debug(message: String?) = TvingLog.d(message)
    @JvmStatic fun write(message: String?) = TvingLog.d(message)
    @JvmStatic fun info(tag: String, message: String?) = TvingLog.i(tag, message)
    @JvmStatic fun log(message: String?) = TvingLog.d(message)
    /**
     * Appends value's string form right after message, with no separator.
     */
    @JvmStatic fun log(message: String, value: Any?) = TvingLog.d(message + value)
    /**
     * showStack is ignored, and the message is logged at debug level under the tag.
     */
    @JvmStatic fun log(tag: String, message: String?, showStack: Boolean) = TvingLog.d(tag, message)
}
