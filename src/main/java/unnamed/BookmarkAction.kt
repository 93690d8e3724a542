/*
 * A bookmark action holding a clicked media item's code and link URL.
 */
package unnamed

interface BookmarkAction {
    data class MediaClicked(
        val code: String,
        val linkUrl: String
    ) : BookmarkAction
}
