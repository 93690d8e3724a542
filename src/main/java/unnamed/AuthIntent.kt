/*
 * A bookmark action naming a channel, with autoplay and preview flags.
 */
package unnamed

data class AuthIntent(val channelId: String, val autoPlay: Boolean, val preview: Boolean) : BookmarkAction
