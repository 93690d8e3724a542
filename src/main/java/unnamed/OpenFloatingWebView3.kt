package unnamed

/**
 * 플로팅 웹뷰로 URL을 열기 위한 이벤트입니다.
 * 
 * @property url 플로팅 웹뷰에서 열 URL입니다.
 */
data class OpenFloatingWebView3(val url: String) : NavigationEvent()
