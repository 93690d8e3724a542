package unnamed

/**
 * A web page's load as its screen shows it: loading, shown ([StreamingSource]; ready once
 * complete), or failed with [WebViewErrorState.error].
 */
interface WebViewUiState
