package unnamed

/**
 * 클립 클릭 이벤트
 * @property code 클립 코드
 * @property programName 프로그램명
 */
data class ClickClip(val code: String, val programName: String) : Marker7
