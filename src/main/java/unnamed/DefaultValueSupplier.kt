package unnamed

import android.webkit.CookieManager

/**
 * The web page screen's lifecycle calls that need nothing of the screen: kind 26 (started) lets
 * the pages keep cookies, kind 27 (stopped) writes the pages' cookies to storage.
 */
class DefaultValueSupplier(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            26 -> CookieManager.getInstance().setAcceptCookie(true)
            27 -> CookieManager.getInstance().flush()
            else -> throw IllegalStateException("no value of kind $kind")
        }
    }
}
