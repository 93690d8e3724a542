// Epoch-millisecond times as the playback debug panel and the playback log write them, in Seoul
// local time like TimeUtils.
package unnamed

import java.time.Instant
import java.time.format.DateTimeFormatter

object TimeFormatter {
    private val TIME_OF_DAY: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm:ss")

    /** [millis] as a time of day, e.g. "21:05:30" (the debug panel's SSAI ad start and end). */
    @JvmStatic
    fun formatTime(millis: Long): String = Instant.ofEpochMilli(millis).atZone(TimeUtils.SEOUL_ZONE).format(TIME_OF_DAY)

    /** [millis] as a yyyyMMddHHmmss timestamp (the playback log's time). */
    @JvmStatic
    fun format(millis: Long): String = Instant.ofEpochMilli(millis).atZone(TimeUtils.SEOUL_ZONE).format(TimeUtils.TIMESTAMP_FORMATTER)
}
