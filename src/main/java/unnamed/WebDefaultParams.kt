package unnamed

import android.webkit.WebView

/**
 * The WebView set-up of the web screens: JavaScript and DOM storage on, pages may play media
 * without a tap, and the app's user agent.
 */
class WebDefaultParams(private val context: android.content.Context) {
    /** The user agent the web screens send (the system web view's). */
    val userAgent: String get() = DefaultUserAgentSource(context).userAgent

    fun configure(settings: android.webkit.WebSettings) {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.mediaPlaybackRequiresUserGesture = false
        settings.userAgentString = userAgent
    }

    /** A URL that a bridge handed over, with its scheme normalised (e.g. "HTTPS://" to "https://"). */
    fun resolveUrl(url: String): String = android.net.Uri.parse(url).normalizeScheme().toString()
}

/** The web screens' WebView set-up, over the view model's device context. */
val ProfileUpdater.defaultParams: WebDefaultParams get() = WebDefaultParams(deviceInfo.context)
