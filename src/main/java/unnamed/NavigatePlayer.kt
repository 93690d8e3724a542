package unnamed

/**
 * 플레이어 화면 이동 이벤트
 *
 * @property mediaCode             미디어 코드
 * @property sourcePageType        소스 페이지 타입
 * @property serviceType           서비스 타입
 */
data class NavigatePlayer(
    val mediaCode: String,
    val sourcePageType: String?,
    val serviceType: String?,
) : PlayerNavigationEvent
