package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Wall-clock time for stats and logs. */
object TimeUtil {
    @JvmStatic fun now(): Long = System.currentTimeMillis()
}

/** This epoch-millisecond time in [pattern], or null when the pattern is not valid. */
fun Long.formatTimestamp(pattern: String): String? =
    try { SimpleDateFormat(pattern, Locale.US).format(Date(this)) } catch (e: IllegalArgumentException) { null }
