/*
 * A bookmark action that carries a code and a name for sharing.
 */
package unnamed

internal data class ShareWithAnalytics(
    val code: String,
    val name: String,
) : BookmarkAction
