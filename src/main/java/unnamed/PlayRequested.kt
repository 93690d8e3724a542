/*
 * A live-content action carrying the channel's id, name and link.
 */
package unnamed

data class PlayRequested(val channelId: String, val channelName: String, val link: String) : LiveContentAction
