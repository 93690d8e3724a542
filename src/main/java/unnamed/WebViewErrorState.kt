/*
 * Failed-load UI state; content shows the error message and a retry button.
 */
package unnamed

data class WebViewErrorState(val error: Throwable) : WebViewUiState
