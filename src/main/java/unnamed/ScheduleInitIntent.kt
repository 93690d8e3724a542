package unnamed

/** The screen's start: the channel it opened on, the gate, and its size and orientation. */
data class ScheduleInitIntent(
    val currentChannelCode: String?,
    val authGate: com.ralromex.core.domain.authgate.model.AuthGate,
    val isLargeScreen: Boolean,
    val isLandscape: Boolean,
) : ReplayClickEvent()
