package unnamed

import com.ralromex.core.ui.model.TransitionAnimation
import com.ralromex.web.scaleup.type.WebViewType

data class PushWebView(
    override val url: String,
    override val webViewType: WebViewType
) : WebTransitionConfig() {
    /**
     * Slides in from the right and exits toward the right.
     */
    override val transitionAnimation = TransitionAnimation(
        enterAnim = ScreenTransition.ENTER_SLIDE_RIGHT_TO_LEFT,
        exitAnim = ScreenTransition.EXIT_SLIDE_LEFT_TO_RIGHT
    )

    /**
     * Pushed pages never prefetch; the page loads only when shown.
     */
    override val isPrefetch = false
}
