package unnamed

/** The schedule detail panel's state: the [detail] it shows, or null while none is open. */
data class ScheduleDetailState(val detail: ScheduleDetail?)
