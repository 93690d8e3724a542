/*
 * A single stateless object that stands for a stop action in playback.
 */
package unnamed

object StopClicked : PlaybackAction
