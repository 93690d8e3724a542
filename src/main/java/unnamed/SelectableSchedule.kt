package unnamed

/** A loaded schedule: its items in order. */
data class SelectableSchedule(val items: List<SelectableScheduleItem>)
