package unnamed

/**
 * 공유 선택 이벤트를 나타내는 데이터 클래스
 *
 * @property title 제목
 * @property code 코드
 * @property isMoreView 더보기 여부
 */
data class SelectShare(
    val title: String,
    val code: String,
    val isMoreView: Boolean = true
) : AuthGateEvent
