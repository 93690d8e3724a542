// The navigation requests that the home, genre and tab screens' view models give their menu's router.
package unnamed

import android.net.Uri

/** Opens menu destination number [destination] from [screen]. */
data class ScreenNavigation(val screen: Any, val destination: Int)

/** Opens [target] from [screen]. */
data class NavigateToTargetAction(val screen: Any, val target: NavigationTarget)

/** What to open: [id] of a content, channel or program ([type]), or the page at [url]. */
data class NavigationTarget(val id: String?, val url: String? = null, val type: String? = null)

object UrlUtils {
    /** The id that a link names: its last path segment, or null for a link without a path. */
    @JvmStatic
    fun extractId(url: String): String? = runCatching { Uri.parse(url).lastPathSegment }.getOrNull()
}
