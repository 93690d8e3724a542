package unnamed

/** What the schedule's "more" page shows: its channel-type tabs, its days and the selected day's items. */
data class ScheduleBatch(
    val channelTypes: List<ScheduleTypeTab>,
    val dateActions: List<DateItem>,
    val scheduleItems: List<DisplayableLink>,
)
