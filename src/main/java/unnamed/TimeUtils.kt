/*
 * Converts between epoch milliseconds and Seoul-local yyyyMMddHHmmss numbers, and formats those
 * numbers and plain millisecond lengths for display. formatRange expects the timestamp numbers,
 * while formatDuration takes a raw length. Going to a timestamp drops the milliseconds, so a round
 * trip loses sub-second precision.
 */
package unnamed

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

object TimeUtils {
    @JvmStatic fun now(): Long = System.currentTimeMillis()
    val TIMESTAMP_FORMATTER = DateTimeFormatter.ofPattern("yyyyMMddHHmmss")
    val HOUR_MINUTE_FORMATTER = DateTimeFormatter.ofPattern("HH:mm")
    val SEOUL_ZONE = ZoneId.of("Asia/Seoul")

    fun toTimestampLong(millis: Long?): Long? {
        return try {
            // A null input makes millis!! throw, and the catch then returns that null.
            Instant.ofEpochMilli(millis!!)
                .atZone(SEOUL_ZONE)
                .format(TIMESTAMP_FORMATTER)
                .toLong()
        } catch (e: Exception) {
            millis // 실패할 경우 원래 값 그대로 반환
        }
    }

    /** The epoch millis of a Seoul-local yyyyMMddHHmmss number, the reverse of [toTimestampLong]; IllegalArgumentException for any other number. */
    @JvmStatic
    fun toEpochMillis(timestamp: Long): Long = try {
        LocalDateTime.parse(timestamp.toString(), TIMESTAMP_FORMATTER).atZone(SEOUL_ZONE).toInstant().toEpochMilli()
    } catch (e: java.time.DateTimeException) {
        throw IllegalArgumentException("not a yyyyMMddHHmmss time: $timestamp", e)
    }

    fun formatRange(start: Long, end: Long): String {
        return try {
            // Both values must parse as yyyyMMddHHmmss. If either fails, the result is an empty
            // string. Otherwise it is each value's hour and minute joined by a tilde.
            val startTime = LocalDateTime.parse(start.toString(), TIMESTAMP_FORMATTER)
            val endTime = LocalDateTime.parse(end.toString(), TIMESTAMP_FORMATTER)
            "${startTime.format(HOUR_MINUTE_FORMATTER)} ~ ${endTime.format(HOUR_MINUTE_FORMATTER)}"
        } catch (e: Exception) {
            ""
        }
    }

    fun formatDuration(millis: Long): String {
        // Rounds to the nearest second, and negative inputs become 0. For example, 90,600 ms
        // becomes 91 s, which prints as 1:31.
        val totalSeconds = if (millis >= 0) (millis + 500) / 1000 else 0L
        val totalMinutes = totalSeconds / 60
        val hours = totalMinutes / 60
        val seconds = totalSeconds % 60
        val minutes = totalMinutes % 60

        // Hours are not capped, so a 25-hour length prints as 25:00:00.
        return if (hours > 0) {
            // 1시간 이상일 경우 (0:00:00)
            String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds)
        } else {
            // 1시간 미만일 경우 (0:00)
            String.format(Locale.getDefault(), "%d:%02d", minutes, seconds)
        }
    }
}
