package unnamed

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The web view client of the customer pages' HTML answers (winners, FAQ): a link the page opens is
 * first offered to [urlHandler] (view, request), which answers true when it handled the link
 * outside the web view (a document viewer, for instance); otherwise the web view loads it. The
 * session's stored values ([preferenceReader], by key) and tokens ([tokens]) are kept for the page.
 */
class ArticleWebViewClient(
    @JvmField val preferenceReader: Function1<Any?, Any?>,
    @JvmField val tokens: Timer,
    @JvmField val urlHandler: Function2<Any?, Any?, Any?>,
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
        urlHandler.invoke(view, request) as? Boolean ?: false
}
