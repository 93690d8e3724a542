package unnamed

// The chat SDK's internal log calls (onto AppLogger) and the core logger that reports errors to crash reporting.

object InternalLog {
    @JvmStatic fun d(message: String) = AppLogger.logDebug(message)
    @JvmStatic fun i(message: String) = AppLogger.logInfo(message)
}
