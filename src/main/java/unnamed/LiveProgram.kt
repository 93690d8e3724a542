package unnamed

/** The program on air: its title (null shows the channel name) and its start and end times in epoch millis. */
data class LiveProgram(
    val title: String?,
    val startTime: Long?,
    val endTime: Long?,
)
