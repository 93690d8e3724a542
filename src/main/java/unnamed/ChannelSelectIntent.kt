/*
 * A bookmark action that carries a chosen channel's id, name and link.
 */
package unnamed

data class ChannelSelectIntent(val channelId: String, val channelName: String, val link: String) : BookmarkAction
