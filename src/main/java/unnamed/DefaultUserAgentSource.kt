package unnamed

import android.content.Context
import android.webkit.WebSettings

/** The user agent that the app's requests and web sessions send: the system web view's, or the HTTP stack's where no web view is at hand. */
class DefaultUserAgentSource(private val context: Context) : AppSettings2 {
    override val userAgent: String by lazy {
        runCatching { WebSettings.getDefaultUserAgent(context) }.getOrNull() ?: System.getProperty("http.agent").orEmpty()
    }
}
