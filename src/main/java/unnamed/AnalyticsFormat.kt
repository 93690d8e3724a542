package unnamed

import java.net.URLEncoder

/** Log value encoding: URL-encoded UTF-8. */
object AnalyticsFormat {
    @JvmStatic
    fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")
}
