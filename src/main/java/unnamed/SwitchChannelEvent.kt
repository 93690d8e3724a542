/*
 * Player event carrying a channel code; two events are equal when their codes match.
 */
package unnamed

data class SwitchChannelEvent(val channelCode: String) : PlayerEvent
