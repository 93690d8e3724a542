// The kinds of WebView clients a web screen (TvingWebActivity) installs, as its WebViewType picks them.
package unnamed

import android.graphics.Bitmap
import android.webkit.WebView
import androidx.webkit.WebViewClientCompat

/** Which WebViewClient the screen installs: the error-reporting one, or the plain alternate. */
enum class WebViewClientType { DEFAULT, ALTERNATE }

/** Which WebChromeClient the screen installs; only DEFAULT installs one, with the page's bridges. */
enum class WebChromeClientType { DEFAULT, NONE }

/** A WebViewClient that reports page starts and first visible frames, and no errors. */
open class AltWebViewClient : WebViewClientCompat() {
    lateinit var action: (WebAction.WebClientAction) -> Unit

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        action(PageStartedEvent)
    }

    override fun onPageCommitVisible(view: WebView, url: String) {
        super.onPageCommitVisible(view, url)
        action(PageCommitVisibleEvent)
    }
}
