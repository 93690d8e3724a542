package unnamed

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/** URL-encodes a request parameter in UTF-8; null or empty values pass through as they are. */
object UrlParamEncoder {
    @JvmStatic
    fun encode(value: String?): String? {
        if (value.isNullOrEmpty()) return value
        return try {
            URLEncoder.encode(value, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            null
        }
    }
}
