/*
 * Configures a prefetched web view screen that uses the given url and type, and slides in from the
 * bottom and out to the bottom.
 */
package unnamed

import com.ralromex.core.ui.model.TransitionAnimation
import com.ralromex.web.scaleup.type.WebViewType

data class ModalWebView(
    private val url: String,
    private val webViewType: WebViewType,
) : WebTransitionConfig() {

    /**
     * Built once per instance and returned on every call.
     */
    private val transition = TransitionAnimation(
        ScreenTransition.ENTER_SLIDE_BOTTOM_TO_TOP,
        ScreenTransition.EXIT_SLIDE_TOP_TO_BOTTOM
    )

    override fun transitionAnimation(): TransitionAnimation = transition

    override fun url(): String = url

    override fun webViewType(): WebViewType = webViewType

    override fun isPrefetch() = true
}
