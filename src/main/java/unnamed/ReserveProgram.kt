/*
 * A ReplayClickEvent that carries a live program, its schedule action type and a scheduled flag.
 */
package unnamed

data class ReserveProgram(val program: LiveVo, val scheduleActionType: ScheduleActionType, val isScheduled: Boolean) : ReplayClickEvent()
