package unnamed

/** Loading state of the in-app web page, as its WebView client reports it. */
sealed interface WebViewState {
    data object PageLoading : WebViewState
    data object FirstCommit : WebViewState
    data object PageCommitted : WebViewState
    data class Error(val error: WebErrorInfo) : WebViewState
}
