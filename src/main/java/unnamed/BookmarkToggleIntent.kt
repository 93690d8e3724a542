/*
 * A bookmark action carrying a channel's id, name and bookmarked flag.
 */
package unnamed

data class BookmarkToggleIntent(val channelId: String, val channelName: String, val isBookmarked: Boolean) : BookmarkAction
