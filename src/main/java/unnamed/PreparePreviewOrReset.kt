/*
 * A bookmark action carrying a media code plus screen-visibility and preview-play flags.
 */
package unnamed

data class PreparePreviewOrReset(
    val mediaCode: String,
    val isScreenVisible: Boolean,
    val isPreviewPlayRequired: Boolean,
) : BookmarkAction
