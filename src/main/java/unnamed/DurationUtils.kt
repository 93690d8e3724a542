package unnamed

/** Date-times the content API sends as numbers (yyyyMMddHHmmss, Korean time). */
object DurationUtils {
    /** The date-time as epoch seconds, or 0 when the number is no such date-time. */
    @JvmStatic
    fun toSeconds(dateTime: Long): Long =
        runCatching { TimeUtils.toEpochMillis(dateTime) / 1000 }.getOrDefault(0L)
}
