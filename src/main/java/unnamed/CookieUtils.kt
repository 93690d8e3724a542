package unnamed

import java.net.HttpCookie
import java.net.URI

/** The cookies of download requests. */
object CookieUtils {
    /** The host of [url], or "" when it has none. */
    fun domainOf(url: String?): String = runCatching { URI(url ?: "").host }.getOrNull() ?: ""

    /** One cookie [name]=[value] for [domain]; none when the name is missing. */
    fun createCookies(domain: String, name: String?, value: String?): List<HttpCookie> {
        if (name.isNullOrEmpty()) return emptyList()
        return listOf(HttpCookie(name, value ?: "").apply { this.domain = domain; path = "/" })
    }
}
