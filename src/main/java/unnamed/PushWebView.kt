/*
 * Describes pushing a web view with a fixed right-to-left slide. It exposes its url, type and
 * animation through WebTransitionConfig overrides.
 */
package unnamed

import com.ralromex.core.ui.model.TransitionAnimation
import com.ralromex.web.scaleup.type.WebViewType

data class PushWebView(
    val url: String,
    val webViewType: WebViewType
) : WebTransitionConfig() {
    val transitionAnimation = TransitionAnimation(
        enterAnim = ScreenTransition.ENTER_SLIDE_RIGHT_TO_LEFT,
        exitAnim = ScreenTransition.EXIT_SLIDE_LEFT_TO_RIGHT
    )

    override fun url(): String = url

    override fun webViewType(): WebViewType = webViewType

    override fun transitionAnimation(): TransitionAnimation = transitionAnimation

    /**
     * Always returns false, so this transition never counts as a prefetch.
     */
    override fun isPrefetch() = false
}
