package unnamed

/**
 * 예약 실행 이벤트
 * 
 * @param code 코드
 * @param startTime 시작 시간
 * @param shouldAdd 추가 여부
 */
data class ExecuteReservation3(
    val code: String,
    val startTime: Long,
    val shouldAdd: Boolean,
) : Reservation2 {
    override fun toString(): String = "ExecuteReservation(code=$code, startTime=$startTime, shouldAdd=$shouldAdd)"
}
