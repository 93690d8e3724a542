package unnamed

/** The schedule screen's channel list state, as the list shows it. */
data class ScheduleChannelListState(
    val channels: List<Any?> = emptyList(),
    val selectedIndex: Int = 0,
)
