package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** This epoch-millisecond time in [pattern], or null when the pattern is not valid. */
fun Long.formatTimestamp(pattern: String): String? =
    try { SimpleDateFormat(pattern, Locale.US).format(Date(this)) } catch (e: IllegalArgumentException) { null }
