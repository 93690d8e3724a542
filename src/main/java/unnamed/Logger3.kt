// The chat SDK's internal log calls, written to TvingLog.
package unnamed

import com.ralromex.logger.TvingLog

/**
 * Each method passes its message straight on; paired names such as d and debug are aliases for one
 * level.
 */
object Logger3 {
    @JvmStatic fun debug(message: String?) = TvingLog.d(message)
    @JvmStatic fun d(message: String?) = TvingLog.d(message)
    /**
     * Verbose messages are written at debug level.
     */
    @JvmStatic fun v(message: String?) = TvingLog.d(message)
    @JvmStatic fun i(message: String?) = TvingLog.i(message)
    @JvmStatic fun info(message: String?) = TvingLog.i(message)
    @JvmStatic fun w(message: String?) = TvingLog.w(message)
    @JvmStatic fun warn(message: String?) = TvingLog.w(message)
    /**
     * The tag goes to TvingLog.e together with the message.
     */
    @JvmStatic fun error(tag: String, message: String?, showStack: Boolean) = TvingLog.e(tag, message)
}
