/*
 * A singleton playback action that carries no data.
 */
package unnamed

object PauseClicked : PlaybackAction
