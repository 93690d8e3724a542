package unnamed

/**
 * Show floating web view
 *
 * @property url loadUrl
 * @property nativeAnimated use native animation
 */
data class OpenFloatingWebView(
    val url: String,
    val nativeAnimated: Boolean,
) : ModalWebViewEvent(), KboEvent, UriScheme
