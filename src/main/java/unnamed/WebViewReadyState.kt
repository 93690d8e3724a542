/*
 * Ready UI state; content runs onReady once on seeing it.
 */
package unnamed

data object WebViewReadyState : StreamingSource
