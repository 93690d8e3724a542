package unnamed

/**
 * 웹뷰로 이동 명령
 * 
 * @param linkUrl 링크 URL
 * @param title 타이틀
 */
data class NavigateToWebView(
    val linkUrl: String,
    val title: String,
) : Marker4
