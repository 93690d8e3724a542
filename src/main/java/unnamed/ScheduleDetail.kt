package unnamed

/** One schedule entry shown in the detail panel; [id] is its schedule code, null when the server sent none. */
data class ScheduleDetail(@JvmField val id: String?)
