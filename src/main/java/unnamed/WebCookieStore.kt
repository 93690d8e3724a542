package unnamed

import android.webkit.CookieManager

/** The cookies the web view holds for the service's web domain (where the login sets its token), by name. */
class WebCookieStore(private val cookieManager: CookieManager) {
    fun getAll(): Map<String, String> {
        val cookies = cookieManager.getCookie(ServiceDomain.M.baseUrl + "/") ?: return emptyMap()
        return cookies.split(";").mapNotNull { part ->
            val index = part.indexOf('=')
            if (index <= 0) null else part.substring(0, index).trim() to part.substring(index + 1).trim()
        }.toMap()
    }
}
