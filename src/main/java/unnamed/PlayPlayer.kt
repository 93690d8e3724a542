/*
 * Player event holding one content code; two events are equal when their codes match.
 */
package unnamed

data class PlayPlayer(val contentCode: String) : PlayerEvent
