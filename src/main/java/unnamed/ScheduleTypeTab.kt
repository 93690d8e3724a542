package unnamed

/**
 * 스케줄 타입별 탭 정보
 */
data class ScheduleTypeTab(
    val type: ItemId,
    val name: String,
    val apiUrl: String
)
