package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.webkit.WebView

/** The web view of [FloatingWebViewDialogFragment]: JavaScript and DOM storage on, transparent behind the page. */
@SuppressLint("SetJavaScriptEnabled")
class FloatingWebView(context: Context) : WebView(context) {
    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        setBackgroundColor(Color.TRANSPARENT)
    }
}
