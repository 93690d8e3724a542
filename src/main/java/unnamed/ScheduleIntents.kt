package unnamed

/** The live schedule screen's intents that had no class: day steps, reset to now, date change, and a program reservation. */
data object PreviousDayIntent : ReplayClickEvent()
data object NextDayIntent : ReplayClickEvent()
data object ResetToNowIntent : ReplayClickEvent()
data object ChangeDateIntent : ReplayClickEvent()
data class ReserveProgram(val program: LiveVo, val scheduleActionType: ScheduleActionType, val isScheduled: Boolean) : ReplayClickEvent()
/** The screen's start: the channel it opened on, the gate, and its size and orientation. */
data class ScheduleInitIntent(
    val currentChannelCode: String?,
    val authGate: com.ralromex.core.domain.authgate.model.AuthGate,
    val isLargeScreen: Boolean,
    val isLandscape: Boolean,
) : ReplayClickEvent()
/** Expands or collapses the schedule component. */
data class ToggleComponentIntent(val expand: Boolean) : ReplayClickEvent()
/** Clears the server event the schedule shows. */
data object ClearFilterIntent : ReplayClickEvent()
