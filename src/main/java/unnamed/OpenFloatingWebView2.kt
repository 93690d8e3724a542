package unnamed

/**
 * A UI action that opens a floating web view; only the URL and the animation flag take part in
 * equality.
 */
data class OpenFloatingWebView2(
    val url: String,
    val nativeAnimated: Boolean
) : UiAction {
    // The text form is labelled "OpenFloatingWebView".
    override fun toString(): String = "OpenFloatingWebView(url=$url, nativeAnimated=$nativeAnimated)"
}
