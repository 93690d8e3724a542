package unnamed

/** Where storage migration reports what it moved and what failed. */
interface MigrationLogger {
    fun debug(message: String)
    fun error(message: String)
}
