package unnamed

/** A tap on the [index]th item of the weekly schedule of [schedule] (sent on ScheduleViewModel2.eventChannel). */
data class ScheduleComponent(val schedule: ItemId?, val item: DisplayableLink, val index: Int) : ScheduleEvent
