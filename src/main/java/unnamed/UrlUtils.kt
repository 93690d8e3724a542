package unnamed

import android.net.Uri

object UrlUtils {
    /** The id that a link names: its last path segment, or null for a link without a path. */
    @JvmStatic
    fun extractId(url: String): String? = runCatching { Uri.parse(url).lastPathSegment }.getOrNull()
}
