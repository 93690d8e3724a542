/*
 * A scheme target that plays a channel, with autoplay and preview flags.
 */
package unnamed

data class ContentPlay(val channelId: String, val autoPlay: Boolean, val preview: Boolean) : UriScheme
