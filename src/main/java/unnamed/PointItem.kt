package unnamed

/** One scoring moment; [time] is a Seoul-time yyyyMMddHHmmss number. */
data class PointItem(val time: Long)
