package unnamed

/** Where storage migration reports what it moved and what failed. */
interface MigrationLogger {
    fun debug(message: String)
    fun error(message: String)

    /** Reports a failure as an error with its stack trace (EventDispatchReference 21). */
    fun report(throwable: Throwable) = error(throwable.stackTraceToString())
}
