package unnamed

import android.graphics.Bitmap
import android.webkit.WebView
import androidx.webkit.WebViewClientCompat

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
