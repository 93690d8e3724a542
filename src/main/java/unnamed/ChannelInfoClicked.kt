/*
 * Live content action for a tap on a channel's info, with live and free flags.
 */
package unnamed

data class ChannelInfoClicked(
    val channelId: String,
    val channelName: String,
    val programId: String,
    val programName: String,
    val isLive: Boolean,
    val isFree: Boolean,
) : LiveContentAction
