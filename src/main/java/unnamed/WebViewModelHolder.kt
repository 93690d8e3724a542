/*
 * Holds one WebView; WebViewPreloadManager keeps these by url.
 */
package unnamed

class WebViewModelHolder(val webView: android.webkit.WebView)
