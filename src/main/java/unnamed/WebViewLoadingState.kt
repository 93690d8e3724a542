/*
 * Loading UI state; WebViewModel's uiState starts with this value.
 */
package unnamed

data object WebViewLoadingState : WebViewUiState
