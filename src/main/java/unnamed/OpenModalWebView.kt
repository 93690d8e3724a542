package unnamed

/**
 * 지정한 URL을 모달 WebView로 여는 액션
 */
data class OpenModalWebView(val url: String) : Notification2
