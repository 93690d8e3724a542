/*
 * Routes the player's log calls by level to a debug, warning, info or error call on the log class,
 * each under the caller's tag. Several entries are aliases: the throwable forms funnel through
 * logError, which joins the message and the throwable's printed stack trace, or through
 * handleThrowable, which logs the stack trace alone.
 */
package unnamed

import com.ralromex.logger.TvingLog
import com.ralromex.logger.getStringPrintStackTrace

/** The player's logger that AnalyticsInitializer installs in LogConfig: each call goes to TvingLog under its tag. */
object DefaultLogger {
    /**
     * A message that is not a string is logged through its toString; a null message stays null.
     */
    fun log(tag: String, message: Any?, flag: Boolean) = TvingLog.d(tag, message?.toString())

    fun logMessage(tag: String, message: String?, flag: Boolean) = log(tag, message, flag)

    fun warn(tag: String, message: String?, flag: Boolean) = TvingLog.w(tag, message)

    fun info(tag: String, message: String?, flag: Boolean) = TvingLog.i(tag, message)

    fun error(tag: String, message: String?, flag: Boolean) = TvingLog.e(tag, message)

    fun error(tag: String, message: String?, error: Throwable?, flag: Boolean) = logError(tag, message, error, flag)

    /**
     * With message "failed" the logged text is "failed " followed by the stack trace text; a null
     * message prints as "null" before it.
     */
    fun logError(tag: String, message: String?, error: Throwable?, flag: Boolean) =
        TvingLog.e(tag, "$message ${error.getStringPrintStackTrace()}")

    fun logWithThrowable(tag: String, message: String?, error: Throwable?, flag: Boolean) = logError(tag, message, error, flag)

    fun handleThrowable(tag: String, error: Throwable?, flag: Boolean) = TvingLog.e(tag, error.getStringPrintStackTrace())

    fun logException(tag: String, error: Throwable?, flag: Boolean) = handleThrowable(tag, error, flag)

    fun report(tag: String, error: Throwable?, flag: Boolean) = handleThrowable(tag, error, flag)
}
