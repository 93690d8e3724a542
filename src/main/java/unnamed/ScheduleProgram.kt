package unnamed

/** A scheduled program: title, subtitle, air time (epoch millis), thumbnail and its info line. */
data class ScheduleProgram(
    val title: String,
    val subtitle: String?,
    val startTime: Long,
    val endTime: Long,
    val imageUrl: String?,
    val info: ScheduleProgramInfo,
)
