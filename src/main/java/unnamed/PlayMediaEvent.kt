/*
 * A player event carrying the media code to play.
 */
package unnamed

data class PlayMediaEvent(val mediaCode: String) : PlayerEvent
