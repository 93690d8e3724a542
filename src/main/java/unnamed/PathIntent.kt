/*
 * A bookmark action carrying a channel id and a watch time.
 */
package unnamed

data class PathIntent(val channelId: String, val watchTime: Long) : BookmarkAction
