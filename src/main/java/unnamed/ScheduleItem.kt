package unnamed

/** An entry of the live schedule list (ComposeHelpers.scheduleItem): the program it shows. */
class ScheduleItem(private val data: ScheduleProgram) {
    fun getData(): ScheduleProgram = data
}
