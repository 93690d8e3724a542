package unnamed

/** A schedule entry: [id], [title], and whether it can be picked. */
data class SelectableScheduleItem(val id: String, val title: String, val isDisabled: Boolean)
