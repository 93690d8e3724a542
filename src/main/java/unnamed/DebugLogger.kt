package unnamed

/** The player's debug log lines (report: also kept for crash reports; the player screens pass false). */
object DebugLogger {
    @JvmStatic
    fun debug(tag: String, message: String?, report: Boolean) = com.ralromex.logger.TvingLog.d(tag, message)

    @JvmStatic
    fun warn(tag: String, message: String?, report: Boolean) = com.ralromex.logger.TvingLog.w(tag, message)
}
