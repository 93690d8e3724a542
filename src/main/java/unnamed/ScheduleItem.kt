package unnamed

/** An entry of the live schedule list (ComposeHelpers.scheduleItem): the program it shows. */
class ScheduleItem(private val data: ScheduleProgram) {
    fun getData(): ScheduleProgram = data
}

/** A scheduled program: title, subtitle, air time (epoch millis), thumbnail and its info line. */
data class ScheduleProgram(
    val title: String,
    val subtitle: String?,
    val startTime: Long,
    val endTime: Long,
    val imageUrl: String?,
    val info: ScheduleProgramInfo,
)

/** The program's info line data; [badgeUrl] is the thumbnail's badge image. */
data class ScheduleProgramInfo(val badgeUrl: String?)

/** The parameters of a player log event, written by key (ComposeHelpers.putMediaParams and the like). */
class LogParams(val values: MutableMap<String, String> = LinkedHashMap())
