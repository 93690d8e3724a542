package unnamed

/** Wall-clock time for stats and logs. */
object TimeUtil {
    @JvmStatic fun now(): Long = System.currentTimeMillis()
}
