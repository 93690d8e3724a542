/*
 * Event asking a modal web view to load url.
 */
package unnamed

import android.webkit.WebView

data class OpenUrl2(
    val view: WebView,
    val url: String,
) : ModalWebViewEvent() {
    /**
     * Hash is url's hash times 31 plus view's hash.
     */
    override fun hashCode(): Int = url.hashCode() * 31 + view.hashCode()

    override fun toString(): String = "OpenUrl(url=$url, view=$view)"
}
