package unnamed

import com.ralromex.web.scaleup.type.WebViewType

/** Click handlers of the header screens; kind 15 opens the header's link in the web view. */
class ClickLambdas(private val target: Any?, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            15 -> {
                val fragment = target as HeaderFragment
                val url = fragment.viewModelLazy.value.headerInfo.value?.linkUrl
                if (!url.isNullOrEmpty()) ColorUtils.openWebView(fragment.requireActivity(), url, WebViewType.LINK)
            }
        }
    }
}
