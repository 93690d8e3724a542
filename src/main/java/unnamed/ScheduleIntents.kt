package unnamed

/** The live schedule screen's intents that had no class: day steps, reset to now, date change, and a program reservation. */
data object PreviousDayIntent : ReplayClickEvent()
data object NextDayIntent : ReplayClickEvent()
data object ResetToNowIntent : ReplayClickEvent()
data object ChangeDateIntent : ReplayClickEvent()
data class ReserveProgram(val program: LiveVo, val scheduleActionType: ScheduleActionType, val isScheduled: Boolean) : ReplayClickEvent()
