/*
 * Replay click event that pairs a LiveVo program with a ScheduleActionType.
 */
package unnamed

data class ProgramReplayClick(
    val program: LiveVo,
    val scheduleActionType: ScheduleActionType
) : ReplayClickEvent()
