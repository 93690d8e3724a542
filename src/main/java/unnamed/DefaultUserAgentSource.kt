package unnamed

import android.content.Context
import android.webkit.WebSettings

/**
 * The user agent that the app's requests and web sessions send: the system web view's, or the HTTP stack's where no web view is at hand;
 * also the app's preferences, as the request context's settings (StoreHolder.rebootModeValue) read them.
 */
class DefaultUserAgentSource(private val context: Context) : UserAgentSource, PreferenceSource {
    override val preferences: PreferenceStore get() = PreferenceStore(context)

    override val userAgent: String by lazy {
        runCatching { WebSettings.getDefaultUserAgent(context) }.getOrNull() ?: System.getProperty("http.agent").orEmpty()
    }
}
