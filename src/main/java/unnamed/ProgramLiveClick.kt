package unnamed

/**
 * 프로그램 라이브 클릭 이벤트
 */
data class ProgramLiveClick(val program: LiveVo, val scheduleActionType: ScheduleActionType) : ReplayClickEvent()
