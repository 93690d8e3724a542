package unnamed

import java.text.SimpleDateFormat
import java.util.Locale

/** Date-times the content API sends as numbers (yyyyMMddHHmmss, Korean time). */
object DurationUtils {
    /** The date-time as epoch seconds, or 0 when the number is no such date-time. */
    @JvmStatic
    fun toSeconds(dateTime: Long): Long =
        runCatching { SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).parse(dateTime.toString())!!.time / 1000L }
            .getOrDefault(0L)
}
