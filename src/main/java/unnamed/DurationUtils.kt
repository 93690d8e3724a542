package unnamed

import java.time.LocalDateTime

/** Date-times the content API sends as numbers (yyyyMMddHHmmss, Korean time). */
object DurationUtils {
    /** The date-time as epoch seconds, or 0 when the number is no such date-time. */
    @JvmStatic
    fun toSeconds(dateTime: Long): Long =
        runCatching { LocalDateTime.parse(dateTime.toString(), TimeUtils.TIMESTAMP_FORMATTER).atZone(TimeUtils.SEOUL_ZONE).toEpochSecond() }
            .getOrDefault(0L)
}
