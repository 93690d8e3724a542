package unnamed

import android.webkit.CookieManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Hands the page its first session values as cookies of the sports page's url (KboPlayerFragment,
 * before the page loads): the session's web headers (tokens, profile), each as one cookie.
 */
suspend fun SportsWebViewModel.sendInitialCookieInfoEvent() {
    val url = getSportsUrl()
    if (url.isEmpty()) return
    val headers = sessionStore.buildWebHeaders()
    withContext(Dispatchers.Main) {
        val cookieManager = CookieManager.getInstance()
        headers.forEach { (name, value) -> cookieManager.setCookie(url, "$name=$value") }
        cookieManager.flush()
    }
}
