package unnamed

import java.net.CookieStore
import java.net.HttpCookie
import java.net.URI

/** Replaces the cookies of their domain in the store. */
fun CookieStore.setCookies(cookies: List<HttpCookie>) {
    for (cookie in cookies) add(URI("https", cookie.domain, "/", null), cookie)
}
