/*
 * A controller action carrying the code of the media to play.
 */
package unnamed

data class PlayMediaAction(val mediaCode: String) : ControllerAction
