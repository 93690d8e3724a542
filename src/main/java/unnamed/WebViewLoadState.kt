package unnamed

/** A web page's load as its screen shows it: loading, shown (ready once complete), or failed with [WebViewErrorState.error]. */
sealed interface WebViewLoadState

data object WebViewLoadingState : WebViewLoadState

sealed interface WebViewContentState : WebViewLoadState

data object WebViewReadyState : WebViewContentState

data class WebViewErrorState(val error: Throwable) : WebViewLoadState
