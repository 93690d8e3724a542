/*
 * A talk handler event that carries the updated channel object, of any type.
 */
package unnamed

data class ChannelUpdateEvent(val channel: Any) : TvingTalkHandlerEvent
