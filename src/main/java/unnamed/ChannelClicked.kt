/*
 * Live content action naming the clicked channel and its program code.
 */
package unnamed

data class ChannelClicked(val channelId: String, val programCode: String) : LiveContentAction
