/*
 * UI command carrying a URL and animation flag, printed as OpenFloatingWebView.
 */
package unnamed

data class FloatingWebViewRequest(
    val url: String,
    val nativeAnimated: Boolean
) : UiCommand {

    override fun toString(): String {
        return "OpenFloatingWebView(url=$url, nativeAnimated=$nativeAnimated)"
    }
}
