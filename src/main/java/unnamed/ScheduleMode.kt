package unnamed

/** Whether a channel's schedule is shown, and under which key. */
sealed interface ScheduleMode

/** A special channel's schedule, looked up by its key. */
data class KeyedSchedule(val key: String) : ScheduleMode

/** No schedule for the channel. */
object NoSchedule : ScheduleMode {
    val INSTANCE get() = this
}
