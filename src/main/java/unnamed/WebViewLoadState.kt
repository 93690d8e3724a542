package unnamed

/**
 * A web page's load as its screen shows it: loading, shown ([StreamingSource]; ready once
 * complete), or failed with [WebViewErrorState.error].
 */
interface WebViewUiState

data object WebViewLoadingState : WebViewUiState

data object WebViewReadyState : StreamingSource

data class WebViewErrorState(val error: Throwable) : WebViewUiState
