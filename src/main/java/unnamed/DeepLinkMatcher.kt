package unnamed

import android.net.Uri
import javax.inject.Inject

class DeepLinkMatcher @Inject constructor(private val hostPolicy: HostPolicy) {
    fun isAllowedHost(scheme: String?, host: String?): Boolean = hostPolicy.isAllowed(scheme, host)

    /** A link for an app (its own scheme, e.g. tving://) rather than an http(s) web page. */
    fun isDeepLink(url: String): Boolean {
        val scheme = Uri.parse(url).scheme ?: return false
        return !scheme.equals("http", ignoreCase = true) && !scheme.equals("https", ignoreCase = true)
    }
}

internal val TvingAppFunctionsHandler.hostValidator: DeepLinkMatcher get() = host
