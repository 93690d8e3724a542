/*
 * A playback action that carries the toggle's requested enabled state.
 */
package unnamed

data class ToggleClicked(val enabled: Boolean) : PlaybackAction
