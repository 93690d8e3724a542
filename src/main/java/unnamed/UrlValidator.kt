package unnamed

/** Checks that a logged address is a web address (http or https). */
object UrlValidator {
    fun isValid(url: String?): Boolean = android.webkit.URLUtil.isNetworkUrl(url)
}
