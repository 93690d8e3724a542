package unnamed

import java.time.Instant

/** A broadcast's time range as "HH:mm ~ HH:mm" in Seoul time, from epoch milliseconds. */
object TimeRangeText {
    /** Times that cannot be converted give an empty text. */
    @JvmStatic
    fun format(start: Long, end: Long): String = try {
        val startText = Instant.ofEpochMilli(start).atZone(TimeUtils.SEOUL_ZONE).format(TimeUtils.HOUR_MINUTE_FORMATTER)
        val endText = Instant.ofEpochMilli(end).atZone(TimeUtils.SEOUL_ZONE).format(TimeUtils.HOUR_MINUTE_FORMATTER)
        "$startText ~ $endText"
    } catch (e: Exception) {
        ""
    }
}
