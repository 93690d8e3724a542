package unnamed

object TimeParsing {
    /** The epoch millis of a yyyyMMddHHmmss time, or 0 when it is not one, which the callers leave out. */
    @JvmStatic
    fun parseTime(time: Long): Long = runCatching { TimeUtils.toEpochMillis(time) }.getOrDefault(0L)
}
